/*
 * Binds the dialog_input_api layout's root LinearLayout and its four required child views into
 * typed final fields: one EditText and three TextViews. Both inflate overloads inflate the layout
 * and pass the new root to bind. bind looks up each child by id in a fixed order and builds the
 * binding only when every one is found. Otherwise it throws NullPointerException naming the first
 * id that was not found.
 */
package com.telvivo.copilot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.copilot.R;

public final class DialogInputApiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLast;

  /**
   * Private, so an instance exists only after bind has found all four views.
   */
  private DialogInputApiBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull TextView tvClose, @NonNull TextView tvConfirm, @NonNull TextView tvLast) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.tvLast = tvLast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputApiBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params cannot be resolved against a container, and the
    // caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and the view is added by hand below. Inflating with attach true
    // would return the parent rather than the layout root, and bind needs the layout root. Passing
    // the parent still lets the root's layout params be generated.
    View root = inflater.inflate(R.layout.dialog_input_api, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputApiBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block and its id is reported.
    int id;
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvLast;
      TextView tvLast = ViewBindings.findChildViewById(rootView, id);
      if (tvLast == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new DialogInputApiBinding((LinearLayout) rootView, etInput, tvClose, tvConfirm,
          tvLast);
    }
    // id still holds the id of the lookup that failed, so its resource name, in package:type/entry
    // form, identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
