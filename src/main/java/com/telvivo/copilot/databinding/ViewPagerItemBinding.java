/*
 * Builds a typed holder for the views of R.layout.view_pager_item, whose root is a LinearLayout.
 * The inflate overloads create the tree and pass it to bind. Bind finds the six required children
 * by ID in a fixed order, then either builds the binding or throws naming the first missing ID.
 */
package com.telvivo.copilot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.copilot.R;

public final class ViewPagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bgImg;

  @NonNull
  public final FrameLayout clickView;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final TextView tvSubuct;

  @NonNull
  public final TextView tvTitle;

  /**
   * Found by ID among the root's descendants, so it is a different object from rootView even
   * though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout zong;

  private ViewPagerItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView bgImg,
      @NonNull FrameLayout clickView, @NonNull ImageView ivRole, @NonNull TextView tvSubuct,
      @NonNull TextView tvTitle, @NonNull LinearLayout zong) {
    this.rootView = rootView;
    this.bgImg = bgImg;
    this.clickView = clickView;
    this.ivRole = ivRole;
    this.tvSubuct = tvSubuct;
    this.tvTitle = tvTitle;
    this.zong = zong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the item itself, while a non-null parent still supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.view_pager_item, parent, false);
    // A true flag with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ViewPagerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Setting id before each search lets the break leave the missing ID in place; for example,
    // with bgImg and click_view present but ivRole absent, the message names R.id.ivRole.
    missingId: {
      id = R.id.bgImg;
      ImageView bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.click_view;
      FrameLayout clickView = ViewBindings.findChildViewById(rootView, id);
      if (clickView == null) {
        break missingId;
      }

      id = R.id.ivRole;
      ImageView ivRole = ViewBindings.findChildViewById(rootView, id);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.tv_subuct;
      TextView tvSubuct = ViewBindings.findChildViewById(rootView, id);
      if (tvSubuct == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.zong;
      LinearLayout zong = ViewBindings.findChildViewById(rootView, id);
      if (zong == null) {
        break missingId;
      }

      return new ViewPagerItemBinding((LinearLayout) rootView, bgImg, clickView, ivRole, tvSubuct,
          tvTitle, zong);
    }
    // getResourceName turns the integer ID into a readable name for the exception message, so the
    // failure points at the layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
