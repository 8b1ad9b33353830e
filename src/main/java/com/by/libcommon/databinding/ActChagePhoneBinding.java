/*
 * Binds the act_chage_phone layout to typed fields. Both inflate overloads inflate the layout,
 * optionally add it to a parent, and hand the root to bind. bind looks up each child by id in a
 * fixed order and throws a NullPointerException naming the first id it cannot find. The title row
 * is an included layout wrapped in its own TitelCommonsBinding, and the root also serves as the
 * zong field.
 */
package com.by.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.by.libcommon.R;

public final class ActChagePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputCode;

  @NonNull
  public final EditText etInputPhne;

  @NonNull
  public final TextView getCode;

  /**
   * Nested binding for the included title layout, not a raw view; its children are reached through
   * this object.
   */
  @NonNull
  public final TitelCommonsBinding titelLayout;

  @NonNull
  public final TextView tvBing;

  @NonNull
  public final TextView tvType;

  /**
   * Same object as rootView: bind casts the root into it rather than searching for a child.
   */
  @NonNull
  public final LinearLayout zong;

  private ActChagePhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText etInputCode,
      @NonNull EditText etInputPhne, @NonNull TextView getCode,
      @NonNull TitelCommonsBinding titelLayout, @NonNull TextView tvBing, @NonNull TextView tvType,
      @NonNull LinearLayout zong) {
    this.rootView = rootView;
    this.etInputCode = etInputCode;
    this.etInputPhne = etInputPhne;
    this.getCode = getCode;
    this.titelLayout = titelLayout;
    this.tvBing = tvBing;
    this.tvType = tvType;
    this.zong = zong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChagePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChagePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only supplies layout params.
    // When attachToParent is true, the view is added here instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_chage_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChagePhoneBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Lookups run in the order below, so when several views are absent the exception reports only
    // the first one.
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

      id = R.id.get_code;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.titel_layout;
      View titelLayout = ViewBindings.findChildViewById(rootView, id);
      if (titelLayout == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception for ids inside the included
      // layout.
      TitelCommonsBinding binding_titelLayout = TitelCommonsBinding.bind(titelLayout);

      id = R.id.tv_bing;
      TextView tvBing = ViewBindings.findChildViewById(rootView, id);
      if (tvBing == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // No lookup here; a root that is not a LinearLayout fails with ClassCastException instead of
      // the missing-view message.
      LinearLayout zong = (LinearLayout) rootView;

      return new ActChagePhoneBinding((LinearLayout) rootView, etInputCode, etInputPhne, getCode,
          binding_titelLayout, tvBing, tvType, zong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
