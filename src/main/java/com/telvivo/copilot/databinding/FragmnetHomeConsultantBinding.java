/*
 * Wraps a layout whose only bound view is its ConstraintLayout root. inflate builds the tree and
 * adds it to a parent if asked. bind then casts the root into the binding, with no child views to
 * look up and no missing-id error path.
 */
package com.telvivo.copilot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmnetHomeConsultantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmnetHomeConsultantBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetHomeConsultantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetHomeConsultantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root, not parent, is returned and bound.
    // Attaching is done afterwards and requires a non-null parent.
    View root = inflater.inflate(2131558558, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetHomeConsultantBinding bind(@NonNull View rootView) {
    // The explicit null test is the only validation, since there are no child ids to check. It
    // throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new FragmnetHomeConsultantBinding((ConstraintLayout) rootView);
  }
}
