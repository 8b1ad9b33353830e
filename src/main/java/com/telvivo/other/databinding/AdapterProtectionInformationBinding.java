/*
 * Binds the adapter_protection_information layout: its LinearLayout root, exposed both by getRoot
 * and as llZong, and one title text view that bind looks up by id. Only the title can be reported
 * missing; in that case bind throws an exception naming tv_title.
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

public final class AdapterProtectionInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llZong;

  @NonNull
  public final TextView tvTitle;

  private AdapterProtectionInformationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llZong, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llZong = llZong;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterProtectionInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterProtectionInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached so bind receives it directly. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_protection_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterProtectionInformationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error below.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException instead of reaching the missing-id path.
      LinearLayout llZong = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterProtectionInformationBinding((LinearLayout) rootView, llZong, tvTitle);
    }
    // The only break follows the assignment of R.id.tv_title, so this message always names
    // tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
