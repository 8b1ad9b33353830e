/*
 * Binds the act_chone_management layout to typed fields. inflate builds the layout, and bind then
 * resolves five required children in a fixed order: a LodingDataView, a RelativeLayout, an
 * included title layout, a TextView and a ViewPager2. The title layout is wrapped in its own
 * binding. A missing child stops binding with an exception that names its ID, so a returned object
 * never has an empty field.
 */
package com.telvivo.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvivo.photo.R;
import com.by.libcommon.databinding.TitelCommonsBinding;
import com.by.libcommon.view.LodingDataView;

public final class ActChoneManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LodingDataView loading;

  @NonNull
  public final RelativeLayout pageContainer;

  @NonNull
  public final TitelCommonsBinding titelLayout;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final ViewPager2 viewPager;

  private ActChoneManagementBinding(@NonNull LinearLayout rootView,
      @NonNull LodingDataView loading, @NonNull RelativeLayout pageContainer,
      @NonNull TitelCommonsBinding titelLayout, @NonNull TextView tvUse,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.loading = loading;
    this.pageContainer = pageContainer;
    this.titelLayout = titelLayout;
    this.tvUse = tvUse;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActChoneManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActChoneManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the inflated layout itself, and parent only
    // supplies layout params. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.act_chone_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActChoneManagementBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup updates id before the null check, so the exception below names exactly the view
    // that broke the chain. Views later in the order are then not checked.
    missingId: {
      id = R.id.loading;
      LodingDataView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.page_container;
      RelativeLayout pageContainer = ViewBindings.findChildViewById(rootView, id);
      if (pageContainer == null) {
        break missingId;
      }

      id = R.id.titel_layout;
      View titelLayout = ViewBindings.findChildViewById(rootView, id);
      if (titelLayout == null) {
        break missingId;
      }
      // The found view is handed to the title binding's own bind, so the title's inner views are
      // reached through titelLayout rather than through this class.
      TitelCommonsBinding titelLayoutBinding = TitelCommonsBinding.bind(titelLayout);

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout, and getRoot returns
      // that same object.
      return new ActChoneManagementBinding((LinearLayout) rootView, loading, pageContainer,
          titelLayoutBinding, tvUse, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
