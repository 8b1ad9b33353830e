/*
 * Gives typed access to the views of the fragmnet_home_recommend layout, whose root is a
 * SmartRefreshLayout. Both inflate methods build the view tree and pass its root to bind. bind
 * looks up each required child by ID and binds the bottom and min children through
 * LayoutRecommendBottonBinding and LayoutRecommendMinBinding. A missing view ends the lookup with
 * a NullPointerException naming the first ID not found, so a returned binding always has every
 * field set.
 */
package com.telvivo.copilot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvivo.copilot.R;
import com.by.libcommon.view.LodingDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class FragmnetHomeRecommendBinding implements ViewBinding {
  /**
   * Same object as refreshLayout, since bind fills both from the one root view.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  /**
   * A nested binding rather than a view; the view with ID bottom is reached through its getRoot.
   */
  @NonNull
  public final LayoutRecommendBottonBinding bottom;

  @NonNull
  public final LodingDataView loadingView;

  @NonNull
  public final LayoutRecommendMinBinding min;

  @NonNull
  public final RelativeLayout pageContainer;

  @NonNull
  public final ClassicsHeader refresh;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager2 viewpager;

  private FragmnetHomeRecommendBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LayoutRecommendBottonBinding bottom, @NonNull LodingDataView loadingView,
      @NonNull LayoutRecommendMinBinding min, @NonNull RelativeLayout pageContainer,
      @NonNull ClassicsHeader refresh, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.loadingView = loadingView;
    this.min = min;
    this.pageContainer = pageContainer;
    this.refresh = refresh;
    this.refreshLayout = refreshLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmnetHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmnetHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout parameters be resolved against it without attaching.
    // The attach happens below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragmnet_home_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmnetHomeRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so after a break out of this labeled block id still
    // holds the ID that was not found.
    missingId: {
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }
      // The nested bind runs before the remaining IDs here are checked, so a view missing inside
      // the bottom layout throws from that class first.
      LayoutRecommendBottonBinding bottomBinding = LayoutRecommendBottonBinding.bind(bottom);

      id = R.id.loading_view;
      LodingDataView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.min;
      View min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }
      LayoutRecommendMinBinding minBinding = LayoutRecommendMinBinding.bind(min);

      id = R.id.page_container;
      RelativeLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.refresh;
      ClassicsHeader refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Taken by cast instead of lookup because the child search does not match the root itself; a
      // root of another type throws ClassCastException here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new FragmnetHomeRecommendBinding((SmartRefreshLayout) rootView, bottomBinding,
          loadingView, minBinding, pageContainer, refresh, refreshLayout, viewpager);
    }
    // getResourceName turns the numeric ID into its resource name so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
