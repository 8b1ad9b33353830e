/*
 * Binds the act_photo_generating layout to typed fields. It exposes one ImageView, an included
 * title layout and eight TextViews. inflate creates the view tree and bind looks up all ten
 * children in a fixed order. The title view is wrapped in its own binding object. The first child
 * that is not found aborts binding with an exception, so callers either get every field filled or
 * no object at all.
 */
package com.telvivo.photo.databinding;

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

import com.telvivo.photo.R;
import com.by.libcommon.databinding.TitelCommonsBinding;

public final class ActPhotoGeneratingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final TitelCommonsBinding titelLayout;

  @NonNull
  public final TextView tvBottonHint;

  @NonNull
  public final TextView tvNeedTime;

  @NonNull
  public final TextView tvNumLeft;

  @NonNull
  public final TextView tvNumPeple;

  @NonNull
  public final TextView tvNumRight;

  @NonNull
  public final TextView tvSeparation;

  @NonNull
  public final TextView tvSumint;

  @NonNull
  public final TextView tvTime;

  private ActPhotoGeneratingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGif,
      @NonNull TitelCommonsBinding titelLayout, @NonNull TextView tvBottonHint,
      @NonNull TextView tvNeedTime, @NonNull TextView tvNumLeft, @NonNull TextView tvNumPeple,
      @NonNull TextView tvNumRight, @NonNull TextView tvSeparation, @NonNull TextView tvSumint,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivGif = ivGif;
    this.titelLayout = titelLayout;
    this.tvBottonHint = tvBottonHint;
    this.tvNeedTime = tvNeedTime;
    this.tvNumLeft = tvNumLeft;
    this.tvNumPeple = tvNumPeple;
    this.tvNumRight = tvNumRight;
    this.tvSeparation = tvSeparation;
    this.tvSumint = tvSumint;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPhotoGeneratingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPhotoGeneratingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation. Inflating with attachToRoot true would return
    // parent instead of this layout's root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.act_photo_generating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPhotoGeneratingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as a single error exit. Any failed lookup breaks out, and id still
    // holds the ID that failed, which the code after the block uses. A successful run returns from
    // inside the block and never reaches the throw.
    missingId: {
      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.titel_layout;
      View titelLayout = ViewBindings.findChildViewById(rootView, id);
      if (titelLayout == null) {
        break missingId;
      }
      // Only the included view is found here. Its own children are resolved by the title binding's
      // bind, and this class stores that binding rather than the raw view.
      TitelCommonsBinding titelLayoutBinding = TitelCommonsBinding.bind(titelLayout);

      id = R.id.tv_botton_hint;
      TextView tvBottonHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBottonHint == null) {
        break missingId;
      }

      id = R.id.tv_need_time;
      TextView tvNeedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedTime == null) {
        break missingId;
      }

      id = R.id.tv_num_left;
      TextView tvNumLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNumLeft == null) {
        break missingId;
      }

      id = R.id.tv_num_peple;
      TextView tvNumPeple = ViewBindings.findChildViewById(rootView, id);
      if (tvNumPeple == null) {
        break missingId;
      }

      id = R.id.tv_num_right;
      TextView tvNumRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNumRight == null) {
        break missingId;
      }

      id = R.id.tv_separation;
      TextView tvSeparation = ViewBindings.findChildViewById(rootView, id);
      if (tvSeparation == null) {
        break missingId;
      }

      id = R.id.tv_sumint;
      TextView tvSumint = ViewBindings.findChildViewById(rootView, id);
      if (tvSumint == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Argument order must match the private constructor. The root cast requires a LinearLayout
      // as the layout's top element.
      return new ActPhotoGeneratingBinding((LinearLayout) rootView, ivGif, titelLayoutBinding,
          tvBottonHint, tvNeedTime, tvNumLeft, tvNumPeple, tvNumRight, tvSeparation, tvSumint,
          tvTime);
    }
    // Converts the remembered numeric ID into its resource name, so the exception message points
    // at the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
