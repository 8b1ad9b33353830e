/*
 * Gives typed access to the views of the order row layout. inflate builds the layout and passes
 * its root to bind, which looks up each required child by id and either returns a binding holding
 * all of them or throws with the missing id's name. The root LinearLayout is exposed twice, by
 * getRoot() and as zong, because bind casts the root itself into that field. When attachToParent
 * is true, parent must be non-null, since it receives addView.
 */
package com.telvivo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.vip.R;

public final class AdapterOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCopy;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvValidity;

  @NonNull
  public final LinearLayout zong;

  private AdapterOrderListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCopy,
      @NonNull TextView tvMoney, @NonNull TextView tvNo, @NonNull TextView tvPayMoney,
      @NonNull TextView tvTime, @NonNull TextView tvType, @NonNull TextView tvValidity,
      @NonNull LinearLayout zong) {
    this.rootView = rootView;
    this.llCopy = llCopy;
    this.tvMoney = tvMoney;
    this.tvNo = tvNo;
    this.tvPayMoney = tvPayMoney;
    this.tvTime = tvTime;
    this.tvType = tvType;
    this.tvValidity = tvValidity;
    this.zong = zong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; parent only supplies layout parameters, and the
    // explicit addView below attaches it when asked.
    View root = inflater.inflate(R.layout.adapter_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterOrderListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Ids are checked in a fixed order, so when several are missing, the error names the first
      // absent one of ll_copy, tv_money, tv_no, tv_pay_money, tv_time, tv_type and tv_validity.
      id = R.id.ll_copy;
      LinearLayout llCopy = ViewBindings.findChildViewById(rootView, id);
      if (llCopy == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_pay_money;
      TextView tvPayMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPayMoney == null) {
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

      id = R.id.tv_validity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // zong is not looked up by id; it is the root itself, so a root that is not a LinearLayout
      // throws ClassCastException here.
      LinearLayout zong = (LinearLayout) rootView;

      return new AdapterOrderListBinding((LinearLayout) rootView, llCopy, tvMoney, tvNo,
          tvPayMoney, tvTime, tvType, tvValidity, zong);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
