/*
 * Binds the dialog_del_work layout, whose LinearLayout root holds seven required child views.
 * inflate loads the layout and passes the root to bind. bind checks the seven ids in order and
 * either builds the holder or throws naming the first one not found. The fields are final, so a
 * binding keeps pointing at the views it found even if the tree changes later.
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

public final class DialogDelWorkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clear;

  @NonNull
  public final TextView determine;

  @NonNull
  public final TextView hintSublit;

  @NonNull
  public final ImageView ivGou;

  @NonNull
  public final LinearLayout llGou;

  @NonNull
  public final LinearLayout sss;

  @NonNull
  public final TextView tvTitle;

  private DialogDelWorkBinding(@NonNull LinearLayout rootView, @NonNull TextView clear,
      @NonNull TextView determine, @NonNull TextView hintSublit, @NonNull ImageView ivGou,
      @NonNull LinearLayout llGou, @NonNull LinearLayout sss, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clear = clear;
    this.determine = determine;
    this.hintSublit = hintSublit;
    this.ivGou = ivGou;
    this.llGou = llGou;
    this.sss = sss;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDelWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent: no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDelWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_del_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDelWorkBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookups run in a fixed order and stop at the first miss. If both clear and tv_title
      // are missing, only clear is reported.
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

      id = R.id.iv_gou;
      ImageView ivGou = ViewBindings.findChildViewById(rootView, id);
      if (ivGou == null) {
        break missingId;
      }

      id = R.id.ll_gou;
      LinearLayout llGou = ViewBindings.findChildViewById(rootView, id);
      if (llGou == null) {
        break missingId;
      }

      id = R.id.sss;
      LinearLayout sss = ViewBindings.findChildViewById(rootView, id);
      if (sss == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A layout whose top view is another type makes this throw
      // ClassCastException after all seven lookups have succeeded.
      return new DialogDelWorkBinding((LinearLayout) rootView, clear, determine, hintSublit,
          ivGou, llGou, sss, tvTitle);
    }
    // The message carries the full resource name of the failed id, so the missing view can be
    // traced to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
