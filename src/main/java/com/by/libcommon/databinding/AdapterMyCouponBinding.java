/*
 * Binds the adapter_my_coupon layout, exposing seven children found by id plus the root
 * LinearLayout as final fields. inflate builds the tree and passes its root to bind. bind checks
 * the ids in a fixed order: iv_gou, tv_fanwei, tv_name, tv_price, tv_remk, tv_time, tv_type. It
 * stops at the first one that is missing. The binding holds only the views it found and keeps no
 * other state.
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

public final class AdapterMyCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGou;

  @NonNull
  public final TextView tvFanwei;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemk;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  /**
   * This is the same object as rootView, cast from the root rather than looked up by id.
   */
  @NonNull
  public final LinearLayout zong;

  private AdapterMyCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGou,
      @NonNull TextView tvFanwei, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvRemk, @NonNull TextView tvTime, @NonNull TextView tvType,
      @NonNull LinearLayout zong) {
    this.rootView = rootView;
    this.ivGou = ivGou;
    this.tvFanwei = tvFanwei;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRemk = tvRemk;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.zong = zong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, because inflating with true would return the parent rather
    // than the new root that bind needs. Passing parent here still lets it supply layout params.
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_my_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the views below rootView. The first null result
      // breaks out of the block to the exception at its end.
      id = R.id.iv_gou;
      ImageView ivGou = ViewBindings.findChildViewById(rootView, id);
      if (ivGou == null) {
        break missingId;
      }

      id = R.id.tv_fanwei;
      TextView tvFanwei = ViewBindings.findChildViewById(rootView, id);
      if (tvFanwei == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_remk;
      TextView tvRemk = ViewBindings.findChildViewById(rootView, id);
      if (tvRemk == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      LinearLayout zong = (LinearLayout) rootView;

      return new AdapterMyCouponBinding((LinearLayout) rootView, ivGou, tvFanwei, tvName, tvPrice,
          tvRemk, tvTime, tvType, zong);
    }
    // Example: if tv_price and tv_time are both absent, only tv_price is reported. It is checked
    // first, so id still holds it when the block is left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
