/*
 * Gives typed access to the views of the act_about_me layout. Either inflate overload builds the
 * view tree and passes it to bind. bind finds four required children, wraps the included title
 * view in a TitelCommonsBinding, and builds an instance whose fields are final. bind can also be
 * called on a tree inflated elsewhere, provided its root is a LinearLayout.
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

public final class ActAboutMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCheck;

  /**
   * Nested binding over the included title view; its own children are reached through this object,
   * not looked up here.
   */
  @NonNull
  public final TitelCommonsBinding titelLayout;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvVersion;

  private ActAboutMeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCheck,
      @NonNull TitelCommonsBinding titelLayout, @NonNull TextView tvAbout,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.llCheck = llCheck;
    this.titelLayout = titelLayout;
    this.tvAbout = tvAbout;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAboutMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAboutMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params without adding the
    // view. Attaching happens below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.act_about_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAboutMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID before searching, so a break leaves id on the first view not found.
    // For example, if ll_check and titel_layout exist but tv_about does not, the message names
    // tv_about.
    missingId: {
      id = R.id.ll_check;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.titel_layout;
      View titelLayout = ViewBindings.findChildViewById(rootView, id);
      if (titelLayout == null) {
        break missingId;
      }
      TitelCommonsBinding binding_titelLayout = TitelCommonsBinding.bind(titelLayout);

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      return new ActAboutMeBinding((LinearLayout) rootView, llCheck, binding_titelLayout, tvAbout,
          tvVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
