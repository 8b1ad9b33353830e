/*
 * Binds the act_help layout's tab bar, pager, two text views and included title layout to typed
 * fields. inflate builds the view tree and hands its root to bind, which checks the five required
 * children in a fixed order and returns an instance only when all are present. A missing child
 * stops the lookup and becomes a NullPointerException naming its ID.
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
import androidx.viewpager.widget.ViewPager;

import com.telvivo.other.R;
import com.by.libcommon.databinding.TitelCommonsBinding;
import com.google.android.material.tabs.TabLayout;

public final class ActHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitelCommonsBinding titelLayout;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvKefu;

  @NonNull
  public final ViewPager viewPager;

  private ActHelpBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull TitelCommonsBinding titelLayout, @NonNull TextView tvFeedback,
      @NonNull TextView tvKefu, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titelLayout = titelLayout;
    this.tvFeedback = tvFeedback;
    this.tvKefu = tvKefu;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static ActHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; attaching is left to the branch
    // below.
    View root = inflater.inflate(R.layout.act_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActHelpBinding bind(@NonNull View rootView) {
    // Holds the ID being searched, so after a break it names the failing lookup: with tv_kefu
    // absent, the message ends with id/tv_kefu even though tab_layout and tv_feedback were already
    // found.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titel_layout;
      View titelLayout = ViewBindings.findChildViewById(rootView, id);
      if (titelLayout == null) {
        break missingId;
      }
      // The included title view is wrapped in its own binding before the remaining lookups run.
      TitelCommonsBinding binding_titelLayout = TitelCommonsBinding.bind(titelLayout);

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      TextView tvKefu = ViewBindings.findChildViewById(rootView, id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All five lookups succeeded; the root must be a LinearLayout for this cast to pass.
      return new ActHelpBinding((LinearLayout) rootView, tabLayout, binding_titelLayout, tvFeedback,
          tvKefu, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
