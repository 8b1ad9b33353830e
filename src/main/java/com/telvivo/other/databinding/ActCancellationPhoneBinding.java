/*
 * Gives typed access to the act_cancellation_phone layout: an EditText, three TextViews, the
 * shared title include and a zong reference. bind looks up five children by ID and wraps the title
 * view. It then takes zong from the root itself, so only five lookups can fail. The inflate
 * overloads create the tree and delegate to bind, and an instance holds nothing but final view
 * references.
 */
package com.telvivo.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.other.R;
import com.by.libcommon.databinding.TitelCommonsBinding;

public final class ActCancellationPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInputCode;

  /**
   * Declared as TextView, not EditText, so the layout entry with this ID only has to be a TextView
   * or a subclass.
   */
  @NonNull
  public final TextView etInputPhne;

  @NonNull
  public final TextView getCode;

  @NonNull
  public final TitelCommonsBinding titelLayout;

  @NonNull
  public final TextView tvCancell;

  /**
   * Same object as the root that getRoot returns, since bind assigns it from rootView rather than
   * looking it up.
   */
  @NonNull
  public final LinearLayout zong;

  private ActCancellationPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInputCode, @NonNull TextView etInputPhne, @NonNull TextView getCode,
      @NonNull TitelCommonsBinding titelLayout, @NonNull TextView tvCancell,
      @NonNull LinearLayout zong) {
    this.rootView = rootView;
    this.etInputCode = etInputCode;
    this.etInputPhne = etInputPhne;
    this.getCode = getCode;
    this.titelLayout = titelLayout;
    this.tvCancell = tvCancell;
    this.zong = zong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCancellationPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCancellationPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_cancellation_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCancellationPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.et_input_code;
      EditText etInputCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputCode == null) {
        break missingId;
      }

      id = R.id.et_input_phne;
      TextView etInputPhne = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhne == null) {
        break missingId;
      }

      id = R.id.get_code;
      TextView getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.titel_layout;
      View titelLayout = ViewBindings.findChildViewById(rootView, id);
      if (titelLayout == null) {
        break missingId;
      }
      TitelCommonsBinding binding_titelLayout = TitelCommonsBinding.bind(titelLayout);

      id = R.id.tv_cancell;
      TextView tvCancell = ViewBindings.findChildViewById(rootView, id);
      if (tvCancell == null) {
        break missingId;
      }

      // No lookup here: the root is reused as zong, so this step cannot break out and the message
      // below can never name zong.
      LinearLayout zong = (LinearLayout) rootView;

      return new ActCancellationPhoneBinding((LinearLayout) rootView, etInputCode, etInputPhne,
          getCode, binding_titelLayout, tvCancell, zong);
    }
    // Reached only by a break, so id always holds the ID of the view just found missing. With
    // et_input_code present but get_code absent, the text ends with get_code's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
