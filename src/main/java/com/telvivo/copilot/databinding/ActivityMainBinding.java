/*
 * Wraps the activity_main layout, whose root is a ConstraintLayout holding a ViewPager2 and four
 * parallel groups of LinearLayout, ImageView and TextView fields. Callers inflate through either
 * overload, and both reach bind. Bind looks up each child by id in a fixed sequence and passes all
 * of them to the private constructor. It fails on the first id that is absent. No included layouts
 * are involved, so every field is a plain view found directly under the root.
 */
package com.telvivo.copilot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvivo.copilot.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private, and returned through getRoot typed as ConstraintLayout rather than the generic View
   * of the interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivMarketing;

  @NonNull
  public final ImageView ivMy;

  @NonNull
  public final ImageView ivNewHand;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llMarketing;

  @NonNull
  public final LinearLayout llMy;

  @NonNull
  public final LinearLayout llNewHand;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMarketing;

  @NonNull
  public final TextView tvMy;

  @NonNull
  public final TextView tvNewHand;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHome,
      @NonNull ImageView ivMarketing, @NonNull ImageView ivMy, @NonNull ImageView ivNewHand,
      @NonNull LinearLayout llHome, @NonNull LinearLayout llMarketing, @NonNull LinearLayout llMy,
      @NonNull LinearLayout llNewHand, @NonNull TextView tvHome, @NonNull TextView tvMarketing,
      @NonNull TextView tvMy, @NonNull TextView tvNewHand, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivHome = ivHome;
    this.ivMarketing = ivMarketing;
    this.ivMy = ivMy;
    this.ivNewHand = ivNewHand;
    this.llHome = llHome;
    this.llMarketing = llMarketing;
    this.llMy = llMy;
    this.llNewHand = llNewHand;
    this.tvHome = tvHome;
    this.tvMarketing = tvMarketing;
    this.tvMy = tvMy;
    this.tvNewHand = tvNewHand;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller is responsible for placing
    // getRoot in the view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params for the root. Attaching is a
    // separate addView call, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Ordering matters for diagnostics: if iv_home and later views are all missing, only iv_home
      // is named in the exception.
      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_marketing;
      ImageView ivMarketing = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketing == null) {
        break missingId;
      }

      id = R.id.iv_my;
      ImageView ivMy = ViewBindings.findChildViewById(rootView, id);
      if (ivMy == null) {
        break missingId;
      }

      id = R.id.iv_new_hand;
      ImageView ivNewHand = ViewBindings.findChildViewById(rootView, id);
      if (ivNewHand == null) {
        break missingId;
      }

      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_marketing;
      LinearLayout llMarketing = ViewBindings.findChildViewById(rootView, id);
      if (llMarketing == null) {
        break missingId;
      }

      id = R.id.ll_my;
      LinearLayout llMy = ViewBindings.findChildViewById(rootView, id);
      if (llMy == null) {
        break missingId;
      }

      id = R.id.ll_new_hand;
      LinearLayout llNewHand = ViewBindings.findChildViewById(rootView, id);
      if (llNewHand == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_marketing;
      TextView tvMarketing = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketing == null) {
        break missingId;
      }

      id = R.id.tv_my;
      TextView tvMy = ViewBindings.findChildViewById(rootView, id);
      if (tvMy == null) {
        break missingId;
      }

      id = R.id.tv_new_hand;
      TextView tvNewHand = ViewBindings.findChildViewById(rootView, id);
      if (tvNewHand == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The final lookup; reaching it means all twelve earlier views were found.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout, or this cast throws a
      // ClassCastException after every lookup has succeeded.
      return new ActivityMainBinding((ConstraintLayout) rootView, ivHome, ivMarketing, ivMy,
          ivNewHand, llHome, llMarketing, llMy, llNewHand, tvHome, tvMarketing, tvMy, tvNewHand,
          viewPager);
    }
    // The labeled block is left early only on a failed lookup, so id here is exactly the missing
    // view's identifier, resolved to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
