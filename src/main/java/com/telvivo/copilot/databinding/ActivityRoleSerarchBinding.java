/*
 * Wraps the activity_role_serarch layout, a LinearLayout root holding a search field, history and
 * result areas, a SmartRefreshLayout with a ClassicsHeader, and an included title bar. Callers
 * inflate through either overload, which delegate to bind. Bind finds each child in a fixed order,
 * binds the title include into its own nested binding, and builds the instance through the private
 * constructor. A missing id stops the process with a NullPointerException naming that id. The
 * refresh and FlowLayout types come from the external libraries named in the imports.
 */
package com.telvivo.copilot.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.copilot.R;
import com.by.libcommon.databinding.TitelCommonsBinding;
import com.by.libcommon.view.FlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class ActivityRoleSerarchBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout llHistroy;

  @NonNull
  public final TextView noData;

  @NonNull
  public final RecyclerView recyclerResult;

  /**
   * Looked up by its own id under the root, separately from refreshLayout, so both fields must
   * exist in the layout.
   */
  @NonNull
  public final ClassicsHeader refresh;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FlowLayout streamSearchLayout;

  /**
   * A nested binding built by TitelCommonsBinding.bind from the titel_layout view, so its children
   * are reachable through this field.
   */
  @NonNull
  public final TitelCommonsBinding titelLayout;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final FrameLayout tvClearHistory;

  @NonNull
  public final TextView tvSearchRecordTitle;

  private ActivityRoleSerarchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivRemove, @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout llHistroy, @NonNull TextView noData,
      @NonNull RecyclerView recyclerResult, @NonNull ClassicsHeader refresh,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull FlowLayout streamSearchLayout,
      @NonNull TitelCommonsBinding titelLayout, @NonNull LinearLayout top, @NonNull TextView tvCancel,
      @NonNull FrameLayout tvClearHistory, @NonNull TextView tvSearchRecordTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivRemove = ivRemove;
    this.layoutSearch = layoutSearch;
    this.llHistroy = llHistroy;
    this.noData = noData;
    this.recyclerResult = recyclerResult;
    this.refresh = refresh;
    this.refreshLayout = refreshLayout;
    this.streamSearchLayout = streamSearchLayout;
    this.titelLayout = titelLayout;
    this.top = top;
    this.tvCancel = tvCancel;
    this.tvClearHistory = tvClearHistory;
    this.tvSearchRecordTitle = tvSearchRecordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoleSerarchBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching; the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoleSerarchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and any parent given only supplies layout params. Attaching
    // is a separate addView call, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_role_serarch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoleSerarchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The lookup sequence fixes which id is reported when several are absent: the earliest in
      // this order wins.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.ll_histroy;
      LinearLayout llHistroy = ViewBindings.findChildViewById(rootView, id);
      if (llHistroy == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.recycler_result;
      RecyclerView recyclerResult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerResult == null) {
        break missingId;
      }

      id = R.id.refresh;
      ClassicsHeader refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stream_search_layout;
      FlowLayout streamSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (streamSearchLayout == null) {
        break missingId;
      }

      id = R.id.titel_layout;
      View titelLayout = ViewBindings.findChildViewById(rootView, id);
      if (titelLayout == null) {
        break missingId;
      }
      // Binding the include immediately means a missing view inside the title bar fails here,
      // before top and later views are checked.
      TitelCommonsBinding binding_titelLayout = TitelCommonsBinding.bind(titelLayout);

      // This id resolves through androidx.legacy.v4.R instead of the app's R class, so the
      // layout's view must use that resource id.
      id = androidx.legacy.v4.R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_clear_history;
      FrameLayout tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.tv_search_record_title;
      TextView tvSearchRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchRecordTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws here
      // even after every lookup succeeded.
      return new ActivityRoleSerarchBinding((LinearLayout) rootView, etSearch, ivRemove,
          layoutSearch, llHistroy, noData, recyclerResult, refresh, refreshLayout,
          streamSearchLayout, binding_titelLayout, top, tvCancel, tvClearHistory, tvSearchRecordTitle);
    }
    // Only reachable through a break, with id left on the failed lookup, so the message names the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
