/*
 * Binds the layout_my_min layout's root LinearLayout and twelve required descendants into public
 * final fields: two ImageViews, three LinearLayouts, six TextViews and one RecyclerView. The
 * inflate overloads inflate the layout and hand its root to bind. bind resolves each view by id in
 * declaration order and stops at the first one not found, throwing NullPointerException with that
 * id's resource name. A binding instance therefore either holds every one of the twelve views or
 * is never created.
 */
package com.telvivo.copilot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.copilot.R;

/**
 * All view fields are final and set only by the private constructor, so instances come only from
 * bind or inflate.
 */
public final class LayoutMyMinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatr;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llAvatr;

  @NonNull
  public final LinearLayout llCouponBag;

  @NonNull
  public final LinearLayout llVip;

  @NonNull
  public final TextView loginSublit;

  @NonNull
  public final TextView markdown;

  @NonNull
  public final TextView myCouponBag;

  @NonNull
  public final TextView nickName;

  /**
   * Only the RecyclerView reference is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvVipSubli;

  @NonNull
  public final TextView tvVipType;

  /**
   * Private, so a binding can only be built once bind has found all twelve views.
   */
  private LayoutMyMinBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatr,
      @NonNull ImageView ivVip, @NonNull LinearLayout llAvatr, @NonNull LinearLayout llCouponBag,
      @NonNull LinearLayout llVip, @NonNull TextView loginSublit, @NonNull TextView markdown,
      @NonNull TextView myCouponBag, @NonNull TextView nickName,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvVipSubli,
      @NonNull TextView tvVipType) {
    this.rootView = rootView;
    this.avatr = avatr;
    this.ivVip = ivVip;
    this.llAvatr = llAvatr;
    this.llCouponBag = llCouponBag;
    this.llVip = llVip;
    this.loginSublit = loginSublit;
    this.markdown = markdown;
    this.myCouponBag = myCouponBag;
    this.nickName = nickName;
    this.recyclerView = recyclerView;
    this.tvVipSubli = tvVipSubli;
    this.tvVipType = tvVipType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyMinBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation drops the root's XML layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyMinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that inflate returns the layout root rather than the parent. The
    // parent is still used to generate the root's layout params, and attaching happens below when
    // requested.
    View root = inflater.inflate(R.layout.layout_my_min, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent is not supported; parent must be non-null in that
      // case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyMinBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its id is reported.
    int id;
    missingId: {
      // Lookups follow field order. If avatr and nickName were both missing, only avatr would be
      // reported, because the first null ends the block.
      id = R.id.avatr;
      ImageView avatr = ViewBindings.findChildViewById(rootView, id);
      if (avatr == null) {
        break missingId;
      }

      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.llAvatr;
      LinearLayout llAvatr = ViewBindings.findChildViewById(rootView, id);
      if (llAvatr == null) {
        break missingId;
      }

      id = R.id.llCouponBag;
      LinearLayout llCouponBag = ViewBindings.findChildViewById(rootView, id);
      if (llCouponBag == null) {
        break missingId;
      }

      id = R.id.llVip;
      LinearLayout llVip = ViewBindings.findChildViewById(rootView, id);
      if (llVip == null) {
        break missingId;
      }

      id = R.id.loginSublit;
      TextView loginSublit = ViewBindings.findChildViewById(rootView, id);
      if (loginSublit == null) {
        break missingId;
      }

      id = R.id.markdown;
      TextView markdown = ViewBindings.findChildViewById(rootView, id);
      if (markdown == null) {
        break missingId;
      }

      id = R.id.myCouponBag;
      TextView myCouponBag = ViewBindings.findChildViewById(rootView, id);
      if (myCouponBag == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // findChildViewById is generic, so the declared variable type decides the cast. A view of
      // another class under this id throws ClassCastException instead of returning null.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvVipSubli;
      TextView tvVipSubli = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSubli == null) {
        break missingId;
      }

      id = R.id.tvVipType;
      TextView tvVipType = ViewBindings.findChildViewById(rootView, id);
      if (tvVipType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LayoutMyMinBinding((LinearLayout) rootView, avatr, ivVip, llAvatr, llCouponBag,
          llVip, loginSublit, markdown, myCouponBag, nickName, recyclerView, tvVipSubli,
          tvVipType);
    }
    // id holds the failing lookup's id, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
