/*
 * Wraps the adpter_chat_history1 layout, whose root LinearLayout contains a SlideRecyclerView with
 * the id recyclerView. inflate builds the tree and bind resolves that one child, so the binding's
 * recyclerView and zong are always non-null.
 */
package com.telvivo.copilot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.copilot.R;
import com.telvivo.copilot.view.SlideRecyclerView;

public final class AdpterChatHistory1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SlideRecyclerView recyclerView;

  @NonNull
  public final LinearLayout zong;

  private AdpterChatHistory1Binding(@NonNull LinearLayout rootView,
      @NonNull SlideRecyclerView recyclerView, @NonNull LinearLayout zong) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.zong = zong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdpterChatHistory1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdpterChatHistory1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root; parent only contributes LayoutParams,
    // and addView below does any attaching and needs parent non-null.
    View root = inflater.inflate(R.layout.adpter_chat_history1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdpterChatHistory1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The view under this id must be a SlideRecyclerView; a plain RecyclerView there throws
      // ClassCastException on assignment.
      SlideRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      LinearLayout zong = (LinearLayout) rootView;

      return new AdpterChatHistory1Binding((LinearLayout) rootView, recyclerView, zong);
    }
    // Reached only after the break; turns the recyclerView id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
