/*
 * A typed holder for the act_points layout, which binds only its LinearLayout root and an included
 * title bar. inflate builds the layout and passes it to bind, which looks up the title view once
 * and throws if it is absent.
 */
package com.telvivo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.vip.R;
import com.by.libcommon.databinding.TitelCommonsBinding;

public final class ActPointsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TitelCommonsBinding titelLayout;

    private ActPointsBinding(@NonNull LinearLayout rootView, @NonNull TitelCommonsBinding titelLayout) {
        this.rootView = rootView;
        this.titelLayout = titelLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActPointsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActPointsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params here. The view is added to viewGroup below when
        // attachToParent is true, and that case needs viewGroup to be non-null.
        View view = layoutInflater.inflate(R.layout.act_points, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActPointsBinding bind(@NonNull View view) {
        int id = R.id.titel_layout;
        View titelLayoutView = ViewBindings.findChildViewById(view, id);
        if (titelLayoutView != null) {
            // The included title view is wrapped in its own binding. The root must be a
            // LinearLayout, or the cast fails.
            return new ActPointsBinding((LinearLayout) view, TitelCommonsBinding.bind(titelLayoutView));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
