/*
 * Gives typed access to the act_cancellation_about layout, which mixes TextView, ImageView,
 * FrameLayout and LinearLayout children with the shared title include. bind finds each of the six
 * required children by ID under the given root and wraps the title view in its nested binding. It
 * then passes them all, with the root, to the private constructor. The inflate overloads only
 * create the tree and delegate to bind.
 */
package com.telvivo.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.other.R;
import com.by.libcommon.databinding.TitelCommonsBinding;

public final class ActCancellationAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gotit;

  @NonNull
  public final ImageView ivGou;

  @NonNull
  public final FrameLayout llYinsi;

  @NonNull
  public final TitelCommonsBinding titelLayout;

  @NonNull
  public final TextView tvYinsi;

  /**
   * Looked up as a child under the root, so it is a different view from the object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout yinsiZong;

  private ActCancellationAboutBinding(@NonNull LinearLayout rootView, @NonNull TextView gotit,
      @NonNull ImageView ivGou, @NonNull FrameLayout llYinsi,
      @NonNull TitelCommonsBinding titelLayout, @NonNull TextView tvYinsi,
      @NonNull LinearLayout yinsiZong) {
    this.rootView = rootView;
    this.gotit = gotit;
    this.ivGou = ivGou;
    this.llYinsi = llYinsi;
    this.titelLayout = titelLayout;
    this.tvYinsi = tvYinsi;
    this.yinsiZong = yinsiZong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCancellationAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCancellationAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_cancellation_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCancellationAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // findChildViewById is generic, so each assignment casts to the declared type. A view with the
    // right ID but another class, say a TextView under iv_gou, throws ClassCastException rather
    // than reaching the null branch.
    missingId: {
      id = R.id.gotit;
      TextView gotit = ViewBindings.findChildViewById(rootView, id);
      if (gotit == null) {
        break missingId;
      }

      id = R.id.iv_gou;
      ImageView ivGou = ViewBindings.findChildViewById(rootView, id);
      if (ivGou == null) {
        break missingId;
      }

      id = R.id.ll_yinsi;
      FrameLayout llYinsi = ViewBindings.findChildViewById(rootView, id);
      if (llYinsi == null) {
        break missingId;
      }

      id = R.id.titel_layout;
      View titelLayout = ViewBindings.findChildViewById(rootView, id);
      if (titelLayout == null) {
        break missingId;
      }
      // The title include is found as a plain View and then wrapped, so callers reach its children
      // through titelLayout rather than through fields on this class.
      TitelCommonsBinding binding_titelLayout = TitelCommonsBinding.bind(titelLayout);

      id = R.id.tv_yinsi;
      TextView tvYinsi = ViewBindings.findChildViewById(rootView, id);
      if (tvYinsi == null) {
        break missingId;
      }

      id = R.id.yinsi_zong;
      LinearLayout yinsiZong = ViewBindings.findChildViewById(rootView, id);
      if (yinsiZong == null) {
        break missingId;
      }

      // The root itself is not looked up by ID but cast directly, so a root that is not a
      // LinearLayout fails here with ClassCastException after every child was found.
      return new ActCancellationAboutBinding((LinearLayout) rootView, gotit, ivGou, llYinsi,
          binding_titelLayout, tvYinsi, yinsiZong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
