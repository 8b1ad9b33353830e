/*
 * Wraps a layout whose only bound view is its LinearLayout root. inflate builds the tree,
 * optionally adds it to a parent, and passes it to bind. bind casts the root into the binding
 * without looking up any children.
 */
package com.telvivo.copilot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class FragmentNewHandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentNewHandBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewHandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewHandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root comes back. When attachToParent is true,
    // parent must be non-null for the manual addView.
    View root = inflater.inflate(2131558557, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewHandBinding bind(@NonNull View rootView) {
    // With no child lookups, no missing-id error can occur. The only check is this explicit null
    // test on rootView, which throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new FragmentNewHandBinding((LinearLayout) rootView);
  }
}
