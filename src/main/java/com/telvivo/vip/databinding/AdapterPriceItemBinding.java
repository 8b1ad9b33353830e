/*
 * Gives typed access to the views of the price item layout, whose root is a FrameLayout exposed
 * both by getRoot() and as zong1. inflate builds the layout and passes it to bind. bind checks
 * five text views and an inner LinearLayout named zong by id, returns a binding when all are
 * found, and otherwise throws with the missing id's name.
 */
package com.telvivo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.vip.R;

public final class AdapterPriceItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOldprice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvShuble;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout zong;

  @NonNull
  public final FrameLayout zong1;

  private AdapterPriceItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvOldprice,
      @NonNull TextView tvPrice, @NonNull TextView tvSend, @NonNull TextView tvShuble,
      @NonNull TextView tvTitle, @NonNull LinearLayout zong, @NonNull FrameLayout zong1) {
    this.rootView = rootView;
    this.tvOldprice = tvOldprice;
    this.tvPrice = tvPrice;
    this.tvSend = tvSend;
    this.tvShuble = tvShuble;
    this.tvTitle = tvTitle;
    this.zong = zong;
    this.zong1 = zong1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; with attachToParent true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.adapter_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPriceItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in the order tv_oldprice, tv_price, tv_send, tv_shuble, tv_title, zong, so
      // only the first absent one is reported.
      id = R.id.tv_oldprice;
      TextView tvOldprice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldprice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_shuble;
      TextView tvShuble = ViewBindings.findChildViewById(rootView, id);
      if (tvShuble == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike the order row, zong here is a child found by id and is distinct from the root.
      id = R.id.zong;
      LinearLayout zong = ViewBindings.findChildViewById(rootView, id);
      if (zong == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it must be a FrameLayout.
      FrameLayout zong1 = (FrameLayout) rootView;

      return new AdapterPriceItemBinding((FrameLayout) rootView, tvOldprice, tvPrice, tvSend,
          tvShuble, tvTitle, zong, zong1);
    }
    // The thrown message carries the resolved resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
