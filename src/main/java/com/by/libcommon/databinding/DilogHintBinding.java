/*
 * Binds the dilog_hint layout: four TextViews and a LinearLayout named sss, all found by id under
 * a LinearLayout root. The inflate methods build the tree and pass its root to bind. bind checks
 * clear, determine, hint_sublit, hint_titel and sss in that order. It returns a binding only when
 * all five are found.
 */
package com.by.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.by.libcommon.R;

public final class DilogHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView determine;

  @NonNull
  public final TextView hintSublit;

  @NonNull
  public final TextView hintTitel;

  /**
   * This view is looked up by id in bind rather than cast from the root, so it is a view below
   * rootView.
   */
  @NonNull
  public final LinearLayout sss;

  private DilogHintBinding(@NonNull LinearLayout rootView, @NonNull TextView clear,
      @NonNull TextView determine, @NonNull TextView hintSublit, @NonNull TextView hintTitel,
      @NonNull LinearLayout sss) {
    this.rootView = rootView;
    this.clear = clear;
    this.determine = determine;
    this.hintSublit = hintSublit;
    this.hintTitel = hintTitel;
    this.sss = sss;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DilogHintBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DilogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the inflater returns the root, not the parent. If attachToParent is
    // true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dilog_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DilogHintBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clear;
      TextView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.determine;
      TextView determine = ViewBindings.findChildViewById(rootView, id);
      if (determine == null) {
        break missingId;
      }

      id = R.id.hint_sublit;
      TextView hintSublit = ViewBindings.findChildViewById(rootView, id);
      if (hintSublit == null) {
        break missingId;
      }

      id = R.id.hint_titel;
      TextView hintTitel = ViewBindings.findChildViewById(rootView, id);
      if (hintTitel == null) {
        break missingId;
      }

      id = R.id.sss;
      LinearLayout sss = ViewBindings.findChildViewById(rootView, id);
      if (sss == null) {
        break missingId;
      }

      // The root is cast only after all five lookups pass. A root of another type fails here with
      // a ClassCastException.
      return new DilogHintBinding((LinearLayout) rootView, clear, determine, hintSublit, hintTitel,
          sss);
    }
    // Example: with hint_titel missing, the message names hint_titel, and sss is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
