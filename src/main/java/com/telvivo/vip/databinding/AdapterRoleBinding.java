package com.telvivo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.vip.R;
import com.google.android.material.card.MaterialCardView;

public final class AdapterRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final MaterialCardView tvTmeBg;

  @NonNull
  public final LinearLayout zong;

  private AdapterRoleBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBadge,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull MaterialCardView tvTmeBg,
      @NonNull LinearLayout zong) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTmeBg = tvTmeBg;
    this.zong = zong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRoleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tme_bg;
      MaterialCardView tvTmeBg = ViewBindings.findChildViewById(rootView, id);
      if (tvTmeBg == null) {
        break missingId;
      }

      LinearLayout zong = (LinearLayout) rootView;

      return new AdapterRoleBinding((LinearLayout) rootView, ivBadge, tvName, tvTime, tvTmeBg,
          zong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
