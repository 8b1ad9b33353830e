/*
 * Gives typed access to the twenty-one required child views of the layout_my_top layout, with a
 * LinearLayout root; one of them is the app's own TypeTextView and one a RecyclerView. The two
 * inflate methods create the tree from the layout resource and delegate to bind. bind resolves
 * each ID in the order the fields are declared and returns a binding only when every view is
 * found. A missing view stops the lookup at once and raises a NullPointerException whose message
 * carries that view's resource name, so later IDs are not checked.
 */
package com.telvivo.copilot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.copilot.R;
import com.telvivo.copilot.view.TypeTextView;

public final class LayoutMyTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatr;

  @NonNull
  public final LinearLayout bgImg;

  /**
   * Typed as Button; a view under the ID change of another class fails at the cast made during its
   * lookup.
   */
  @NonNull
  public final Button change;

  @NonNull
  public final ImageView goOpen;

  @NonNull
  public final ImageView ivBiuVip;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final ImageView ivSvip;

  @NonNull
  public final ImageView ivSvipSubli;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llAvatr;

  @NonNull
  public final LinearLayout llCouponBag;

  @NonNull
  public final LinearLayout llOpenVip;

  @NonNull
  public final LinearLayout llPoints;

  @NonNull
  public final TextView loginSublit;

  @NonNull
  public final TextView nickName;

  /**
   * Found by ID like the others; bind stores the RecyclerView and sets nothing on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAlearyVip;

  @NonNull
  public final TextView tvCoupons;

  @NonNull
  public final TextView tvPoints;

  /**
   * Typed as the app's TypeTextView, so the element with ID tv_text in the layout must be that
   * class for the lookup's cast to succeed.
   */
  @NonNull
  public final TypeTextView tvText;

  @NonNull
  public final TextView tvVipSubli;

  /**
   * Private, so every instance comes from bind with all twenty-one views already found.
   */
  private LayoutMyTopBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatr,
      @NonNull LinearLayout bgImg, @NonNull Button change, @NonNull ImageView goOpen,
      @NonNull ImageView ivBiuVip, @NonNull ImageView ivShadow, @NonNull ImageView ivSvip,
      @NonNull ImageView ivSvipSubli, @NonNull ImageView ivVip, @NonNull LinearLayout llAvatr,
      @NonNull LinearLayout llCouponBag, @NonNull LinearLayout llOpenVip,
      @NonNull LinearLayout llPoints, @NonNull TextView loginSublit, @NonNull TextView nickName,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvAlearyVip,
      @NonNull TextView tvCoupons, @NonNull TextView tvPoints, @NonNull TypeTextView tvText,
      @NonNull TextView tvVipSubli) {
    this.rootView = rootView;
    this.avatr = avatr;
    this.bgImg = bgImg;
    this.change = change;
    this.goOpen = goOpen;
    this.ivBiuVip = ivBiuVip;
    this.ivShadow = ivShadow;
    this.ivSvip = ivSvip;
    this.ivSvipSubli = ivSvipSubli;
    this.ivVip = ivVip;
    this.llAvatr = llAvatr;
    this.llCouponBag = llCouponBag;
    this.llOpenVip = llOpenVip;
    this.llPoints = llPoints;
    this.loginSublit = loginSublit;
    this.nickName = nickName;
    this.recyclerView = recyclerView;
    this.tvAlearyVip = tvAlearyVip;
    this.tvCoupons = tvCoupons;
    this.tvPoints = tvPoints;
    this.tvText = tvText;
    this.tvVipSubli = tvVipSubli;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind expects. A
    // true attachToParent then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_my_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyTopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit: id is assigned before each search, so
    // it names the missing view when the block is left by break.
    missingId: {
      id = R.id.avatr;
      // The generic lookup casts its result to the declared type; a wrong type throws
      // ClassCastException, not the missing-view error.
      ImageView avatr = ViewBindings.findChildViewById(rootView, id);
      if (avatr == null) {
        break missingId;
      }

      id = R.id.bg_img;
      LinearLayout bgImg = ViewBindings.findChildViewById(rootView, id);
      if (bgImg == null) {
        break missingId;
      }

      id = R.id.change;
      Button change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.go_open;
      ImageView goOpen = ViewBindings.findChildViewById(rootView, id);
      if (goOpen == null) {
        break missingId;
      }

      id = R.id.iv_biu_vip;
      ImageView ivBiuVip = ViewBindings.findChildViewById(rootView, id);
      if (ivBiuVip == null) {
        break missingId;
      }

      id = R.id.iv_shadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.iv_svip;
      ImageView ivSvip = ViewBindings.findChildViewById(rootView, id);
      if (ivSvip == null) {
        break missingId;
      }

      id = R.id.iv_svip_subli;
      ImageView ivSvipSubli = ViewBindings.findChildViewById(rootView, id);
      if (ivSvipSubli == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_avatr;
      LinearLayout llAvatr = ViewBindings.findChildViewById(rootView, id);
      if (llAvatr == null) {
        break missingId;
      }

      id = R.id.ll_coupon_bag;
      LinearLayout llCouponBag = ViewBindings.findChildViewById(rootView, id);
      if (llCouponBag == null) {
        break missingId;
      }

      id = R.id.ll_open_vip;
      LinearLayout llOpenVip = ViewBindings.findChildViewById(rootView, id);
      if (llOpenVip == null) {
        break missingId;
      }

      id = R.id.ll_points;
      LinearLayout llPoints = ViewBindings.findChildViewById(rootView, id);
      if (llPoints == null) {
        break missingId;
      }

      id = R.id.login_sublit;
      TextView loginSublit = ViewBindings.findChildViewById(rootView, id);
      if (loginSublit == null) {
        break missingId;
      }

      id = R.id.nickName;
      TextView nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_aleary_vip;
      TextView tvAlearyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvAlearyVip == null) {
        break missingId;
      }

      id = R.id.tv_coupons;
      TextView tvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupons == null) {
        break missingId;
      }

      id = R.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TypeTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_vip_subli;
      TextView tvVipSubli = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSubli == null) {
        break missingId;
      }

      // Reached only after all twenty-one checks pass. The root is cast to LinearLayout, which
      // throws ClassCastException if the layout's top element is another type.
      return new LayoutMyTopBinding((LinearLayout) rootView, avatr, bgImg, change, goOpen, ivBiuVip,
          ivShadow, ivSvip, ivSvipSubli, ivVip, llAvatr, llCouponBag, llOpenVip, llPoints,
          loginSublit, nickName, recyclerView, tvAlearyVip, tvCoupons, tvPoints, tvText,
          tvVipSubli);
    }
    // For example, suppose tv_coupons were absent. The seventeen lookups before it succeed and id
    // holds its ID at the break. tv_points and the rest are never searched, and the message names
    // tv_coupons.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
