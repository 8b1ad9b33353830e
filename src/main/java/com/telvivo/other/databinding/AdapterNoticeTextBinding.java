/*
 * Binds the adapter_notice_text layout, whose root is itself a single TextView. No child lookups
 * are needed, and bind just casts the root. That TextView is held both as the private root
 * returned by getRoot and as the public zong field.
 */
package com.telvivo.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telvivo.other.R;

public final class AdapterNoticeTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView zong;

  private AdapterNoticeTextBinding(@NonNull TextView rootView, @NonNull TextView zong) {
    this.rootView = rootView;
    this.zong = zong;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNoticeTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNoticeTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same inflate pattern: the root comes back unattached and is added to parent only on request,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_notice_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNoticeTextBinding bind(@NonNull View rootView) {
    // A null argument fails at once with the message rootView, before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView, for example if it is
    // wrapped in a container.
    TextView zong = (TextView) rootView;

    return new AdapterNoticeTextBinding((TextView) rootView, zong);
  }
}
