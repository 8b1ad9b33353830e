/*
 * Binds a LinearLayout-rooted layout to its one named child. inflate creates the tree and passes
 * it to bind, which either returns a binding holding the root and goPassportPhoto or throws when
 * that child is absent.
 */
package com.telvivo.copilot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.copilot.R;

public final class FragmentMarketingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout goPassportPhoto;

  private FragmentMarketingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout goPassportPhoto) {
    this.rootView = rootView;
    this.goPassportPhoto = goPassportPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches here, so it returns the layout root; adding it to parent is a
    // separate step and needs a non-null parent.
    View root = inflater.inflate(2131558555, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketingBinding bind(@NonNull View rootView) {
    // With a single view to find, the check is inline rather than in a labeled block. The error
    // message is built the same way as in the bindings with several lookups.
    int id = R.id.goPassportPhoto;
    LinearLayout goPassportPhoto = ViewBindings.findChildViewById(rootView, id);
    if (goPassportPhoto == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the child was found, so a non-LinearLayout root throws
    // ClassCastException here.
    return new FragmentMarketingBinding((LinearLayout) rootView, goPassportPhoto);
  }
}
