/*
 * Binds the views of the adapter_photo_add_image layout to typed final fields. An inflate overload
 * loads the layout and hands the root to bind, which looks up five child views in a fixed order.
 * bind builds the holder only when all five are found, and otherwise throws naming the first
 * missing id.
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
import com.by.libcommon.view.RoundAngleImageView;

public final class AdapterPhotoAddImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundAngleImageView img;

  @NonNull
  public final FrameLayout imgZong;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivMinAdd;

  @NonNull
  public final ImageView tvIsvideo;

  private AdapterPhotoAddImageBinding(@NonNull FrameLayout rootView,
      @NonNull RoundAngleImageView img, @NonNull FrameLayout imgZong, @NonNull ImageView ivDel,
      @NonNull ImageView ivMinAdd, @NonNull ImageView tvIsvideo) {
    this.rootView = rootView;
    this.img = img;
    this.imgZong = imgZong;
    this.ivDel = ivDel;
    this.ivMinAdd = ivMinAdd;
    this.tvIsvideo = tvIsvideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPhotoAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent, so the root has no container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPhotoAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the parent still supplies layout params, and
    // attaching happens only through addView when requested.
    View root = inflater.inflate(R.layout.adapter_photo_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPhotoAddImageBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img;
      // The result is cast to the declared type on assignment. If the view with this id is of
      // another type, a ClassCastException is thrown here instead of the missing-view exception.
      RoundAngleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_zong;
      FrameLayout imgZong = ViewBindings.findChildViewById(rootView, id);
      if (imgZong == null) {
        break missingId;
      }

      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_min_add;
      ImageView ivMinAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivMinAdd == null) {
        break missingId;
      }

      id = R.id.tv_isvideo;
      ImageView tvIsvideo = ViewBindings.findChildViewById(rootView, id);
      if (tvIsvideo == null) {
        break missingId;
      }

      // Here the root is stored only as rootView, with no separate field for it. The cast fails
      // with ClassCastException if the layout's top view is not a FrameLayout.
      return new AdapterPhotoAddImageBinding((FrameLayout) rootView, img, imgZong, ivDel, ivMinAdd,
          tvIsvideo);
    }
    // id still holds the value set just before the failed lookup. For example, if only tv_isvideo
    // is missing, the message names R.id.tv_isvideo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
