/*
 * Binds the adapter_environment layout, whose LinearLayout root doubles as the zong field. bind
 * looks up the two children iv_yes and name, throwing with the missing ID's resource name if
 * either is absent, and then reuses the root for zong.
 */
package com.telvivo.other.databinding;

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

import com.telvivo.other.R;

public final class AdapterEnvironmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivYes;

  @NonNull
  public final TextView name;

  /**
   * Same object as rootView; bind sets it from the root rather than finding it by lookup.
   */
  @NonNull
  public final LinearLayout zong;

  private AdapterEnvironmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivYes,
      @NonNull TextView name, @NonNull LinearLayout zong) {
    this.rootView = rootView;
    this.ivYes = ivYes;
    this.name = name;
    this.zong = zong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.adapter_environment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterEnvironmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_yes;
      ImageView ivYes = ViewBindings.findChildViewById(rootView, id);
      if (ivYes == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // zong is taken from the root by a cast instead of a lookup; findChildViewById searches only
      // the root's children, so it would not return the root itself.
      LinearLayout zong = (LinearLayout) rootView;

      return new AdapterEnvironmentBinding((LinearLayout) rootView, ivYes, name, zong);
    }
    // Resource name of whichever of the two IDs was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
