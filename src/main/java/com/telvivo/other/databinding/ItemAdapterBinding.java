/*
 * View binding for the item_adapter layout. Its root is a LinearLayout, exposed both as rootView
 * and as zong, and titel is the TextView found inside it. inflate builds the layout and passes it
 * to bind. bind looks up titel by id and throws a NullPointerException naming that id if it is
 * absent.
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

public final class ItemAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titel;

  @NonNull
  public final LinearLayout zong;

  private ItemAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView titel,
      @NonNull LinearLayout zong) {
    this.rootView = rootView;
    this.titel = titel;
    this.zong = zong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when requested, the view is added to the parent by hand below.
    View root = inflater.inflate(R.layout.item_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: the break skips the return and falls through to the throw that names the
    // missing id.
    missingId: {
      id = R.id.titel;
      TextView titel = ViewBindings.findChildViewById(rootView, id);
      if (titel == null) {
        break missingId;
      }

      // zong is the root itself, cast rather than looked up.
      LinearLayout zong = (LinearLayout) rootView;

      return new ItemAdapterBinding((LinearLayout) rootView, titel, zong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
