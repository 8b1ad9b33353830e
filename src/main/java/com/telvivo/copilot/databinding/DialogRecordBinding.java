/*
 * Binds a LinearLayout-rooted layout to four typed child views. inflate creates the tree and
 * passes it to bind, which finds each child by id in a fixed order and stops at the first one that
 * is absent. The result is either a binding whose fields are all non-null or a
 * NullPointerException naming the missing id.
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

public final class DialogRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so widget-specific calls on it need a cast by the caller.
   */
  @NonNull
  public final View close;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final TextView tvRecordingTitle;

  @NonNull
  public final TextView tvTime;

  private DialogRecordBinding(@NonNull LinearLayout rootView, @NonNull View close,
      @NonNull ImageView ivRecord, @NonNull TextView tvRecordingTitle, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.close = close;
    this.ivRecord = ivRecord;
    this.tvRecordingTitle = tvRecordingTitle;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root that bind expects.
    // parent, if given, only supplies layout params unless attachToParent adds the root
    // afterwards.
    View root = inflater.inflate(2131558533, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks to the shared error path below, with id left at the failing id. For
    // example, a missing tv_time is reported only after close, iv_record and tv_recording_title
    // were all found.
    missingId: {
      id = R.id.close;
      View close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.tv_recording_title;
      TextView tvRecordingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingTitle == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast happens after all lookups, so a root of the wrong type raises ClassCastException
      // rather than the missing-view error.
      return new DialogRecordBinding((LinearLayout) rootView, close, ivRecord, tvRecordingTitle,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
