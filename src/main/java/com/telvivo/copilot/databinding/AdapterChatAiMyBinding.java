/*
 * Binds the adapter_chat_ai_my layout to typed fields so callers reach its ten looked-up child
 * views without repeated findViewById calls. Both inflate overloads end in bind, and bind can also
 * wrap a root that was inflated elsewhere. bind fetches each child from under the root and builds
 * the object only when every lookup succeeds; otherwise it throws with the first missing id. The
 * root must be a LinearLayout, and it is held twice, as rootView and as zong.
 */
package com.telvivo.copilot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.copilot.R;

public final class AdapterChatAiMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final LinearLayout llNewHand;

  @NonNull
  public final LinearLayout llText;

  @NonNull
  public final FrameLayout netEeor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final LinearLayout tvZong;

  @NonNull
  public final View vocieView;

  /**
   * This view is not found by id: bind fills it by casting the root, so it is always the same
   * object getRoot returns.
   */
  @NonNull
  public final LinearLayout zong;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so no
   * field is null once an instance exists.
   */
  private AdapterChatAiMyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVoice,
      @NonNull LinearLayout llNewHand, @NonNull LinearLayout llText, @NonNull FrameLayout netEeor,
      @NonNull TextView tvContent, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTime, @NonNull LinearLayout tvZong, @NonNull View vocieView,
      @NonNull LinearLayout zong) {
    this.rootView = rootView;
    this.ivVoice = ivVoice;
    this.llNewHand = llNewHand;
    this.llText = llText;
    this.netEeor = netEeor;
    this.tvContent = tvContent;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTime = tvTime;
    this.tvZong = tvZong;
    this.vocieView = vocieView;
    this.zong = zong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatAiMyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout_ attributes from the XML until the view
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout params. Attaching is
   * done by addView below, and a null parent with attachToParent true throws NullPointerException
   * there.
   */
  @NonNull
  public static AdapterChatAiMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_chat_ai_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatAiMyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before testing, so a break skips the return and reaches the throw
    // with id naming the failure. Because checks run in the listed order, only the earliest
    // missing view is reported.
    missingId: {
      id = R.id.ivVoice;
      // findChildViewById searches only the root's descendants, and the result is cast to the
      // declared type here.
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ll_new_hand;
      LinearLayout llNewHand = ViewBindings.findChildViewById(rootView, id);
      if (llNewHand == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayout llText = ViewBindings.findChildViewById(rootView, id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.netEeor;
      FrameLayout netEeor = ViewBindings.findChildViewById(rootView, id);
      if (netEeor == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvLeft;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tvRight;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvZong;
      LinearLayout tvZong = ViewBindings.findChildViewById(rootView, id);
      if (tvZong == null) {
        break missingId;
      }

      id = R.id.vocieView;
      View vocieView = ViewBindings.findChildViewById(rootView, id);
      if (vocieView == null) {
        break missingId;
      }

      // The root is cast rather than looked up because the lookup skips the root itself; a
      // non-LinearLayout root throws ClassCastException.
      LinearLayout zong = (LinearLayout) rootView;

      return new AdapterChatAiMyBinding((LinearLayout) rootView, ivVoice, llNewHand, llText,
          netEeor, tvContent, tvLeft, tvRight, tvTime, tvZong, vocieView, zong);
    }
    // getResourceName returns the full name, such as package:id/ll_text when ivVoice and
    // ll_new_hand exist but ll_text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
