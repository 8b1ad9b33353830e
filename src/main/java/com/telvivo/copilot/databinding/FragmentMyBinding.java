/*
 * Binds a FrameLayout-rooted layout to six typed child views and one nested binding. inflate
 * builds the tree and passes it to bind. bind looks up each id in a fixed order and hands the view
 * found under my_min to LayoutMyTopBinding.bind, which turns that included part into its own
 * binding. The result is either a fully populated binding or a NullPointerException naming the
 * first id that could not be found.
 */
package com.telvivo.copilot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.copilot.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentMyBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View ivRed;

  @NonNull
  public final ImageView message;

  /**
   * Holds a nested binding, not a plain view. The views of that included part are reached through
   * myMin's own fields.
   */
  @NonNull
  public final LayoutMyTopBinding myMin;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView seting;

  @NonNull
  public final FrameLayout topBg;

  @NonNull
  public final View viewTop;

  private FragmentMyBinding(@NonNull FrameLayout rootView, @NonNull View ivRed,
      @NonNull ImageView message, @NonNull LayoutMyTopBinding myMin,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView seting,
      @NonNull FrameLayout topBg, @NonNull View viewTop) {
    this.rootView = rootView;
    this.ivRed = ivRed;
    this.message = message;
    this.myMin = myMin;
    this.refreshLayout = refreshLayout;
    this.seting = seting;
    this.topBg = topBg;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the layout root. If attachToParent is
    // true, the root is added afterwards and parent must be non-null.
    View root = inflater.inflate(2131558556, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, control jumps past the block with id still set to the failing id, so
    // the message below names that view. For example, a missing seting is reported only after
    // iv_red, message, my_min and refreshLayout were found.
    missingId: {
      id = R.id.iv_red;
      View ivRed = ViewBindings.findChildViewById(rootView, id);
      if (ivRed == null) {
        break missingId;
      }

      id = R.id.message;
      ImageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.my_min;
      // Fetched as plain View because this step only checks that it exists. Typed access comes
      // from the nested binding built next.
      View myMin = ViewBindings.findChildViewById(rootView, id);
      if (myMin == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if it throws, refreshLayout and the views after it
      // are never looked up.
      LayoutMyTopBinding binding_myMin = LayoutMyTopBinding.bind(myMin);

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.seting;
      ImageView seting = ViewBindings.findChildViewById(rootView, id);
      if (seting == null) {
        break missingId;
      }

      id = R.id.top_bg;
      FrameLayout topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast to FrameLayout happens last and throws ClassCastException if the root has another
      // type.
      return new FragmentMyBinding((FrameLayout) rootView, ivRed, message, binding_myMin,
          refreshLayout, seting, topBg, viewTop);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
