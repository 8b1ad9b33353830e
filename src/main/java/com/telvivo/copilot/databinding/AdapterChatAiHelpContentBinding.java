/*
 * Wraps the adapter_chat_ai_help_content layout: one TextView found under a LinearLayout root,
 * with zong being that same root. The inflate overloads delegate to bind, which runs the single
 * lookup and builds the instance.
 */
package com.telvivo.copilot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.copilot.R;

public final class AdapterChatAiHelpContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * Refers to the same object as rootView, because bind takes it from the root by cast.
   */
  @NonNull
  public final LinearLayout zong;

  private AdapterChatAiHelpContentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull LinearLayout zong) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.zong = zong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatAiHelpContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChatAiHelpContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_chat_ai_help_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatAiHelpContentBinding bind(@NonNull View rootView) {
    // Records the id being looked up so the message below can name it if the lookup fails.
    int id;
    missingId: {
      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // No lookup is needed here, since the root serves as zong, so tv_content is the only view
      // that can be reported missing.
      LinearLayout zong = (LinearLayout) rootView;

      return new AdapterChatAiHelpContentBinding((LinearLayout) rootView, tvContent, zong);
    }
    // The break leaves id set to tv_content, the only possible failure, and it is resolved to a
    // resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
