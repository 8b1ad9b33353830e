/*
 * Binds the item_viewpage layout, pairing a nested FrameLayout and an ImageView with the
 * FrameLayout root. inflate feeds the root to bind, which checks both ids in order and builds the
 * holder, or throws with the first missing id.
 */
package com.telvivo.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.photo.R;

public final class ItemViewpageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout ffZhe;

  @NonNull
  public final ImageView image;

  private ItemViewpageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout ffZhe,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.ffZhe = ffZhe;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent only informs layout params, and attaching is left to
    // the addView call.
    View root = inflater.inflate(R.layout.item_viewpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ff_zhe;
      FrameLayout ffZhe = ViewBindings.findChildViewById(rootView, id);
      if (ffZhe == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Both children were found, so only the cast of the root can still fail, with
      // ClassCastException if the top view is not a FrameLayout.
      return new ItemViewpageBinding((FrameLayout) rootView, ffZhe, image);
    }
    // id is R.id.ff_zhe if the first lookup failed and R.id.image if only the second did.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
