/*
 * Binds the adapter_work_details layout, which needs a single child image view plus its
 * FrameLayout root. Inflating leads to bind, which finds the image by id and reuses the root as
 * the second field, or throws when the image is absent.
 */
package com.telvivo.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.photo.R;
import com.by.libcommon.view.RoundAngleImageView;

public final class AdapterWorkDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundAngleImageView ivImage;

  @NonNull
  public final FrameLayout zong;

  private AdapterWorkDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull RoundAngleImageView ivImage, @NonNull FrameLayout zong) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.zong = zong;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterWorkDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterWorkDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the parent only shapes the root's layout params
    // unless attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_work_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterWorkDetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_image;
      RoundAngleImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root is not searched by findChildViewById, so it is taken directly. zong and rootView
      // are the same object.
      FrameLayout zong = (FrameLayout) rootView;

      return new AdapterWorkDetailsBinding((FrameLayout) rootView, ivImage, zong);
    }
    // Only one lookup can fail here, so id is always R.id.iv_image when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
