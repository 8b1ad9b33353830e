/*
 * Binds the dialog_share layout: four LinearLayouts and a FrameLayout found by id under a
 * LinearLayout root. The inflate methods build the tree and pass its root to bind. bind checks
 * circleoffriends, close, download, link and wexin in that order. It throws a NullPointerException
 * naming the first id it cannot find. Callers reach the views through the final fields and
 * getRoot.
 */
package com.by.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.by.libcommon.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout circleoffriends;

  @NonNull
  public final FrameLayout close;

  @NonNull
  public final LinearLayout download;

  @NonNull
  public final LinearLayout link;

  @NonNull
  public final LinearLayout wexin;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout circleoffriends,
      @NonNull FrameLayout close, @NonNull LinearLayout download, @NonNull LinearLayout link,
      @NonNull LinearLayout wexin) {
    this.rootView = rootView;
    this.circleoffriends = circleoffriends;
    this.close = close;
    this.download = download;
    this.link = link;
    this.wexin = wexin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, because attaching would make it return the parent instead of
    // the new root. addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.circleoffriends;
      // findChildViewById searches the views below rootView. A null result leaves the block with
      // id still set to the id that failed.
      LinearLayout circleoffriends = ViewBindings.findChildViewById(rootView, id);
      if (circleoffriends == null) {
        break missingId;
      }

      id = R.id.close;
      FrameLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.download;
      LinearLayout download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.link;
      LinearLayout link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.wexin;
      LinearLayout wexin = ViewBindings.findChildViewById(rootView, id);
      if (wexin == null) {
        break missingId;
      }

      return new DialogShareBinding((LinearLayout) rootView, circleoffriends, close, download, link,
          wexin);
    }
    // Example: with download and wexin both absent, the message names download, the earlier of the
    // two in the check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
