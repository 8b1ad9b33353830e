/*
 * Binds a LinearLayout-rooted layout to six typed child views, including a TabLayout and a
 * CustomViewPager. inflate builds the tree and passes it to bind. bind looks up each child by id
 * in a fixed order and constructs the binding only if all six are found. Otherwise it throws a
 * NullPointerException that carries the resource name of the first missing id.
 */
package com.telvivo.copilot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.copilot.R;
import com.by.libcommon.view.CustomViewPager;
import com.by.libcommon.view.LodingDataView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; the six public fields are views found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ffSerch;

  @NonNull
  public final LodingDataView loading;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout titelLayout;

  @NonNull
  public final TextView tvCeshi;

  @NonNull
  public final CustomViewPager viewPager;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ffSerch,
      @NonNull LodingDataView loading, @NonNull TabLayout tabLayout,
      @NonNull LinearLayout titelLayout, @NonNull TextView tvCeshi,
      @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.ffSerch = ffSerch;
    this.loading = loading;
    this.tabLayout = tabLayout;
    this.titelLayout = titelLayout;
    this.tvCeshi = tvCeshi;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is not attached and its XML layout params have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself. When attachToParent is
    // true, the root is added manually and parent must be non-null.
    View root = inflater.inflate(2131558554, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it names the view that was not
    // found. For example, if tabLayout is present but titel_layout is absent, titel_layout is
    // reported and tv_ceshi and viewPager are never looked up.
    missingId: {
      id = R.id.ff_serch;
      FrameLayout ffSerch = ViewBindings.findChildViewById(rootView, id);
      if (ffSerch == null) {
        break missingId;
      }

      id = R.id.loading;
      LodingDataView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titel_layout;
      LinearLayout titelLayout = ViewBindings.findChildViewById(rootView, id);
      if (titelLayout == null) {
        break missingId;
      }

      id = R.id.tv_ceshi;
      TextView tvCeshi = ViewBindings.findChildViewById(rootView, id);
      if (tvCeshi == null) {
        break missingId;
      }

      id = R.id.viewPager;
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Only reached with all six views non-null. The cast fails with ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, ffSerch, loading, tabLayout,
          titelLayout, tvCeshi, viewPager);
    }
    // Builds the error message from the failing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
