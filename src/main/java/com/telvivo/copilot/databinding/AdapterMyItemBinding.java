/*
 * Wraps the adapter_my_item layout with typed references to its image view img, its text view
 * titel and its root LinearLayout. The inflate overloads inflate the layout and pass its root to
 * bind, which checks img then titel and throws, naming the first one absent.
 */
package com.telvivo.copilot.databinding;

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

import com.telvivo.copilot.R;

public final class AdapterMyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView titel;

  @NonNull
  public final LinearLayout zong;

  private AdapterMyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView titel, @NonNull LinearLayout zong) {
    this.rootView = rootView;
    this.img = img;
    this.titel = titel;
    this.zong = zong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so inflate returns the layout root, not parent; addView below does the
    // attaching, and a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_my_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMyItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the lookup that failed, so if both children are missing the message
    // names img.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, R.id.img);
      if (img == null) {
        break missingId;
      }

      id = R.id.titel;
      TextView titel = ViewBindings.findChildViewById(rootView, R.id.titel);
      if (titel == null) {
        break missingId;
      }

      // Same object as rootView; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout zong = (LinearLayout) rootView;

      return new AdapterMyItemBinding((LinearLayout) rootView, img, titel, zong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
