/*
 * Binds the activity_abs layout, which holds a SmartRefreshLayout with a ClassicsHeader, a
 * RecyclerView, a LodingDataView and several frames around a nested title binding. inflate builds
 * the tree detached, adds it to a parent only on request, and passes it to bind. bind resolves
 * eleven children by id in declaration order and throws a NullPointerException naming the first
 * one absent. Otherwise it builds the binding with the root cast to LinearLayout.
 */
package com.by.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.by.libcommon.R;
import com.by.libcommon.view.LodingDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class ActivityAbsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout del;

  @NonNull
  public final ConstraintLayout llWorkDetails;

  @NonNull
  public final LodingDataView loading;

  @NonNull
  public final LinearLayout newSeparation;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The refresh header is looked up as its own child by id, separately from refreshLayout.
   */
  @NonNull
  public final ClassicsHeader refresh;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout s;

  @NonNull
  public final FrameLayout share;

  /**
   * Binding for the included title layout found under id titel, not a plain view.
   */
  @NonNull
  public final TitelCommonsBinding titel;

  /**
   * Unlike the other bindings in this package, zong here is a separate FrameLayout child found by
   * id, not the root.
   */
  @NonNull
  public final FrameLayout zong;

  private ActivityAbsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout del,
      @NonNull ConstraintLayout llWorkDetails, @NonNull LodingDataView loading,
      @NonNull LinearLayout newSeparation, @NonNull RecyclerView recyclerView,
      @NonNull ClassicsHeader refresh, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull FrameLayout s, @NonNull FrameLayout share, @NonNull TitelCommonsBinding titel,
      @NonNull FrameLayout zong) {
    this.rootView = rootView;
    this.del = del;
    this.llWorkDetails = llWorkDetails;
    this.loading = loading;
    this.newSeparation = newSeparation;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.refreshLayout = refreshLayout;
    this.s = s;
    this.share = share;
    this.titel = titel;
    this.zong = zong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with a null parent and never attaches, so default layout params
    // apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true the parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_abs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbsBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // The block exits normally only through the return. Every break leaves id set to the view that
    // was missing, and the order below decides which one is reported when several are absent.
    missingId: {
      id = R.id.del;
      FrameLayout del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.ll_work_details;
      ConstraintLayout llWorkDetails = ViewBindings.findChildViewById(rootView, id);
      if (llWorkDetails == null) {
        break missingId;
      }

      id = R.id.loading;
      LodingDataView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.new_separation;
      LinearLayout newSeparation = ViewBindings.findChildViewById(rootView, id);
      if (newSeparation == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      ClassicsHeader refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.s;
      FrameLayout s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.share;
      FrameLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.titel;
      View titel = ViewBindings.findChildViewById(rootView, id);
      if (titel == null) {
        break missingId;
      }
      // Creating the nested binding can itself throw for a view missing inside the title layout,
      // before zong is checked.
      TitelCommonsBinding binding_titel = TitelCommonsBinding.bind(titel);

      id = R.id.zong;
      FrameLayout zong = ViewBindings.findChildViewById(rootView, id);
      if (zong == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here
      // rather than the missing-view message.
      return new ActivityAbsBinding((LinearLayout) rootView, del, llWorkDetails, loading,
          newSeparation, recyclerView, refresh, refreshLayout, s, share, binding_titel, zong);
    }
    // getResourceName gives package:id/name text for the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
