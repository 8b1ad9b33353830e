/*
 * Wraps the adapter_consultant layout in an object holding typed references to its five image
 * views, two progress bars, four text views and root LinearLayout. Both inflate overloads end in
 * bind, and bind can also take a view inflated elsewhere. bind resolves every child id before the
 * private constructor runs, so a returned binding never carries a null field. The final fields
 * keep the binding tied to that one view tree.
 */
package com.telvivo.copilot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.copilot.R;

public final class AdapterConsultantBinding implements ViewBinding {
  /**
   * Same reference as zong; kept so getRoot can return it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goin;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final ImageView ivType1;

  @NonNull
  public final ImageView ivType2;

  @NonNull
  public final ProgressBar progressCapacity;

  @NonNull
  public final ProgressBar progressOriginality;

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvOriginality;

  @NonNull
  public final TextView tvSubuct;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout zong;

  private AdapterConsultantBinding(@NonNull LinearLayout rootView, @NonNull ImageView goin,
      @NonNull ImageView ivLevel, @NonNull ImageView ivRole, @NonNull ImageView ivType1,
      @NonNull ImageView ivType2, @NonNull ProgressBar progressCapacity,
      @NonNull ProgressBar progressOriginality, @NonNull TextView tvCapacity,
      @NonNull TextView tvOriginality, @NonNull TextView tvSubuct, @NonNull TextView tvTitle,
      @NonNull LinearLayout zong) {
    this.rootView = rootView;
    this.goin = goin;
    this.ivLevel = ivLevel;
    this.ivRole = ivRole;
    this.ivType1 = ivType1;
    this.ivType2 = ivType2;
    this.progressCapacity = progressCapacity;
    this.progressOriginality = progressOriginality;
    this.tvCapacity = tvCapacity;
    this.tvOriginality = tvOriginality;
    this.tvSubuct = tvSubuct;
    this.tvTitle = tvTitle;
    this.zong = zong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterConsultantBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build LayoutParams, so layout attributes on the layout's
    // outer element are not applied to the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterConsultantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives LayoutParams of the parent's type while
    // still returning the layout's own root; passing true would make inflate return parent
    // instead, and bind would then search from parent.
    View root = inflater.inflate(R.layout.adapter_consultant, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterConsultantBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id just tried,
    // so the exception names the first missing view in lookup order: if iv_role and tv_title are
    // both absent, only iv_role is reported.
    missingId: {
      id = R.id.goin;
      ImageView goin = ViewBindings.findChildViewById(rootView, R.id.goin);
      if (goin == null) {
        break missingId;
      }

      id = R.id.iv_level;
      ImageView ivLevel = ViewBindings.findChildViewById(rootView, R.id.iv_level);
      if (ivLevel == null) {
        break missingId;
      }

      id = R.id.iv_role;
      ImageView ivRole = ViewBindings.findChildViewById(rootView, R.id.iv_role);
      if (ivRole == null) {
        break missingId;
      }

      id = R.id.iv_type1;
      ImageView ivType1 = ViewBindings.findChildViewById(rootView, R.id.iv_type1);
      if (ivType1 == null) {
        break missingId;
      }

      id = R.id.iv_type2;
      ImageView ivType2 = ViewBindings.findChildViewById(rootView, R.id.iv_type2);
      if (ivType2 == null) {
        break missingId;
      }

      id = R.id.progress_capacity;
      ProgressBar progressCapacity = ViewBindings.findChildViewById(rootView, R.id.progress_capacity);
      if (progressCapacity == null) {
        break missingId;
      }

      id = R.id.progress_originality;
      ProgressBar progressOriginality = ViewBindings.findChildViewById(rootView, R.id.progress_originality);
      if (progressOriginality == null) {
        break missingId;
      }

      id = R.id.tv_capacity;
      TextView tvCapacity = ViewBindings.findChildViewById(rootView, R.id.tv_capacity);
      if (tvCapacity == null) {
        break missingId;
      }

      id = R.id.tv_originality;
      TextView tvOriginality = ViewBindings.findChildViewById(rootView, R.id.tv_originality);
      if (tvOriginality == null) {
        break missingId;
      }

      id = R.id.tv_subuct;
      TextView tvSubuct = ViewBindings.findChildViewById(rootView, R.id.tv_subuct);
      if (tvSubuct == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout zong = (LinearLayout) rootView;

      return new AdapterConsultantBinding((LinearLayout) rootView, goin, ivLevel, ivRole, ivType1,
          ivType2, progressCapacity, progressOriginality, tvCapacity, tvOriginality, tvSubuct,
          tvTitle, zong);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, rather than returning null, makes a layout that lacks a required id fail when
    // bound instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
