/*
 * Gives typed access to the twelve required child views of the layout_chat_botton layout, whose
 * root is a LinearLayout. inflate builds the tree from the layout resource and hands the root to
 * bind. bind looks up each child by ID in a fixed order and either returns a binding with every
 * field set or throws a NullPointerException naming the first missing ID. Callers reach the views
 * through the public final fields and the root through getRoot.
 */
package com.telvivo.copilot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.copilot.R;

public final class LayoutChatBottonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView history;

  @NonNull
  public final ImageView ivShua;

  @NonNull
  public final ImageView ivStopContinue;

  @NonNull
  public final LinearLayout llAnswer;

  @NonNull
  public final LinearLayout llOutNum;

  @NonNull
  public final LinearLayout llViolatingWords;

  /**
   * Declared as FrameLayout; the view with ID send must be one, or the cast made at its lookup
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout send;

  @NonNull
  public final TextView tvOutViolatingWords;

  @NonNull
  public final TextView tvViolating;

  @NonNull
  public final ImageView voiceIng;

  @NonNull
  public final FrameLayout voiceZong;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private LayoutChatBottonBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull ImageView history, @NonNull ImageView ivShua, @NonNull ImageView ivStopContinue,
      @NonNull LinearLayout llAnswer, @NonNull LinearLayout llOutNum,
      @NonNull LinearLayout llViolatingWords, @NonNull FrameLayout send,
      @NonNull TextView tvOutViolatingWords, @NonNull TextView tvViolating,
      @NonNull ImageView voiceIng, @NonNull FrameLayout voiceZong) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.history = history;
    this.ivShua = ivShua;
    this.ivStopContinue = ivStopContinue;
    this.llAnswer = llAnswer;
    this.llOutNum = llOutNum;
    this.llViolatingWords = llViolatingWords;
    this.send = send;
    this.tvOutViolatingWords = tvOutViolatingWords;
    this.tvViolating = tvViolating;
    this.voiceIng = voiceIng;
    this.voiceZong = voiceZong;
  }

  /**
   * Returns the root passed to bind, typed as LinearLayout rather than the plain View of the
   * interface.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatBottonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root's layout parameters are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatBottonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root view itself is returned; attaching is done by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chat_botton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatBottonBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id first, so a break from this labeled block leaves the ID
    // that failed for the error message.
    missingId: {
      id = R.id.et_input;
      // findChildViewById is generic, so its result is cast to EditText on assignment. A view of
      // another type with this ID throws ClassCastException rather than reaching the null check.
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.history;
      ImageView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.iv_shua;
      ImageView ivShua = ViewBindings.findChildViewById(rootView, id);
      if (ivShua == null) {
        break missingId;
      }

      id = R.id.iv_stop_continue;
      ImageView ivStopContinue = ViewBindings.findChildViewById(rootView, id);
      if (ivStopContinue == null) {
        break missingId;
      }

      id = R.id.ll_answer;
      LinearLayout llAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llAnswer == null) {
        break missingId;
      }

      id = R.id.ll_out_num;
      LinearLayout llOutNum = ViewBindings.findChildViewById(rootView, id);
      if (llOutNum == null) {
        break missingId;
      }

      id = R.id.ll_violating_words;
      LinearLayout llViolatingWords = ViewBindings.findChildViewById(rootView, id);
      if (llViolatingWords == null) {
        break missingId;
      }

      id = R.id.send;
      FrameLayout send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.tv_out_violating_words;
      TextView tvOutViolatingWords = ViewBindings.findChildViewById(rootView, id);
      if (tvOutViolatingWords == null) {
        break missingId;
      }

      id = R.id.tv_violating;
      TextView tvViolating = ViewBindings.findChildViewById(rootView, id);
      if (tvViolating == null) {
        break missingId;
      }

      id = R.id.voiceIng;
      ImageView voiceIng = ViewBindings.findChildViewById(rootView, id);
      if (voiceIng == null) {
        break missingId;
      }

      id = R.id.voiceZong;
      FrameLayout voiceZong = ViewBindings.findChildViewById(rootView, id);
      if (voiceZong == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. For example, if voiceZong alone were absent,
      // eleven views would be found and the block would still break at the last check.
      return new LayoutChatBottonBinding((LinearLayout) rootView, etInput, history, ivShua,
          ivStopContinue, llAnswer, llOutNum, llViolatingWords, send, tvOutViolatingWords,
          tvViolating, voiceIng, voiceZong);
    }
    // Turns the numeric ID into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
