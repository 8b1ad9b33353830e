/*
 * Binds the adapter_chat_ai_server layout to typed fields, giving callers direct access to
 * thirty-eight child views looked up by id plus the root. Both inflate overloads funnel into bind,
 * which can also wrap a root inflated elsewhere. bind fetches each child from under the root in a
 * fixed order, stops at the first one that is absent and throws naming it, so a binding object
 * exists only when every field is filled. The root must be a LinearLayout and serves as both
 * rootView and zong. The left and right views are matched by ids from the androidx legacy library
 * rather than from the app's own resources.
 */
package com.telvivo.copilot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.copilot.R;
import com.telvivo.copilot.view.TypeTextView;
import com.github.privomex.markdown.MarkdownIt;

public final class AdapterChatAiServerBinding implements ViewBinding {
  /**
   * Handed out by getRoot; the constructor receives the same root object for this field and for
   * zong.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bgZong;

  @NonNull
  public final FrameLayout ffCai;

  @NonNull
  public final FrameLayout ffCopy;

  @NonNull
  public final FrameLayout ffMarkdown;

  @NonNull
  public final FrameLayout ffSua;

  @NonNull
  public final FrameLayout ffZan;

  @NonNull
  public final ImageView ivCai;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSua;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivZan;

  /**
   * Its id is androidx.legacy.v4.R.id.left, not one of the app's own ids.
   */
  @NonNull
  public final FrameLayout left;

  @NonNull
  public final FrameLayout llAssociate;

  @NonNull
  public final ConstraintLayout llConctent;

  @NonNull
  public final FrameLayout llPageAndText;

  @NonNull
  public final LinearLayout llPageParent;

  @NonNull
  public final LinearLayout llPageZong;

  @NonNull
  public final FrameLayout llReport;

  @NonNull
  public final FrameLayout llStop;

  @NonNull
  public final LinearLayout llVocie;

  @NonNull
  public final FrameLayout llVocieZong;

  @NonNull
  public final FrameLayout llZan;

  /**
   * Typed as MarkdownIt, so the view with the markdown id in the layout must be that class or a
   * subclass.
   */
  @NonNull
  public final MarkdownIt markdown;

  @NonNull
  public final FrameLayout markdownImg;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout right;

  @NonNull
  public final ImageView stopShua;

  @NonNull
  public final LinearLayout textBg;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvNum;

  /**
   * Typed as the app's TypeTextView rather than a plain TextView. The tvText view in the layout
   * must be that class or a subclass, or bind fails with ClassCastException instead of the
   * missing-view exception.
   */
  @NonNull
  public final TypeTextView tvText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVocie;

  @NonNull
  public final View vocieView;

  @NonNull
  public final ImageView voiceIng;

  /**
   * This view is not found by id: bind fills it by casting the root, so it is the same object
   * getRoot returns, and changes made through either reference reach the same view.
   */
  @NonNull
  public final LinearLayout zong;

