/*
 * Binds the views of the activity_points layout: one LinearLayout, two RecyclerViews, two
 * TextViews, and an included title layout wrapped in a TitelCommonsBinding. The inflate overloads
 * inflate the layout and delegate to bind. bind looks up each child in a fixed order and throws on
 * the first one missing, naming its resource. The result keeps the root, returned by getRoot, and
 * every bound view.
 */
package com.telvivo.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.other.R;
import com.by.libcommon.databinding.TitelCommonsBinding;

public final class ActivityPointsBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts to LinearLayout, so a different root type throws
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDetail;

  @NonNull
  public final RecyclerView recyclerViewPrice;

  @NonNull
  public final RecyclerView recyclerViewRole;

  /**
   * Nested binding for the included title view, created in bind once that view is found.
   */
  @NonNull
  public final TitelCommonsBinding titelLayout;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSubmit;

  private ActivityPointsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDetail,
      @NonNull RecyclerView recyclerViewPrice, @NonNull RecyclerView recyclerViewRole,
      @NonNull TitelCommonsBinding titelLayout, @NonNull TextView tvNum,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.llDetail = llDetail;
    this.recyclerViewPrice = recyclerViewPrice;
    this.recyclerViewRole = recyclerViewRole;
    this.titelLayout = titelLayout;
    this.tvNum = tvNum;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done separately by addView below; when attachToParent is true, parent
    // has to be non-null.
    View root = inflater.inflate(R.layout.activity_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here, leaving id at the missing view's ID for the error message.
    missingId: {
      id = R.id.ll_detail;
      LinearLayout llDetail = ViewBindings.findChildViewById(rootView, id);
      if (llDetail == null) {
        break missingId;
      }

      id = R.id.recycler_view_price;
      RecyclerView recyclerViewPrice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPrice == null) {
        break missingId;
      }

      id = R.id.recycler_view_role;
      RecyclerView recyclerViewRole = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewRole == null) {
        break missingId;
      }

      id = R.id.titel_layout;
      View titelLayout = ViewBindings.findChildViewById(rootView, id);
      if (titelLayout == null) {
        break missingId;
      }
      // Wraps the included view before tv_num and tv_submit are checked, so a later missing view
      // still ends in the throw and this binding is dropped.
      TitelCommonsBinding binding_titelLayout = TitelCommonsBinding.bind(titelLayout);

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityPointsBinding((LinearLayout) rootView, llDetail, recyclerViewPrice,
          recyclerViewRole, binding_titelLayout, tvNum, tvSubmit);
    }
    // Converts the ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
