/*
 * Wraps the dialog_agreement layout with typed references to three text views, disagree,
 * noDisagree and tvContent, and its root LinearLayout. inflate builds the view tree from the
 * layout, and bind resolves the three ids in that order, throwing a NullPointerException that
 * names the first one not found.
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

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView disagree;

  @NonNull
  public final TextView noDisagree;

  @NonNull
  public final TextView tvContent;

  private DialogAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView disagree,
      @NonNull TextView noDisagree, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.disagree = disagree;
    this.noDisagree = noDisagree;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned and bound; a parent given here only supplies
    // LayoutParams, and addView attaches the root on request, failing with NullPointerException on
    // a null parent.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; if no_disagree and tv_content are both missing,
    // no_disagree is named.
    missingId: {
      id = R.id.disagree;
      TextView disagree = ViewBindings.findChildViewById(rootView, R.id.disagree);
      if (disagree == null) {
        break missingId;
      }

      id = R.id.no_disagree;
      TextView noDisagree = ViewBindings.findChildViewById(rootView, R.id.no_disagree);
      if (noDisagree == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind gets a view that is not a LinearLayout.
      return new DialogAgreementBinding((LinearLayout) rootView, disagree, noDisagree, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
