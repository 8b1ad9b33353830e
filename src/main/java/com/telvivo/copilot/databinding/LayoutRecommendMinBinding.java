/*
 * Gives typed access to the views of the layout_recommend_min layout, whose root is a
 * ConstraintLayout; FragmnetHomeRecommendBinding.bind applies it to its min view. bind looks up
 * iv_role and tv_role_name by ID and fills minZong with the root itself, so only those two IDs can
 * be reported missing.
 */
package com.telvivo.copilot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.copilot.R;

public final class LayoutRecommendMinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRole;

  /**
   * Same object as rootView, so getRoot and this field return one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout minZong;

  @NonNull
  public final TextView tvRoleName;

  private LayoutRecommendMinBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRole,
      @NonNull ConstraintLayout minZong, @NonNull TextView tvRoleName) {
    this.rootView = rootView;
    this.ivRole = ivRole;
    this.minZong = minZong;
    this.tvRoleName = tvRoleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendMinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recommend_min, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendMinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_role;
      ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      // Taken by cast because the child search does not match the root. It needs no null check,
      // but a root of another type throws ClassCastException.
      ConstraintLayout minZong = (ConstraintLayout) rootView;

      id = R.id.tv_role_name;
      TextView tvRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleName == null) {
        break missingId;
      }

      return new LayoutRecommendMinBinding((ConstraintLayout) rootView, ivRole, minZong,
          tvRoleName);
    }
    // If iv_role is absent, tv_role_name is never searched and the message names iv_role.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
