/*
 * Binds the adapter_pay layout: two ImageViews and a TextView found by id, plus the root
 * LinearLayout exposed twice, as getRoot and as llSelect. inflate builds the tree and hands its
 * root to bind. bind reports the first missing id by resource name through a NullPointerException.
 */
package com.by.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.by.libcommon.R;

public final class AdapterPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGou;

  @NonNull
  public final ImageView ivPay;

  /**
   * This is the same object as rootView, not a separate child view.
   */
  @NonNull
  public final LinearLayout llSelect;

  @NonNull
  public final TextView tvName;

  private AdapterPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGou,
      @NonNull ImageView ivPay, @NonNull LinearLayout llSelect, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivGou = ivGou;
    this.ivPay = ivPay;
    this.llSelect = llSelect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always receives the new root, then attached by hand. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.adapter_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_gou;
      ImageView ivGou = ViewBindings.findChildViewById(rootView, id);
      if (ivGou == null) {
        break missingId;
      }

      id = R.id.iv_pay;
      ImageView ivPay = ViewBindings.findChildViewById(rootView, id);
      if (ivPay == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a LinearLayout fails with a
      // ClassCastException after iv_gou and iv_pay are found but before tv_name is checked.
      LinearLayout llSelect = (LinearLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AdapterPayBinding((LinearLayout) rootView, ivGou, ivPay, llSelect, tvName);
    }
    // id holds the last id assigned. For example, with both images present and tv_name missing,
    // the message names tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
