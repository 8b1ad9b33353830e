/*
 * Gives typed access to the three required child views of the layout_recommend_botton layout,
 * whose root is a FrameLayout; FragmnetHomeRecommendBinding.bind applies it to its bottom view.
 * inflate builds the tree, and bind checks go_consult, progress_capacity and progress_Originality
 * in that order. It returns a binding with all fields set or throws a NullPointerException that
 * names the first missing ID.
 */
package com.telvivo.copilot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.copilot.R;

public final class LayoutRecommendBottonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView goConsult;

  @NonNull
  public final ProgressBar progressCapacity;

  @NonNull
  public final ProgressBar progressOriginality;

  private LayoutRecommendBottonBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView goConsult, @NonNull ProgressBar progressCapacity,
      @NonNull ProgressBar progressOriginality) {
    this.rootView = rootView;
    this.goConsult = goConsult;
    this.progressCapacity = progressCapacity;
    this.progressOriginality = progressOriginality;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendBottonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendBottonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only when asked, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_recommend_botton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendBottonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so the error path below can name whichever lookup broke out of
    // the block.
    missingId: {
      id = R.id.go_consult;
      ImageView goConsult = ViewBindings.findChildViewById(rootView, id);
      if (goConsult == null) {
        break missingId;
      }

      id = R.id.progress_capacity;
      ProgressBar progressCapacity = ViewBindings.findChildViewById(rootView, id);
      if (progressCapacity == null) {
        break missingId;
      }

      id = R.id.progress_Originality;
      ProgressBar progressOriginality = ViewBindings.findChildViewById(rootView, id);
      if (progressOriginality == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; reached through FragmnetHomeRecommendBinding, that root
      // is the child with ID bottom found there.
      return new LayoutRecommendBottonBinding((FrameLayout) rootView, goConsult, progressCapacity,
          progressOriginality);
    }
    // If progress_capacity is absent, go_consult is found, progress_Originality is never searched,
    // and the message names progress_capacity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
