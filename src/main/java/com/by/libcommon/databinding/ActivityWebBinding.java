/*
 * Binds the activity_web layout: a background frame, a nested title binding, a progress bar and a
 * frame layout, under a LinearLayout root. inflate creates the tree detached, adds it to the
 * parent when asked, and calls bind. bind looks up four children in order and throws a
 * NullPointerException naming the first that is absent.
 */
package com.by.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.by.libcommon.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frBg;

  /**
   * Binding for the included title layout, so its inner views come through this object.
   */
  @NonNull
  public final TitelCommonsBinding titelLayout;

  @NonNull
  public final ProgressBar webViewProgressBar;

  @NonNull
  public final FrameLayout webviewFramentlayout;

  private ActivityWebBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frBg,
      @NonNull TitelCommonsBinding titelLayout, @NonNull ProgressBar webViewProgressBar,
      @NonNull FrameLayout webviewFramentlayout) {
    this.rootView = rootView;
    this.frBg = frBg;
    this.titelLayout = titelLayout;
    this.webViewProgressBar = webViewProgressBar;
    this.webviewFramentlayout = webviewFramentlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the parent only supplies layout params; attaching is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // id is set before each search, so a break leaves it on the missing view and the message below
    // names it.
    missingId: {
      id = R.id.fr_bg;
      FrameLayout frBg = ViewBindings.findChildViewById(rootView, id);
      if (frBg == null) {
        break missingId;
      }

      id = R.id.titel_layout;
      View titelLayout = ViewBindings.findChildViewById(rootView, id);
      if (titelLayout == null) {
        break missingId;
      }
      // The nested bind may throw for a view missing inside the title layout, before the progress
      // bar is checked.
      TitelCommonsBinding binding_titelLayout = TitelCommonsBinding.bind(titelLayout);

      id = R.id.web_view_progressBar;
      ProgressBar webViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (webViewProgressBar == null) {
        break missingId;
      }

      id = R.id.webview_framentlayout;
      FrameLayout webviewFramentlayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewFramentlayout == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a LinearLayout throws
      // ClassCastException.
      return new ActivityWebBinding((LinearLayout) rootView, frBg, binding_titelLayout,
          webViewProgressBar, webviewFramentlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
