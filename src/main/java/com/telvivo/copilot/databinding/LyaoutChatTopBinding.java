/*
 * Builds a typed holder for the views of the R.layout.lyaout_chat_top layout, whose root is a
 * MaterialCardView. Either inflate overload creates the view tree and hands it to bind. Bind looks
 * up every required child by ID and passes them all to the private constructor. Callers may also
 * call bind directly on a tree inflated elsewhere. Bind either returns a fully populated binding
 * or throws, so every public view field is non-null once an instance exists.
 */
package com.telvivo.copilot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.copilot.R;
import com.by.libcommon.view.ExpandLinearLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding so generic code can reach the tree through getRoot, and instances are
 * obtainable only through bind.
 */
public final class LyaoutChatTopBinding implements ViewBinding {
  /**
   * Holds the same MaterialCardView object as cradView, because bind casts the root for both
   * instead of searching for a child.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView avatr;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final FrameLayout buttonShow;

  /**
   * Not found by ID: bind assigns the root view itself here, so this always equals getRoot().
   */
  @NonNull
  public final MaterialCardView cradView;

  @NonNull
  public final ImageView hallAvtar;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLeve;

  @NonNull
  public final ImageView ivTitleSex;

  @NonNull
  public final ExpandLinearLayout llShow;

  @NonNull
  public final LinearLayout llThere;

  @NonNull
  public final LinearLayout s;

  @NonNull
  public final FrameLayout share;

  @NonNull
  public final ProgressBar therePropress;

  @NonNull
  public final TextView titel;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvAgeAndCharacter;

  @NonNull
  public final TextView tvIntroduction;

  @NonNull
  public final TextView tvTitleDailyActivity;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvTitleSatisfaction;

  @NonNull
  public final TextView tvTitleUse;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null;
   * the references are stored as given.
   */
  private LyaoutChatTopBinding(@NonNull MaterialCardView rootView, @NonNull ImageView avatr,
      @NonNull FrameLayout back, @NonNull FrameLayout buttonShow,
      @NonNull MaterialCardView cradView, @NonNull ImageView hallAvtar, @NonNull ImageView ivArrow,
      @NonNull ImageView ivLeve, @NonNull ImageView ivTitleSex, @NonNull ExpandLinearLayout llShow,
      @NonNull LinearLayout llThere, @NonNull LinearLayout s, @NonNull FrameLayout share,
      @NonNull ProgressBar therePropress, @NonNull TextView titel, @NonNull LinearLayout top,
      @NonNull TextView tvAgeAndCharacter, @NonNull TextView tvIntroduction,
      @NonNull TextView tvTitleDailyActivity, @NonNull TextView tvTitleName,
      @NonNull TextView tvTitleSatisfaction, @NonNull TextView tvTitleUse) {
    this.rootView = rootView;
    this.avatr = avatr;
    this.back = back;
    this.buttonShow = buttonShow;
    this.cradView = cradView;
    this.hallAvtar = hallAvtar;
    this.ivArrow = ivArrow;
    this.ivLeve = ivLeve;
    this.ivTitleSex = ivTitleSex;
    this.llShow = llShow;
    this.llThere = llThere;
    this.s = s;
    this.share = share;
    this.therePropress = therePropress;
    this.titel = titel;
    this.top = top;
    this.tvAgeAndCharacter = tvAgeAndCharacter;
    this.tvIntroduction = tvIntroduction;
    this.tvTitleDailyActivity = tvTitleDailyActivity;
    this.tvTitleName = tvTitleName;
    this.tvTitleSatisfaction = tvTitleSatisfaction;
    this.tvTitleUse = tvTitleUse;
  }

  /**
   * Narrows the View return type of ViewBinding to MaterialCardView, so callers need no cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so layout attributes on the root that need a parent
   * produce no LayoutParams.
   */
  @NonNull
  public static LyaoutChatTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LyaoutChatTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so inflate returns the inflated card rather than parent,
    // while a non-null parent still supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.lyaout_chat_top, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a failed lookup leaves the view already added to parent.
    return bind(root);
  }

  /**
   * The root must be a MaterialCardView or the cast below throws ClassCastException.
   */
  @NonNull
  public static LyaoutChatTopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the ID in id before searching, so a break leaves id naming the first view
    // not found; reaching the return means all twenty children were found.
    missingId: {
      id = R.id.avatr;
      // A view with this ID but another class makes the assignment throw ClassCastException rather
      // than yielding null.
      ImageView avatr = ViewBindings.findChildViewById(rootView, id);
      if (avatr == null) {
        break missingId;
      }

      id = R.id.back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.button_show;
      FrameLayout buttonShow = ViewBindings.findChildViewById(rootView, id);
      if (buttonShow == null) {
        break missingId;
      }

      // The card is the root itself, so this step cannot fail and does not change id.
      MaterialCardView cradView = (MaterialCardView) rootView;

      id = R.id.hall_avtar;
      ImageView hallAvtar = ViewBindings.findChildViewById(rootView, id);
      if (hallAvtar == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivLeve;
      ImageView ivLeve = ViewBindings.findChildViewById(rootView, id);
      if (ivLeve == null) {
        break missingId;
      }

      id = R.id.iv_title_sex;
      ImageView ivTitleSex = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleSex == null) {
        break missingId;
      }

      id = R.id.llShow;
      ExpandLinearLayout llShow = ViewBindings.findChildViewById(rootView, id);
      if (llShow == null) {
        break missingId;
      }

      id = R.id.ll_there;
      LinearLayout llThere = ViewBindings.findChildViewById(rootView, id);
      if (llThere == null) {
        break missingId;
      }

      id = R.id.s;
      LinearLayout s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.share;
      FrameLayout share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.there_propress;
      ProgressBar therePropress = ViewBindings.findChildViewById(rootView, id);
      if (therePropress == null) {
        break missingId;
      }

      id = R.id.titel;
      TextView titel = ViewBindings.findChildViewById(rootView, id);
      if (titel == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tvAgeAndCharacter;
      TextView tvAgeAndCharacter = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeAndCharacter == null) {
        break missingId;
      }

      id = R.id.tvIntroduction;
      TextView tvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_title_daily_activity;
      TextView tvTitleDailyActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDailyActivity == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      TextView tvTitleName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_title_satisfaction;
      TextView tvTitleSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSatisfaction == null) {
        break missingId;
      }

      id = R.id.tv_title_use;
      TextView tvTitleUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUse == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and cradView refer to the same
      // object.
      return new LyaoutChatTopBinding((MaterialCardView) rootView, avatr, back, buttonShow,
          cradView, hallAvtar, ivArrow, ivLeve, ivTitleSex, llShow, llThere, s, share, therePropress,
          titel, top, tvAgeAndCharacter, tvIntroduction, tvTitleDailyActivity, tvTitleName,
          tvTitleSatisfaction, tvTitleUse);
    }
    // Example: if avatr and back are found but button_show is absent, id still holds
    // R.id.button_show here, and the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
