/*
 * Binds the adaper_feed_back_img layout, whose root is itself the single RoundAngleImageView, so
 * bind does no child lookup and the root and img fields hold the same object.
 */
package com.telvivo.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvivo.other.R;
import com.by.libcommon.view.RoundAngleImageView;

import java.util.Objects;

public final class AdaperFeedBackImgBinding implements ViewBinding {
  @NonNull
  private final RoundAngleImageView rootView;

  @NonNull
  public final RoundAngleImageView img;

  private AdaperFeedBackImgBinding(@NonNull RoundAngleImageView rootView,
      @NonNull RoundAngleImageView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public RoundAngleImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaperFeedBackImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaperFeedBackImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so attachment happens only through addView below; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.adaper_feed_back_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaperFeedBackImgBinding bind(@NonNull View rootView) {
    // Fails early with a message naming rootView if null is passed; a root of another type instead
    // fails with ClassCastException on the cast below.
    Objects.requireNonNull(rootView, "rootView");
    RoundAngleImageView view = (RoundAngleImageView) rootView;

    return new AdaperFeedBackImgBinding((RoundAngleImageView) rootView, view);
  }
}
