/*
 * Binds the act_add_photo layout to typed fields so callers can reach its views without their own
 * lookups. Both inflate overloads create the layout and pass its root to bind. bind finds six
 * required children in a fixed order and wraps the two included sub-layouts, bottom and
 * titel_layout, in their own binding objects. Binding either returns an object with every field
 * set or throws.
 */
package com.telvivo.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.photo.R;
import com.by.libcommon.databinding.TitelCommonsBinding;

public final class ActAddPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutAddExampleBinding bottom;

  @NonNull
  public final RecyclerView imgRecylcerview;

  @NonNull
  public final RecyclerView imgRecylcerview1;

  @NonNull
  public final FrameLayout s;

  @NonNull
  public final TitelCommonsBinding titelLayout;

  @NonNull
  public final TextView tvStart;

  private ActAddPhotoBinding(@NonNull LinearLayout rootView, @NonNull LayoutAddExampleBinding bottom,
      @NonNull RecyclerView imgRecylcerview, @NonNull RecyclerView imgRecylcerview1,
      @NonNull FrameLayout s, @NonNull TitelCommonsBinding titelLayout, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.imgRecylcerview = imgRecylcerview;
    this.imgRecylcerview1 = imgRecylcerview1;
    this.s = s;
    this.titelLayout = titelLayout;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attachToRoot true it would return the
    // parent rather than the new root, and bind would then search the wrong tree. Passing parent
    // still gives the root suitable layout params. If attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.act_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddPhotoBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after a break, it still holds the ID that was not
    // found. Only the first missing view in this order is reported.
    int id;
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      LayoutAddExampleBinding bottomBinding = LayoutAddExampleBinding.bind(bottom);

      id = R.id.img_recylcerview;
      RecyclerView imgRecylcerview = ViewBindings.findChildViewById(rootView, id);
      if (imgRecylcerview == null) {
        break missingId;
      }

      id = R.id.img_recylcerview1;
      RecyclerView imgRecylcerview1 = ViewBindings.findChildViewById(rootView, id);
      if (imgRecylcerview1 == null) {
        break missingId;
      }

      id = R.id.s;
      FrameLayout s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.titel_layout;
      View titelLayout = ViewBindings.findChildViewById(rootView, id);
      if (titelLayout == null) {
        break missingId;
      }
      TitelCommonsBinding titelLayoutBinding = TitelCommonsBinding.bind(titelLayout);

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, otherwise
      // ClassCastException is raised here.
      return new ActAddPhotoBinding((LinearLayout) rootView, bottomBinding, imgRecylcerview,
          imgRecylcerview1, s, titelLayoutBinding, tvStart);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
