/*
 * Binds the adapter_notice layout, turning two image views, a RecyclerView and two text views into
 * public final fields after bind finds each one by id. The lookups run in a fixed order (copy,
 * iv_type, recycler_view, tv_create_time, tv_title). The first miss ends the search with an
 * exception naming that id, so later views are not checked. The LinearLayout root doubles as the
 * zong field, and the inflate overloads only create the view tree before handing it to bind.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.other.R;

public final class AdapterNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout zong;

  private AdapterNoticeBinding(@NonNull LinearLayout rootView, @NonNull ImageView copy,
      @NonNull ImageView ivType, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvCreateTime, @NonNull TextView tvTitle, @NonNull LinearLayout zong) {
    this.rootView = rootView;
    this.copy = copy;
    this.ivType = ivType;
    this.recyclerView = recyclerView;
    this.tvCreateTime = tvCreateTime;
    this.tvTitle = tvTitle;
    this.zong = zong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root comes back for bind, while parent still
    // supplies layout params. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNoticeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // The RecyclerView is only bound here. This class sets neither an adapter nor a layout
      // manager on it.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same object as rootView under a second name. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout zong = (LinearLayout) rootView;

      return new AdapterNoticeBinding((LinearLayout) rootView, copy, ivType, recyclerView,
          tvCreateTime, tvTitle, zong);
    }
    // id still holds the failing lookup. For example, if copy and iv_type are found but
    // recycler_view is not, the message carries the resource name of recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
