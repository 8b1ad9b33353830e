/*
 * Binds the adapter_points_price layout, whose LinearLayout root holds three text views that bind
 * finds by id: tv_give, tv_num and tv_price. inflate builds the tree and passes its root to bind.
 * bind stops at the first id it cannot find and throws with that id's resource name. The root is
 * exposed by getRoot and again as zong.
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

public final class AdapterPointsPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGive;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final LinearLayout zong;

  private AdapterPointsPriceBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGive,
      @NonNull TextView tvNum, @NonNull TextView tvPrice, @NonNull LinearLayout zong) {
    this.rootView = rootView;
    this.tvGive = tvGive;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.zong = zong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPointsPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPointsPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the row root itself for bind. It is added to parent afterwards
    // only if attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_points_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPointsPriceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.tv_give;
      TextView tvGive = ViewBindings.findChildViewById(rootView, id);
      if (tvGive == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // zong is the root under another name. A root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout zong = (LinearLayout) rootView;

      return new AdapterPointsPriceBinding((LinearLayout) rootView, tvGive, tvNum, tvPrice, zong);
    }
    // For example, with tv_give and tv_num present but tv_price absent, id is R.id.tv_price and
    // the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
