/*
 * A typed holder for the adapter_equity layout: a LinearLayout root with a level image, a nested
 * RecyclerView and three text views. inflate builds the layout and hands it to bind. bind checks
 * the five children in order and returns only when all are present; otherwise it throws with the
 * name of the first missing id.
 */
package com.telvivo.vip.databinding;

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

import com.telvivo.vip.R;

public final class AdapterEquityBinding implements ViewBinding {
    @NonNull
    public final ImageView ivLevel;
    /**
     * A RecyclerView nested in this layout. It uses the same recycler_view id as other layouts
     * here, because the lookup only covers the children of the view passed to bind.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Private, and read through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvNormalTime;
    @NonNull
    public final TextView tvRoleName;
    @NonNull
    public final TextView tvVipTime;

    private AdapterEquityBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLevel, @NonNull RecyclerView recyclerView, @NonNull TextView tvNormalTime, @NonNull TextView tvRoleName, @NonNull TextView tvVipTime) {
        this.rootView = rootView;
        this.ivLevel = ivLevel;
        this.recyclerView = recyclerView;
        this.tvNormalTime = tvNormalTime;
        this.tvRoleName = tvRoleName;
        this.tvVipTime = tvVipTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterEquityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterEquityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false lets the parent set layout params without adding the view. The view is
        // added below only when attachToParent is true, which requires a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.adapter_equity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AdapterEquityBinding bind(@NonNull View view) {
        // Holds the id currently looked up so a missing view can be reported by name
        int id = R.id.iv_level;
        ImageView ivLevel = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivLevel != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.tv_normal_time;
                TextView tvNormalTime = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvNormalTime != null) {
                    id = R.id.tv_role_name;
                    TextView tvRoleName = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvRoleName != null) {
                        id = R.id.tv_vip_time;
                        TextView tvVipTime = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvVipTime != null) {
                            // Reached only after all five lookups succeed. The root cast requires
                            // a LinearLayout.
                            return new AdapterEquityBinding((LinearLayout) view, ivLevel, recyclerView, tvNormalTime, tvRoleName, tvVipTime);
                        }
                    }
                }
            }
        }
        // For example, a missing tv_role_name leaves id at R.id.tv_role_name, and that resource
        // name ends the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
