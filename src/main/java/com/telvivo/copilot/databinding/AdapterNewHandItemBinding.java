/*
 * Wraps the adapter_new_hand_item layout with typed references to two text views, tvSublne and
 * tvTitle, and its root LinearLayout. inflate creates the view tree, and bind looks up tv_sublne
 * then tv_title. The binding exists only when both are found; otherwise bind throws, naming the
 * first id that failed.
 */
package com.telvivo.copilot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.copilot.R;

public final class AdapterNewHandItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSublne;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout zong;

  private AdapterNewHandItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSublne,
      @NonNull TextView tvTitle, @NonNull LinearLayout zong) {
    this.rootView = rootView;
    this.tvSublne = tvSublne;
    this.tvTitle = tvTitle;
    this.zong = zong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNewHandItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNewHandItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attach is false; the addView below
    // attaches it only on request and throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.adapter_new_hand_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNewHandItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so the message after a break names the missing view;
    // with both absent it names tv_sublne.
    missingId: {
      id = R.id.tv_sublne;
      TextView tvSublne = ViewBindings.findChildViewById(rootView, R.id.tv_sublne);
      if (tvSublne == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast; anything other than a LinearLayout throws ClassCastException.
      LinearLayout zong = (LinearLayout) rootView;

      return new AdapterNewHandItemBinding((LinearLayout) rootView, tvSublne, tvTitle, zong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
