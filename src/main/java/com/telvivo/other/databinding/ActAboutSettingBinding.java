/*
 * Gives typed access to the six views of the act_about_setting layout: three LinearLayouts, two
 * TextViews and the shared title include. The one-argument inflate delegates with no parent, and
 * the three-argument one inflates and optionally attaches. Both end in bind, which either returns
 * a fully populated instance or throws. The binding keeps no state beyond the final view
 * references set once in the private constructor.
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

public final class ActAboutSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llUnabhout;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final TitelCommonsBinding titelLayout;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWx;

  private ActAboutSettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llPhone,
      @NonNull LinearLayout llUnabhout, @NonNull LinearLayout llWx,
      @NonNull TitelCommonsBinding titelLayout, @NonNull TextView tvPhone, @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.llPhone = llPhone;
    this.llUnabhout = llUnabhout;
    this.llWx = llWx;
    this.titelLayout = titelLayout;
    this.tvPhone = tvPhone;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAboutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build the root's layout params from, and
    // the root stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAboutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_about_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAboutSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order and stop at the first miss. The labelled block lets every
    // failure share the single throw below instead of repeating it for each view.
    missingId: {
      id = R.id.ll_phone;
      LinearLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_unabhout;
      LinearLayout llUnabhout = ViewBindings.findChildViewById(rootView, id);
      if (llUnabhout == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.titel_layout;
      View titelLayout = ViewBindings.findChildViewById(rootView, id);
      if (titelLayout == null) {
        break missingId;
      }
      // The title view is wrapped only after its null check, so TitelCommonsBinding.bind never
      // receives null from this method.
      TitelCommonsBinding binding_titelLayout = TitelCommonsBinding.bind(titelLayout);

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      return new ActAboutSettingBinding((LinearLayout) rootView, llPhone, llUnabhout, llWx,
          binding_titelLayout, tvPhone, tvWx);
    }
    // getResourceName turns the numeric ID back into its package:id/name form so the exception
    // text identifies the view. For example, a missing ll_wx is reported by that name rather than
    // by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
