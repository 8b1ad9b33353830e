/*
 * Wraps the adapter_chat_ai_help layout, whose LinearLayout root holds a RecyclerView, two
 * TextViews and two FrameLayouts. Both inflate overloads end in bind. Bind finds the five children
 * in order and reuses the root itself as zong. The root and zong fields therefore always refer to
 * the same object.
 */
package com.telvivo.copilot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.copilot.R;

public final class AdapterChatAiHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final FrameLayout tvZong;

  /**
   * The same LinearLayout as rootView, since bind casts the root instead of searching for it.
   */
  @NonNull
  public final LinearLayout zong;

  private AdapterChatAiHelpBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ll,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvContent, @NonNull TextView tvTime,
      @NonNull FrameLayout tvZong, @NonNull LinearLayout zong) {
    this.rootView = rootView;
    this.ll = ll;
    this.recyclerView = recyclerView;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvZong = tvZong;
    this.zong = zong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatAiHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and no attaching, leaving placement of getRoot to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChatAiHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Any parent given is used only for the root's layout params. When attachToParent is true the
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.adapter_chat_ai_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatAiHelpBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Children are checked in this order, and the first one absent is the one reported.
      id = R.id.ll;
      FrameLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_zong;
      FrameLayout tvZong = ViewBindings.findChildViewById(rootView, id);
      if (tvZong == null) {
        break missingId;
      }

      // zong is the root itself, so it needs no lookup and cannot be missing, though the cast
      // still requires a LinearLayout root.
      LinearLayout zong = (LinearLayout) rootView;

      return new AdapterChatAiHelpBinding((LinearLayout) rootView, ll, recyclerView, tvContent,
          tvTime, tvZong, zong);
    }
    // Reached only on a failed lookup; id still holds that view's identifier, turned into a name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
