/*
 * Binds the dialog_nicke_name layout: a FrameLayout, an EditText and three text views under a
 * LinearLayout root become public final fields. bind looks them up in the order close,
 * et_input_nickname, tv_confirm, tv_hint, tv_num, and throws naming the first one absent. There is
 * no alias field for the root; getRoot returns it. The class only gathers views: it reads no text
 * and sets no listeners.
 */
package com.telvivo.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.other.R;

public final class DialogNickeNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout close;

  @NonNull
  public final EditText etInputNickname;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNum;

  /**
   * Private, so instances come only from bind, and every field is set to a view that was found.
   */
  private DialogNickeNameBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout close,
      @NonNull EditText etInputNickname, @NonNull TextView tvConfirm, @NonNull TextView tvHint,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.close = close;
    this.etInputNickname = etInputNickname;
    this.tvConfirm = tvConfirm;
    this.tvHint = tvHint;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNickeNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNickeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returns unattached so bind gets the dialog root itself. A true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_nicke_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNickeNameBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.close;
      // The declared type fixes the cast, so the view with id close must be a FrameLayout or
      // ClassCastException is thrown.
      FrameLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.et_input_nickname;
      EditText etInputNickname = ViewBindings.findChildViewById(rootView, id);
      if (etInputNickname == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed. A root that is not a
      // LinearLayout then throws ClassCastException.
      return new DialogNickeNameBinding((LinearLayout) rootView, close, etInputNickname, tvConfirm,
          tvHint, tvNum);
    }
    // For example, if only tv_num is missing, four lookups succeed, id ends as R.id.tv_num, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
