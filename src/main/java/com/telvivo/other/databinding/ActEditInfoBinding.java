/*
 * Gives typed access to the ten views of the act_edit_info layout: an ImageView, four
 * LinearLayouts, four TextViews and the shared title include. bind resolves the children one by
 * one in a fixed order and wraps the title view in its own binding. It then either returns an
 * instance or throws for the first missing ID. The inflate overloads only build the tree and call
 * bind. All references are final, so a binding stays tied to the one tree it was built from.
 */
package com.telvivo.other.databinding;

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

import com.telvivo.other.R;
import com.by.libcommon.databinding.TitelCommonsBinding;

public final class ActEditInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout editAvtar;

  @NonNull
  public final ImageView ivAvtar;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout nickSetting;

  @NonNull
  public final TitelCommonsBinding titelLayout;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  /**
   * Private, so an instance only comes from bind, which checks every argument for null first. That
   * check is what backs the NonNull annotations on the fields.
   */
  private ActEditInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout editAvtar,
      @NonNull ImageView ivAvtar, @NonNull LinearLayout llBirthday, @NonNull LinearLayout llSex,
      @NonNull LinearLayout nickSetting, @NonNull TitelCommonsBinding titelLayout,
      @NonNull TextView tvBirthday, @NonNull TextView tvIp, @NonNull TextView tvName,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.editAvtar = editAvtar;
    this.ivAvtar = ivAvtar;
    this.llBirthday = llBirthday;
    this.llSex = llSex;
    this.nickSetting = nickSetting;
    this.titelLayout = titelLayout;
    this.tvBirthday = tvBirthday;
    this.tvIp = tvIp;
    this.tvName = tvName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout_ attributes become layout params for that parent type,
    // even when attachToParent is false.
    View root = inflater.inflate(R.layout.act_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups run in the order of the constructor's arguments. If both ll_sex and tv_name were
    // missing, only ll_sex is reported, because the block is left at the first failure.
    missingId: {
      id = R.id.edit_avtar;
      LinearLayout editAvtar = ViewBindings.findChildViewById(rootView, id);
      if (editAvtar == null) {
        break missingId;
      }

      id = R.id.iv_avtar;
      ImageView ivAvtar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvtar == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.nick_setting;
      LinearLayout nickSetting = ViewBindings.findChildViewById(rootView, id);
      if (nickSetting == null) {
        break missingId;
      }

      id = R.id.titel_layout;
      View titelLayout = ViewBindings.findChildViewById(rootView, id);
      if (titelLayout == null) {
        break missingId;
      }
      // The nested binding is built before the later lookups, so its work is already done even if
      // a later view such as tv_ip turns out to be missing and the whole bind throws.
      TitelCommonsBinding binding_titelLayout = TitelCommonsBinding.bind(titelLayout);

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      return new ActEditInfoBinding((LinearLayout) rootView, editAvtar, ivAvtar, llBirthday, llSex,
          nickSetting, binding_titelLayout, tvBirthday, tvIp, tvName, tvSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException to callers of bind or inflate rather than
    // as a null return, so no returned binding has null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
