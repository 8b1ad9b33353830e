/*
 * Binds the views of the act_report layout to typed final fields so callers avoid repeated
 * lookups. A caller gets an instance from either inflate overload, which inflates the layout and
 * hands the root to bind. A caller can also call bind directly on a root that is already inflated.
 * bind looks up twelve child views by ID in a fixed order and stops at the first one not found,
 * throwing with that ID's resource name. The finished object keeps the root and every found view,
 * and getRoot returns the root for use as content.
 */
package com.telvivo.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.other.R;
import com.by.libcommon.view.FlowLayout;

public final class ActReportBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts it to
   * LinearLayout, so a root of another type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout back;

  @NonNull
  public final AppCompatEditText etInpu;

  @NonNull
  public final EditText etInputPhneEmail;

  @NonNull
  public final RecyclerView imgRecylcerview;

  @NonNull
  public final TextView ivRemove;

  @NonNull
  public final ImageView llSeeHistory;

  @NonNull
  public final FlowLayout streamSearchLayout;

  @NonNull
  public final LinearLayout titelLayout;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View viewBotton;

  @NonNull
  public final NestedScrollView zong;

  /**
   * Private so that instances come only from bind, where every argument has already been found and
   * checked against null.
   */
  private ActReportBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout back,
      @NonNull AppCompatEditText etInpu, @NonNull EditText etInputPhneEmail,
      @NonNull RecyclerView imgRecylcerview, @NonNull TextView ivRemove, @NonNull ImageView llSeeHistory,
      @NonNull FlowLayout streamSearchLayout, @NonNull LinearLayout titelLayout,
      @NonNull TextView tvHint, @NonNull TextView tvSubmit, @NonNull View viewBotton,
      @NonNull NestedScrollView zong) {
    this.rootView = rootView;
    this.back = back;
    this.etInpu = etInpu;
    this.etInputPhneEmail = etInputPhneEmail;
    this.imgRecylcerview = imgRecylcerview;
    this.ivRemove = ivRemove;
    this.llSeeHistory = llSeeHistory;
    this.streamSearchLayout = streamSearchLayout;
    this.titelLayout = titelLayout;
    this.tvHint = tvHint;
    this.tvSubmit = tvSubmit;
    this.viewBotton = viewBotton;
    this.zong = zong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always passes false and attaches by hand below, so the parent still supplies layout
    // parameters while attachment is a separate step; parent must be non-null when attachToParent
    // is true, because addView is called on it.
    View root = inflater.inflate(R.layout.act_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActReportBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up; after a break it still names the view that was
    // missing, which the error message reports.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the constructor call and
    // falling through to the throw.
    missingId: {
      id = R.id.back;
      FrameLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.et_inpu;
      AppCompatEditText etInpu = ViewBindings.findChildViewById(rootView, id);
      if (etInpu == null) {
        break missingId;
      }

      id = R.id.et_input_phne_email;
      EditText etInputPhneEmail = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhneEmail == null) {
        break missingId;
      }

      id = R.id.img_recylcerview;
      RecyclerView imgRecylcerview = ViewBindings.findChildViewById(rootView, id);
      if (imgRecylcerview == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      TextView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.ll_see_history;
      ImageView llSeeHistory = ViewBindings.findChildViewById(rootView, id);
      if (llSeeHistory == null) {
        break missingId;
      }

      id = R.id.streamSearchLayout;
      FlowLayout streamSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (streamSearchLayout == null) {
        break missingId;
      }

      id = R.id.titel_layout;
      LinearLayout titelLayout = ViewBindings.findChildViewById(rootView, id);
      if (titelLayout == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_botton;
      View viewBotton = ViewBindings.findChildViewById(rootView, id);
      if (viewBotton == null) {
        break missingId;
      }

      id = R.id.zong;
      NestedScrollView zong = ViewBindings.findChildViewById(rootView, id);
      if (zong == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded.
      return new ActReportBinding((LinearLayout) rootView, back, etInpu, etInputPhneEmail,
          imgRecylcerview, ivRemove, llSeeHistory, streamSearchLayout, titelLayout, tvHint,
          tvSubmit, viewBotton, zong);
    }
    // Turns the numeric ID into its package:type/entry resource name, so the exception message
    // names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
