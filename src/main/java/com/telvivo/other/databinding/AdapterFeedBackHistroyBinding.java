/*
 * Binds the views of the adapter_feed_back_histroy layout into typed final fields, so callers do
 * not have to look them up again. Either inflate overload builds the view tree and passes its root
 * to bind. bind finds the image and three text views by id, in order, and throws naming the first
 * one it cannot find. The LinearLayout root is held twice: as the private root that getRoot
 * returns and as the public zong field.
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

public final class AdapterFeedBackHistroyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommlme;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final LinearLayout zong;

  /**
   * Private, so bind is the only way to create an instance, and it passes a found view for every
   * argument.
   */
  private AdapterFeedBackHistroyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCommlme, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvType, @NonNull LinearLayout zong) {
    this.rootView = rootView;
    this.ivCommlme = ivCommlme;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.zong = zong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterFeedBackHistroyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout params from a container, and it is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterFeedBackHistroyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent but
    // still return the inflated root, not parent, which is what bind needs. Attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.adapter_feed_back_histroy, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterFeedBackHistroyBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_commlme;
      ImageView ivCommlme = ViewBindings.findChildViewById(rootView, id);
      if (ivCommlme == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // zong and rootView are the same object. The cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      LinearLayout zong = (LinearLayout) rootView;

      return new AdapterFeedBackHistroyBinding((LinearLayout) rootView, ivCommlme, tvTime, tvTitle,
          tvType, zong);
    }
    // Reached only through a break, so id holds the first id not found. For example, if iv_commlme
    // exists but tv_time does not, the message names tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
