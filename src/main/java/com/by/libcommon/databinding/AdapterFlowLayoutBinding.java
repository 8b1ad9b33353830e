/*
 * Binds the adapter_flow_layout layout, whose root is itself the single TextView, so tvText and
 * getRoot return the same view. The inflate methods build the tree and pass its root to bind,
 * which does no child lookups by id.
 */
package com.by.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.by.libcommon.R;

import java.util.Objects;

public final class AdapterFlowLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvText;

  private AdapterFlowLayoutBinding(@NonNull TextView rootView, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_flow_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFlowLayoutBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is rootView.
    Objects.requireNonNull(rootView, "rootView");

    // There is no id lookup here because the root is cast directly. A layout whose root is not a
    // TextView fails with a ClassCastException.
    TextView tvText = (TextView) rootView;

    return new AdapterFlowLayoutBinding((TextView) rootView, tvText);
  }
}
