/*
 * Binds the act_privacy layout's five LinearLayouts, five TextViews and included title layout to
 * typed fields. Both inflate overloads inflate the layout and hand the root to bind; bind looks up
 * all eleven children in a fixed order and calls the private constructor only when every lookup
 * succeeds. The first child not found ends the lookup with a NullPointerException that names its
 * ID, so a built instance never holds a null field.
 */
package com.telvivo.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.other.R;
import com.by.libcommon.databinding.TitelCommonsBinding;

public final class ActPrivacyBinding implements ViewBinding {
  /**
   * The root's type is fixed as LinearLayout; bind casts the given view to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAlbum;

  @NonNull
  public final LinearLayout llIdentifier;

  @NonNull
  public final LinearLayout llLoction;

  @NonNull
  public final LinearLayout llPhoto;

  @NonNull
  public final LinearLayout llVocie;

  @NonNull
  public final TitelCommonsBinding titelLayout;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvIdentifier;

  @NonNull
  public final TextView tvLoction;

  @NonNull
  public final TextView tvPhoto;

  @NonNull
  public final TextView tvVoice;

  /**
   * Argument order must match the call at the end of bind, since several parameters share a type
   * and a swap would still compile.
   */
  private ActPrivacyBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llAlbum,
      @NonNull LinearLayout llIdentifier, @NonNull LinearLayout llLoction,
      @NonNull LinearLayout llPhoto, @NonNull LinearLayout llVocie,
      @NonNull TitelCommonsBinding titelLayout, @NonNull TextView tvAlbum,
      @NonNull TextView tvIdentifier, @NonNull TextView tvLoction, @NonNull TextView tvPhoto,
      @NonNull TextView tvVoice) {
    this.rootView = rootView;
    this.llAlbum = llAlbum;
    this.llIdentifier = llIdentifier;
    this.llLoction = llLoction;
    this.llPhoto = llPhoto;
    this.llVocie = llVocie;
    this.titelLayout = titelLayout;
    this.tvAlbum = tvAlbum;
    this.tvIdentifier = tvIdentifier;
    this.tvLoction = tvLoction;
    this.tvPhoto = tvPhoto;
    this.tvVoice = tvVoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater ignores the root's layout_* attributes.
   */
  @NonNull
  public static ActPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves attaching to the branch below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.act_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPrivacyBinding bind(@NonNull View rootView) {
    // Written before each lookup so it always names the view being searched for when a check
    // breaks out.
    int id;
    missingId: {
      id = R.id.ll_album;
      LinearLayout llAlbum = ViewBindings.findChildViewById(rootView, id);
      if (llAlbum == null) {
        break missingId;
      }

      id = R.id.ll_identifier;
      LinearLayout llIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (llIdentifier == null) {
        break missingId;
      }

      id = R.id.ll_loction;
      LinearLayout llLoction = ViewBindings.findChildViewById(rootView, id);
      if (llLoction == null) {
        break missingId;
      }

      id = R.id.ll_photo;
      LinearLayout llPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llPhoto == null) {
        break missingId;
      }

      id = R.id.ll_vocie;
      LinearLayout llVocie = ViewBindings.findChildViewById(rootView, id);
      if (llVocie == null) {
        break missingId;
      }

      // Only the binding built from this view is stored, so the raw view is held in a local.
      id = R.id.titel_layout;
      View titelLayout = ViewBindings.findChildViewById(rootView, id);
      if (titelLayout == null) {
        break missingId;
      }
      TitelCommonsBinding binding_titelLayout = TitelCommonsBinding.bind(titelLayout);

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_identifier;
      TextView tvIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentifier == null) {
        break missingId;
      }

      id = R.id.tv_loction;
      TextView tvLoction = ViewBindings.findChildViewById(rootView, id);
      if (tvLoction == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.tv_voice;
      TextView tvVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvVoice == null) {
        break missingId;
      }

      // Reached after all eleven lookups; a root that is not a LinearLayout fails the cast with
      // ClassCastException.
      return new ActPrivacyBinding((LinearLayout) rootView, llAlbum, llIdentifier, llLoction,
          llPhoto, llVocie, binding_titelLayout, tvAlbum, tvIdentifier, tvLoction, tvPhoto,
          tvVoice);
    }
    // Example: if tv_photo were missing, the five LinearLayouts, the title and the first three
    // text views are found first, and the message ends with id/tv_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
