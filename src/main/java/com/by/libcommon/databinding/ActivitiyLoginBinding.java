/*
 * Binds the activitiy_login layout: two input fields, a code button, several frames and text
 * views, an image, a nested title binding and two linear layouts, one of which is the root.
 * inflate creates the view tree detached, adds it to the parent only when asked, and calls bind.
 * bind checks ten ids in declaration order and stops at the first that is absent, throwing a
 * NullPointerException with its resource name.
 */
package com.by.libcommon.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.by.libcommon.R;

public final class ActivitiyLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final EditText etInputPhne;

  @NonNull
  public final FrameLayout ffWeixin;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final ImageView ivGou;

  @NonNull
  public final FrameLayout llYinsi;

  /**
   * Holds a TitelCommonsBinding rather than a view, since the title row is an included layout
   * bound separately.
   */
  @NonNull
  public final TitelCommonsBinding titelLayout;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvYinsi;

  @NonNull
  public final LinearLayout yinsiZong;

  /**
   * Not a child view: bind assigns the root here, so zong and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout zong;

  private ActivitiyLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText etInputCode,
      @NonNull EditText etInputPhne, @NonNull FrameLayout ffWeixin, @NonNull TextView getCode,
      @NonNull ImageView ivGou, @NonNull FrameLayout llYinsi,
      @NonNull TitelCommonsBinding titelLayout, @NonNull TextView tvLogin, @NonNull TextView tvYinsi,
      @NonNull LinearLayout yinsiZong, @NonNull LinearLayout zong) {
    this.rootView = rootView;
    this.etInputCode = etInputCode;
    this.etInputPhne = etInputPhne;
    this.ffWeixin = ffWeixin;
    this.getCode = getCode;
    this.ivGou = ivGou;
    this.llYinsi = llYinsi;
    this.titelLayout = titelLayout;
    this.tvLogin = tvLogin;
    this.tvYinsi = tvYinsi;
    this.yinsiZong = yinsiZong;
    this.zong = zong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching; the root keeps default layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflation never attaches; a true attachToParent with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.activitiy_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiyLoginBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // id is updated before each search, so the throw below names the view that failed.
    missingId: {
      id = R.id.et_input_code;
      EditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.et_input_phne;
      EditText etInputPhne = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhne == null) {
        break missingId;
      }

      id = R.id.ff_weixin;
      FrameLayout ffWeixin = ViewBindings.findChildViewById(rootView, id);
      if (ffWeixin == null) {
        break missingId;
      }

      id = R.id.get_code;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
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

      // This id is R.id.titelLayout, in camel case, unlike the titel_layout id used by the other
      // bindings in this package.
      id = R.id.titelLayout;
      View titelLayout = ViewBindings.findChildViewById(rootView, id);
      if (titelLayout == null) {
        break missingId;
      }
      // Binding the include may throw its own missing-view exception for ids inside the title
      // layout.
      TitelCommonsBinding binding_titelLayout = TitelCommonsBinding.bind(titelLayout);

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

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

      // The root is cast instead of searched for; a root of another type fails with
      // ClassCastException before the constructor runs.
      LinearLayout zong = (LinearLayout) rootView;

      return new ActivitiyLoginBinding((LinearLayout) rootView, etInputCode, etInputPhne, ffWeixin,
          getCode, ivGou, llYinsi, binding_titelLayout, tvLogin, tvYinsi, yinsiZong, zong);
    }
    // Reached only by a break, with id holding the missing view's id; getResourceName turns it
    // into package:id/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
