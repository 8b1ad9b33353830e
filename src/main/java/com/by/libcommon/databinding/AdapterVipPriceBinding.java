/*
 * Binds the adapter_vip_price layout, whose root FrameLayout is the only view it exposes; no child
 * is looked up by id. The inflate methods build the tree and pass the root to bind.
 */
package com.by.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.by.libcommon.R;

import java.util.Objects;

public final class AdapterVipPriceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AdapterVipPriceBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterVipPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterVipPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_vip_price, parent, false);
    // The root is attached here by hand after being inflated unattached. A null parent with
    // attachToParent true throws a NullPointerException at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterVipPriceBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // A root that is not a FrameLayout fails here with a ClassCastException.
    return new AdapterVipPriceBinding((FrameLayout) rootView);
  }
}
