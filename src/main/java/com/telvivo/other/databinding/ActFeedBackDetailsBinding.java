/*
 * Binds the views of the act_feed_back_details layout to typed fields so callers reach them
 * without their own lookups. Both inflate overloads end in bind, and bind can also take a root
 * that was inflated elsewhere. bind checks every required child by ID, wraps the included title
 * view in its own binding, and only then calls the private constructor, so each field of a built
 * instance is non-null. If any child is missing, no instance is made and a NullPointerException
 * naming that ID is thrown.
 */
package com.telvivo.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.other.R;
import com.by.libcommon.databinding.TitelCommonsBinding;

public final class ActFeedBackDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so the layout's top element must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReque;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llPhoneEmail;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the included title layout's binding, not its view; that layout's children are reached
   * through this binding.
   */
  @NonNull
  public final TitelCommonsBinding titelLayout;

  @NonNull
  public final TextView tvChuli;

  @NonNull
  public final TextView tvChuliTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvPhoneEmail;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvSubmitTime;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind after every view has passed its null check.
   */
  private ActFeedBackDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReque,
      @NonNull LinearLayout llImg, @NonNull LinearLayout llPhoneEmail,
      @NonNull LinearLayout llResult, @NonNull LinearLayout llType,
      @NonNull RecyclerView recyclerView, @NonNull TitelCommonsBinding titelLayout,
      @NonNull TextView tvChuli, @NonNull TextView tvChuliTime, @NonNull TextView tvContent,
      @NonNull TextView tvId, @NonNull TextView tvPhoneEmail, @NonNull TextView tvResult,
      @NonNull TextView tvSubmitTime, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivReque = ivReque;
    this.llImg = llImg;
    this.llPhoneEmail = llPhoneEmail;
    this.llResult = llResult;
    this.llType = llType;
    this.recyclerView = recyclerView;
    this.titelLayout = titelLayout;
    this.tvChuli = tvChuli;
    this.tvChuliTime = tvChuliTime;
    this.tvContent = tvContent;
    this.tvId = tvId;
    this.tvPhoneEmail = tvPhoneEmail;
    this.tvResult = tvResult;
    this.tvSubmitTime = tvSubmitTime;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater drops the root's layout_* attributes, so use the
   * three-argument form when the container is known.
   */
  @NonNull
  public static ActFeedBackDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since the view is then added with
   * parent.addView.
   */
  @NonNull
  public static ActFeedBackDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned View is the layout root and
    // not the parent, and the view is added at most once below.
    View root = inflater.inflate(R.layout.act_feed_back_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each search, so a break out of the labeled block leaves it holding the ID
   * that was not found. Checks stop at the first miss: with tv_content and tv_type both absent,
   * only tv_content is reported.
   */
  @NonNull
  public static ActFeedBackDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_reque;
      ImageView ivReque = ViewBindings.findChildViewById(rootView, id);
      if (ivReque == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = ViewBindings.findChildViewById(rootView, id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.ll_phone_email;
      LinearLayout llPhoneEmail = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneEmail == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titel_layout;
      // Found as a plain View because only the included layout's binding is kept.
      View titelLayout = ViewBindings.findChildViewById(rootView, id);
      if (titelLayout == null) {
        break missingId;
      }
      TitelCommonsBinding binding_titelLayout = TitelCommonsBinding.bind(titelLayout);

      id = R.id.tv_chuli;
      TextView tvChuli = ViewBindings.findChildViewById(rootView, id);
      if (tvChuli == null) {
        break missingId;
      }

      id = R.id.tv_chuli_time;
      TextView tvChuliTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChuliTime == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_phone_email;
      TextView tvPhoneEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneEmail == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_submit_time;
      TextView tvSubmitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitTime == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActFeedBackDetailsBinding((LinearLayout) rootView, ivReque, llImg, llPhoneEmail,
          llResult, llType, recyclerView, binding_titelLayout, tvChuli, tvChuliTime, tvContent, tvId,
          tvPhoneEmail, tvResult, tvSubmitTime, tvType);
    }
    // getResourceName gives the full package:type/entry name, for example one ending in
    // id/tv_content, so the message points at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
