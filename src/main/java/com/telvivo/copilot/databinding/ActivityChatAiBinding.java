/*
 * Wraps the activity_chat_ai layout so callers reach its views through typed final fields instead
 * of repeated id lookups. Both inflate overloads end in bind. Bind resolves every required child,
 * builds nested bindings for the two included layouts, and hands the results to the private
 * constructor. The finished instance never changes, and getRoot returns the top-level FrameLayout
 * that the caller places on screen.
 */
package com.telvivo.copilot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.copilot.R;
import com.by.libcommon.view.ExpandLinearLayout;

public final class ActivityChatAiBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding root type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding, not a raw view: its children were resolved when bind passed the
   * included root to LayoutChatBottonBinding.bind.
   */
  @NonNull
  public final LayoutChatBottonBinding chatBotton;

  @NonNull
  public final LinearLayout llNoNet;

  @NonNull
  public final ExpandLinearLayout llTopHight;

  @NonNull
  public final ImageView rcConversationlistNoticeIconIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout s;

  @NonNull
  public final LyaoutChatTopBinding titelLayout;

  @NonNull
  public final ImageView toBottom;

  @NonNull
  public final FrameLayout topFramgnet;

  private ActivityChatAiBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutChatBottonBinding chatBotton, @NonNull LinearLayout llNoNet,
      @NonNull ExpandLinearLayout llTopHight,
      @NonNull ImageView rcConversationlistNoticeIconIv, @NonNull RecyclerView recyclerView,
      @NonNull FrameLayout s, @NonNull LyaoutChatTopBinding titelLayout,
      @NonNull ImageView toBottom, @NonNull FrameLayout topFramgnet) {
    this.rootView = rootView;
    this.chatBotton = chatBotton;
    this.llNoNet = llNoNet;
    this.llTopHight = llTopHight;
    this.rcConversationlistNoticeIconIv = rcConversationlistNoticeIconIv;
    this.recyclerView = recyclerView;
    this.s = s;
    this.titelLayout = titelLayout;
    this.toBottom = toBottom;
    this.topFramgnet = topFramgnet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatAiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and is not attached, so the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and the parent supplies only layout params;
    // attaching happens below. If attachToParent is true the parent must be non-null, because
    // addView is called on it unchecked.
    View root = inflater.inflate(R.layout.activity_chat_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatAiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chat_botton;
      // Lookups run in a fixed order, so when several views are absent the exception names the
      // first one in this sequence.
      View chatBotton = ViewBindings.findChildViewById(rootView, id);
      if (chatBotton == null) {
        break missingId;
      }
      // The include is bound straight after its lookup, so a failure inside it surfaces before the
      // rest of this layout is checked.
      LayoutChatBottonBinding binding_chatBotton = LayoutChatBottonBinding.bind(chatBotton);

      id = R.id.ll_no_net;
      LinearLayout llNoNet = ViewBindings.findChildViewById(rootView, id);
      if (llNoNet == null) {
        break missingId;
      }

      id = R.id.ll_top_hight;
      ExpandLinearLayout llTopHight = ViewBindings.findChildViewById(rootView, id);
      if (llTopHight == null) {
        break missingId;
      }

      id = R.id.rc_conversationlist_notice_icon_iv;
      ImageView rcConversationlistNoticeIconIv = ViewBindings.findChildViewById(rootView, id);
      if (rcConversationlistNoticeIconIv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.s;
      FrameLayout s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.titel_layout;
      View titelLayout = ViewBindings.findChildViewById(rootView, id);
      if (titelLayout == null) {
        break missingId;
      }
      LyaoutChatTopBinding binding_titelLayout = LyaoutChatTopBinding.bind(titelLayout);

      id = R.id.to_bottom;
      ImageView toBottom = ViewBindings.findChildViewById(rootView, id);
      if (toBottom == null) {
        break missingId;
      }

      id = R.id.top_framgnet;
      FrameLayout topFramgnet = ViewBindings.findChildViewById(rootView, id);
      if (topFramgnet == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; any other root fails this cast even when every
      // child was found.
      return new ActivityChatAiBinding((FrameLayout) rootView, binding_chatBotton, llNoNet,
          llTopHight, rcConversationlistNoticeIconIv, recyclerView, s, binding_titelLayout,
          toBottom, topFramgnet);
    }
    // Reached only through a break, when id still holds the identifier whose lookup returned null;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
