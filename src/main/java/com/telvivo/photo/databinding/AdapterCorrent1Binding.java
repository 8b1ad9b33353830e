/*
 * Binds the adapter_corrent1 layout, whose only view is its root RoundAngleImageView. Both getRoot
 * and ivImage return that same object, so bind needs no child lookups.
 */
package com.telvivo.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvivo.photo.R;
import com.by.libcommon.view.RoundAngleImageView;

public final class AdapterCorrent1Binding implements ViewBinding {
  @NonNull
  private final RoundAngleImageView rootView;

  @NonNull
  public final RoundAngleImageView ivImage;

  private AdapterCorrent1Binding(@NonNull RoundAngleImageView rootView,
      @NonNull RoundAngleImageView ivImage) {
    this.rootView = rootView;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public RoundAngleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCorrent1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCorrent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_corrent1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCorrent1Binding bind(@NonNull View rootView) {
    // This null check replaces the lookup chain used by bindings with children. Without it, a null
    // root would pass the casts below silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ivImage is the root itself, cast to RoundAngleImageView. The layout's top element must be of
    // that type, otherwise ClassCastException is raised.
    RoundAngleImageView ivImage = (RoundAngleImageView) rootView;

    return new AdapterCorrent1Binding((RoundAngleImageView) rootView, ivImage);
  }
}
