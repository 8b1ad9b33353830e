/*
 * Binds the layout_add_example layout, which holds three RecyclerViews under a LinearLayout root.
 * Inflating passes the root to bind. bind finds the three lists in order and returns a holder with
 * all of them, or throws naming the first id that was absent.
 */
package com.telvivo.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.photo.R;

public final class LayoutAddExampleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView correctRecyclerView;

  @NonNull
  public final RecyclerView correctRecyclerView2;

  @NonNull
  public final RecyclerView correctRecyclerView3;

  private LayoutAddExampleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView correctRecyclerView, @NonNull RecyclerView correctRecyclerView2,
      @NonNull RecyclerView correctRecyclerView3) {
    this.rootView = rootView;
    this.correctRecyclerView = correctRecyclerView;
    this.correctRecyclerView2 = correctRecyclerView2;
    this.correctRecyclerView3 = correctRecyclerView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddExampleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddExampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for the root's layout params. The root is attached only
    // when attachToParent asks for it.
    View root = inflater.inflate(R.layout.layout_add_example, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddExampleBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each lookup assigns its id first, so a break from any of the three checks leaves that id
      // in place for the exception.
      id = R.id.correct_recycler_view;
      RecyclerView correctRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (correctRecyclerView == null) {
        break missingId;
      }

      id = R.id.correct_recycler_view2;
      RecyclerView correctRecyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (correctRecyclerView2 == null) {
        break missingId;
      }

      id = R.id.correct_recycler_view3;
      RecyclerView correctRecyclerView3 = ViewBindings.findChildViewById(rootView, id);
      if (correctRecyclerView3 == null) {
        break missingId;
      }

      // All three lists are required; the holder is created only when none of them is null.
      return new LayoutAddExampleBinding((LinearLayout) rootView, correctRecyclerView,
          correctRecyclerView2, correctRecyclerView3);
    }
    // For example, with correct_recycler_view present and correct_recycler_view2 absent, id is
    // R.id.correct_recycler_view2 here, and the third list is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
