/*
 * Binds the adapter_add_image layout: a FrameLayout root holding a RoundAngleImageView, a
 * FrameLayout and two ImageViews. The inflate overloads inflate the layout and call bind. bind
 * finds the four children in a fixed order and throws on the first missing one with its resource
 * name. Otherwise it returns an object holding the root and all four views.
 */
package com.telvivo.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.other.R;
import com.by.libcommon.view.RoundAngleImageView;

public final class AdapterAddImageBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundAngleImageView img;

  @NonNull
  public final FrameLayout ivDel;

  @NonNull
  public final ImageView ivMinAdd;

  @NonNull
  public final ImageView tvIsvideo;

  private AdapterAddImageBinding(@NonNull FrameLayout rootView, @NonNull RoundAngleImageView img,
      @NonNull FrameLayout ivDel, @NonNull ImageView ivMinAdd, @NonNull ImageView tvIsvideo) {
    this.rootView = rootView;
    this.img = img;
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
  public static AdapterAddImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand after inflating; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_add_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddImageBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block with id left at its ID, so the throw reports the
    // first view not found in the order img, iv_del, iv_min_add, tv_isvideo.
    missingId: {
      id = R.id.img;
      RoundAngleImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.iv_del;
      FrameLayout ivDel = ViewBindings.findChildViewById(rootView, id);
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

      return new AdapterAddImageBinding((FrameLayout) rootView, img, ivDel, ivMinAdd, tvIsvideo);
    }
    // Maps the ID back to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
