/*
 * Binds the adapter_corrent2 layout, a LinearLayout root holding an ImageView and a TextView.
 * inflate creates the tree and bind looks up both children in order, image first and then text. If
 * either is missing, bind throws with that child's resource name, so a returned binding always has
 * both fields set.
 */
package com.telvivo.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.photo.R;

public final class AdapterCorrent2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvText;

  private AdapterCorrent2Binding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterCorrent2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterCorrent2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is this layout's own top view. parent only supplies layout
    // params, and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_corrent2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterCorrent2Binding bind(@NonNull View rootView) {
    int id;
    // id records the ID being looked up. If iv_image is missing, the exception names it and
    // tv_text is never checked.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new AdapterCorrent2Binding((LinearLayout) rootView, ivImage, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
