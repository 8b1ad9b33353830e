/*
 * Binds the activity_passport_photo layout to typed fields. Its root is a CoordinatorLayout
 * holding a TabLayout, a ViewPager, a RelativeLayout, an included title layout and several frames
 * and plain views. bind resolves ten children in a fixed order and wraps the title view in its own
 * binding. It then exposes the root a second time through zong. Any missing child aborts binding
 * with an exception naming its ID, so every field of a returned object is set.
 */
package com.telvivo.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.telvivo.photo.R;
import com.by.libcommon.databinding.TitelCommonsBinding;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPassportPhotoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivShadow;

  @NonNull
  public final RelativeLayout mapBottomSheet;

  @NonNull
  public final LinearLayout newSeparation;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitelCommonsBinding titelLayout;

  @NonNull
  public final FrameLayout top;

  @NonNull
  public final FrameLayout topBg;

  @NonNull
  public final View viewHeng;

  @NonNull
  public final View viewHight;

  @NonNull
  public final ViewPager viewPager;

  /**
   * zong is not a separate child. bind fills it with the root view itself, so it is the same
   * object getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout zong;

  private ActivityPassportPhotoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivShadow, @NonNull RelativeLayout mapBottomSheet,
      @NonNull LinearLayout newSeparation, @NonNull TabLayout tabLayout,
      @NonNull TitelCommonsBinding titelLayout, @NonNull FrameLayout top,
      @NonNull FrameLayout topBg, @NonNull View viewHeng, @NonNull View viewHight,
      @NonNull ViewPager viewPager, @NonNull CoordinatorLayout zong) {
    this.rootView = rootView;
    this.ivShadow = ivShadow;
    this.mapBottomSheet = mapBottomSheet;
    this.newSeparation = newSeparation;
    this.tabLayout = tabLayout;
    this.titelLayout = titelLayout;
    this.top = top;
    this.topBg = topBg;
    this.viewHeng = viewHeng;
    this.viewHight = viewHight;
    this.viewPager = viewPager;
    this.zong = zong;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassportPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPassportPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and, if requested, added with addView afterwards. With
    // attachToRoot true the inflater would return parent instead of this layout's root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_passport_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPassportPhotoBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it identifies the first required view
    // that was not found. Views further down the order are not checked.
    missingId: {
      id = R.id.iv_shadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.map_bottom_sheet;
      RelativeLayout mapBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (mapBottomSheet == null) {
        break missingId;
      }

      id = R.id.new_separation;
      LinearLayout newSeparation = ViewBindings.findChildViewById(rootView, id);
      if (newSeparation == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titel_layout;
      View titelLayout = ViewBindings.findChildViewById(rootView, id);
      if (titelLayout == null) {
        break missingId;
      }
      TitelCommonsBinding titelLayoutBinding = TitelCommonsBinding.bind(titelLayout);

      id = R.id.top;
      FrameLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.top_bg;
      FrameLayout topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      // view_heng and view_hight are looked up as plain View, so the binding accepts any widget
      // type with these IDs.
      id = R.id.view_heng;
      View viewHeng = ViewBindings.findChildViewById(rootView, id);
      if (viewHeng == null) {
        break missingId;
      }

      id = R.id.view_hight;
      View viewHight = ViewBindings.findChildViewById(rootView, id);
      if (viewHight == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // No lookup is needed, because the root is reused directly. This cast and the one passed as
      // the root both require the layout's top element to be a CoordinatorLayout.
      CoordinatorLayout zong = (CoordinatorLayout) rootView;

      return new ActivityPassportPhotoBinding((CoordinatorLayout) rootView, ivShadow,
          mapBottomSheet, newSeparation, tabLayout, titelLayoutBinding, top, topBg, viewHeng,
          viewHight, viewPager, zong);
    }
    // Only reachable after a break. The resource name makes the message readable rather than
    // showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
