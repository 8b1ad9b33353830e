/*
 * Binds the views of the adapter_passport_photo layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload loads the layout and passes its root to
 * bind. bind finds five child views by id, uses the root itself as the sixth, and builds the
 * holder. If any view is absent, bind throws before an instance exists, so a binding always holds
 * every view.
 */
package com.telvivo.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.photo.R;

/**
 * Each field is set once in the private constructor, and only bind calls it, so every instance
 * comes from a completed lookup.
 */
public final class AdapterPassportPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final LinearLayout llBotton;

  @NonNull
  public final LinearLayout llGenerating;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final FrameLayout zong;

  private AdapterPassportPhotoBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivStart, @NonNull LinearLayout llBotton,
      @NonNull LinearLayout llGenerating, @NonNull TextView tvText,
      @NonNull FrameLayout zong) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
    this.ivStart = ivStart;
    this.llBotton = llBotton;
    this.llGenerating = llGenerating;
    this.tvText = tvText;
    this.zong = zong;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, which is also the object stored in zong.
    return rootView;
  }

  @NonNull
  public static AdapterPassportPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPassportPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false leaves any attaching to the explicit addView below, which runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_passport_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPassportPhotoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ll_botton;
      LinearLayout llBotton = ViewBindings.findChildViewById(rootView, id);
      if (llBotton == null) {
        break missingId;
      }

      id = R.id.ll_generating;
      LinearLayout llGenerating = ViewBindings.findChildViewById(rootView, id);
      if (llGenerating == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // findChildViewById looks only beneath the root, so the root is not found by id and is cast
      // and reused here. The cast throws ClassCastException if the layout's top view is not a
      // FrameLayout.
      FrameLayout zong = (FrameLayout) rootView;

      return new AdapterPassportPhotoBinding((FrameLayout) rootView, ivPhoto, ivStart, llBotton,
          llGenerating, tvText, zong);
    }
    // Reached only by a break. id then holds the first id, in lookup order, that was not found.
    // For example, with iv_photo present and iv_start absent it is R.id.iv_start, and
    // getResourceName turns it into the full package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