  /**
   * Only bind calls this private constructor, and only after all thirty-eight lookups succeed, so
   * no field is ever null once an instance exists.
   */
  private AdapterChatAiServerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bgZong,
      @NonNull FrameLayout ffCai, @NonNull FrameLayout ffCopy, @NonNull FrameLayout ffMarkdown,
      @NonNull FrameLayout ffSua, @NonNull FrameLayout ffZan, @NonNull ImageView ivCai,
      @NonNull ImageView ivCopy, @NonNull ImageView ivLeft, @NonNull ImageView ivRight,
      @NonNull ImageView ivSua, @NonNull ImageView ivVoice, @NonNull ImageView ivZan,
      @NonNull FrameLayout left, @NonNull FrameLayout llAssociate,
      @NonNull ConstraintLayout llConctent, @NonNull FrameLayout llPageAndText,
      @NonNull LinearLayout llPageParent, @NonNull LinearLayout llPageZong,
      @NonNull FrameLayout llReport, @NonNull FrameLayout llStop, @NonNull LinearLayout llVocie,
      @NonNull FrameLayout llVocieZong, @NonNull FrameLayout llZan, @NonNull MarkdownIt markdown,
      @NonNull FrameLayout markdownImg, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull FrameLayout right, @NonNull ImageView stopShua,
      @NonNull LinearLayout textBg, @NonNull TextView tvExpand, @NonNull TextView tvNum,
      @NonNull TypeTextView tvText, @NonNull TextView tvTime, @NonNull TextView tvVocie,
      @NonNull View vocieView, @NonNull ImageView voiceIng, @NonNull LinearLayout zong) {
    this.rootView = rootView;
    this.bgZong = bgZong;
    this.ffCai = ffCai;
    this.ffCopy = ffCopy;
    this.ffMarkdown = ffMarkdown;
    this.ffSua = ffSua;
    this.ffZan = ffZan;
    this.ivCai = ivCai;
    this.ivCopy = ivCopy;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.ivSua = ivSua;
    this.ivVoice = ivVoice;
    this.ivZan = ivZan;
    this.left = left;
    this.llAssociate = llAssociate;
    this.llConctent = llConctent;
    this.llPageAndText = llPageAndText;
    this.llPageParent = llPageParent;
    this.llPageZong = llPageZong;
    this.llReport = llReport;
    this.llStop = llStop;
    this.llVocie = llVocie;
    this.llVocieZong = llVocieZong;
    this.llZan = llZan;
    this.markdown = markdown;
    this.markdownImg = markdownImg;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.right = right;
    this.stopShua = stopShua;
    this.textBg = textBg;
    this.tvExpand = tvExpand;
    this.tvNum = tvNum;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvVocie = tvVocie;
    this.vocieView = vocieView;
    this.voiceIng = voiceIng;
    this.zong = zong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatAiServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater discards the root's layout_ attributes from the XML. Use
    // the three-argument form when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChatAiServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root. Attaching is done by addView below, and passing attachToParent true with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.adapter_chat_ai_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static AdapterChatAiServerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id in id, then breaks out on null. The break skips the return
    // and lands on the throw below, which reads id to name the failure. Lookups run in the listed
    // order, so if both ffCai and tvNum are missing, only ffCai is reported.
    missingId: {
      id = R.id.bg_zong;
      // findChildViewById searches the root's descendants, not the root itself. The result is cast
      // to the declared type at this assignment, so a view of another class under this id throws
      // ClassCastException rather than breaking out.
      FrameLayout bgZong = ViewBindings.findChildViewById(rootView, id);
      if (bgZong == null) {
        break missingId;
      }

      id = R.id.ffCai;
      FrameLayout ffCai = ViewBindings.findChildViewById(rootView, id);
      if (ffCai == null) {
        break missingId;
      }

      id = R.id.ffCopy;
      FrameLayout ffCopy = ViewBindings.findChildViewById(rootView, id);
      if (ffCopy == null) {
        break missingId;
      }

      id = R.id.ffMarkdown;
      FrameLayout ffMarkdown = ViewBindings.findChildViewById(rootView, id);
      if (ffMarkdown == null) {
        break missingId;
      }

      id = R.id.ffSua;
      FrameLayout ffSua = ViewBindings.findChildViewById(rootView, id);
      if (ffSua == null) {
        break missingId;
      }

      id = R.id.ffZan;
      FrameLayout ffZan = ViewBindings.findChildViewById(rootView, id);
      if (ffZan == null) {
        break missingId;
      }

      id = R.id.ivCai;
      ImageView ivCai = ViewBindings.findChildViewById(rootView, id);
      if (ivCai == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ivSua;
      ImageView ivSua = ViewBindings.findChildViewById(rootView, id);
      if (ivSua == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.ivZan;
      ImageView ivZan = ViewBindings.findChildViewById(rootView, id);
      if (ivZan == null) {
        break missingId;
      }

      // Uses the androidx legacy library's R rather than the app's R. The layout's left view must
      // carry that same id, or this lookup returns null and bind throws.
      id = androidx.legacy.v4.R.id.left;
      FrameLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_associate;
      FrameLayout llAssociate = ViewBindings.findChildViewById(rootView, id);
      if (llAssociate == null) {
        break missingId;
      }

      id = R.id.ll_conctent;
      ConstraintLayout llConctent = ViewBindings.findChildViewById(rootView, id);
      if (llConctent == null) {
        break missingId;
      }

      id = R.id.ll_page_and_text;
      FrameLayout llPageAndText = ViewBindings.findChildViewById(rootView, id);
      if (llPageAndText == null) {
        break missingId;
      }

      id = R.id.ll_page_parent;
      LinearLayout llPageParent = ViewBindings.findChildViewById(rootView, id);
      if (llPageParent == null) {
        break missingId;
      }

      id = R.id.ll_page_zong;
      LinearLayout llPageZong = ViewBindings.findChildViewById(rootView, id);
      if (llPageZong == null) {
        break missingId;
      }

      id = R.id.llReport;
      FrameLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.ll_stop;
      FrameLayout llStop = ViewBindings.findChildViewById(rootView, id);
      if (llStop == null) {
        break missingId;
      }

      id = R.id.llVocie;
      LinearLayout llVocie = ViewBindings.findChildViewById(rootView, id);
      if (llVocie == null) {
        break missingId;
      }

      id = R.id.llVocieZong;
      FrameLayout llVocieZong = ViewBindings.findChildViewById(rootView, id);
      if (llVocieZong == null) {
        break missingId;
      }

      id = R.id.llZan;
      FrameLayout llZan = ViewBindings.findChildViewById(rootView, id);
      if (llZan == null) {
        break missingId;
      }

      id = R.id.markdown;
      MarkdownIt markdown = ViewBindings.findChildViewById(rootView, id);
      if (markdown == null) {
        break missingId;
      }

      id = R.id.markdownImg;
      FrameLayout markdownImg = ViewBindings.findChildViewById(rootView, id);
      if (markdownImg == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // As with left, the id comes from androidx.legacy.v4.R rather than the app's own R.
      id = androidx.legacy.v4.R.id.right;
      FrameLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.stop_shua;
      ImageView stopShua = ViewBindings.findChildViewById(rootView, id);
      if (stopShua == null) {
        break missingId;
      }

      id = R.id.textBg;
      LinearLayout textBg = ViewBindings.findChildViewById(rootView, id);
      if (textBg == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvText;
      TypeTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVocie;
      TextView tvVocie = ViewBindings.findChildViewById(rootView, id);
      if (tvVocie == null) {
        break missingId;
      }

      id = R.id.vocieView;
      View vocieView = ViewBindings.findChildViewById(rootView, id);
      if (vocieView == null) {
        break missingId;
      }

      id = R.id.voiceIng;
      ImageView voiceIng = ViewBindings.findChildViewById(rootView, id);
      if (voiceIng == null) {
        break missingId;
      }

      // The root cannot be reached through findChildViewById, so it is cast directly. A root that
      // is not a LinearLayout fails here with ClassCastException, not with the missing-view
      // exception.
      LinearLayout zong = (LinearLayout) rootView;

      // Argument order must match the constructor's parameter list exactly. Several neighbouring
      // parameters share a type, such as the run of FrameLayouts from bgZong to ffZan, so a swap
      // would still compile and bind the wrong views.
      return new AdapterChatAiServerBinding((LinearLayout) rootView, bgZong, ffCai, ffCopy,
          ffMarkdown, ffSua, ffZan, ivCai, ivCopy, ivLeft, ivRight, ivSua, ivVoice, ivZan, left,
          llAssociate, llConctent, llPageAndText, llPageParent, llPageZong, llReport, llStop,
          llVocie, llVocieZong, llZan, markdown, markdownImg, progressBar, recyclerView, right,
          stopShua, textBg, tvExpand, tvNum, tvText, tvTime, tvVocie, vocieView, voiceIng, zong);
    }
    // getResourceName gives the full name in the form package:id/entry. For example, a layout
    // without ll_stop passes every lookup through llReport, breaks at ll_stop, and produces a
    // message ending in :id/ll_stop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
