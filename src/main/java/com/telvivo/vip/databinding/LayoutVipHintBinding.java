/*
 * Wraps the vip hint layout, which has no child views with ids, so bind only checks the root and
 * casts it to LinearLayout. inflate builds the layout unattached and adds it to parent only when
 * attachToParent is true, in which case parent must be non-null.
 */
package com.telvivo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvivo.vip.R;

public final class LayoutVipHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutVipHintBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_vip_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipHintBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure reported by name; a root of
    // another type fails on the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutVipHintBinding((LinearLayout) rootView);
  }
}
