/*
 * Binds the views of the act_setting layout to typed final fields. Either inflate overload
 * inflates the layout and passes the root to bind, and bind can also be called on a root inflated
 * elsewhere. bind looks up thirteen child views in a fixed order and throws with the resource name
 * of the first missing ID. One of them, titel_layout, is found as a plain View and wrapped in a
 * TitelCommonsBinding, and that nested binding is what the field holds.
 */
package com.telvivo.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.other.R;
import com.by.libcommon.databinding.TitelCommonsBinding;

public final class ActSettingBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; bind casts the given view to LinearLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutSetting;

  @NonNull
  public final LinearLayout editInfo;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llClear;

  @NonNull
  public final LinearLayout llYinsiHelp;

  @NonNull
  public final TextView newVersion;

  /**
   * Holds the nested binding that bind builds from the included title view, not the view itself.
   */
  @NonNull
  public final TitelCommonsBinding titelLayout;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvEnvironment;

  @NonNull
  public final TextView tvNew;

  @NonNull
  public final TextView tvOut;

  @NonNull
  public final TextView version;

  @NonNull
  public final LinearLayout yinsiSetting;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutSetting,
      @NonNull LinearLayout editInfo, @NonNull LinearLayout llAbout, @NonNull LinearLayout llClear,
      @NonNull LinearLayout llYinsiHelp, @NonNull TextView newVersion,
      @NonNull TitelCommonsBinding titelLayout, @NonNull TextView tvCacheSize,
      @NonNull TextView tvEnvironment, @NonNull TextView tvNew, @NonNull TextView tvOut,
      @NonNull TextView version, @NonNull LinearLayout yinsiSetting) {
    this.rootView = rootView;
    this.aboutSetting = aboutSetting;
    this.editInfo = editInfo;
    this.llAbout = llAbout;
    this.llClear = llClear;
    this.llYinsiHelp = llYinsiHelp;
    this.newVersion = newVersion;
    this.titelLayout = titelLayout;
    this.tvCacheSize = tvCacheSize;
    this.tvEnvironment = tvEnvironment;
    this.tvNew = tvNew;
    this.tvOut = tvOut;
    this.version = version;
    this.yinsiSetting = yinsiSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachment off and adds the root by hand afterwards; addView needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.act_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the throw below, with id still set to the ID
    // that was not found.
    missingId: {
      id = R.id.about_setting;
      LinearLayout aboutSetting = ViewBindings.findChildViewById(rootView, id);
      if (aboutSetting == null) {
        break missingId;
      }

      id = R.id.edit_info;
      LinearLayout editInfo = ViewBindings.findChildViewById(rootView, id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_clear;
      LinearLayout llClear = ViewBindings.findChildViewById(rootView, id);
      if (llClear == null) {
        break missingId;
      }

      id = R.id.ll_yinsi_help;
      LinearLayout llYinsiHelp = ViewBindings.findChildViewById(rootView, id);
      if (llYinsiHelp == null) {
        break missingId;
      }

      id = R.id.new_version;
      TextView newVersion = ViewBindings.findChildViewById(rootView, id);
      if (newVersion == null) {
        break missingId;
      }

      id = R.id.titel_layout;
      // Typed as plain View because only the nested binding uses it; the null check comes first,
      // so the nested bind always receives a view that was found.
      View titelLayout = ViewBindings.findChildViewById(rootView, id);
      if (titelLayout == null) {
        break missingId;
      }
      // Built before the remaining lookups, so it is created even when a later lookup fails and
      // bind throws, in which case it is discarded.
      TitelCommonsBinding binding_titelLayout = TitelCommonsBinding.bind(titelLayout);

      id = R.id.tvCacheSize;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.tv_environment;
      TextView tvEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvironment == null) {
        break missingId;
      }

      id = R.id.tv_new;
      TextView tvNew = ViewBindings.findChildViewById(rootView, id);
      if (tvNew == null) {
        break missingId;
      }

      id = R.id.tv_out;
      TextView tvOut = ViewBindings.findChildViewById(rootView, id);
      if (tvOut == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.yinsi_setting;
      LinearLayout yinsiSetting = ViewBindings.findChildViewById(rootView, id);
      if (yinsiSetting == null) {
        break missingId;
      }

      return new ActSettingBinding((LinearLayout) rootView, aboutSetting, editInfo, llAbout,
          llClear, llYinsiHelp, newVersion, binding_titelLayout, tvCacheSize, tvEnvironment, tvNew,
          tvOut, version, yinsiSetting);
    }
    // Resource name of the missing ID, so the exception names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
