/*
 * A typed holder for the activity_vip layout. It exposes the LinearLayout root, two RecyclerViews,
 * several text and image views, and two included layouts, each wrapped in its own binding. inflate
 * creates the layout and delegates to bind. bind resolves the fourteen required children in a
 * fixed order, then either returns a fully populated instance or throws on the first child that is
 * absent. All fields are final and set in the constructor, so callers can use them without null
 * checks.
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
import com.by.libcommon.databinding.TitelCommonsBinding;

public final class ActivityVipBinding implements ViewBinding {
    @NonNull
    public final LinearLayout goXieyi;
    /**
     * The binding of the included hint layout, produced by LayoutVipHintBinding.bind. Its inner
     * views are reached through this object rather than through fields here.
     */
    @NonNull
    public final LayoutVipHintBinding hint;
    @NonNull
    public final ImageView img;
    @NonNull
    public final ImageView ivVip;
    /**
     * recyclerView and roleRecyclerView are two distinct RecyclerViews, found under recycler_view
     * and role_recycler_view respectively.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView roleRecyclerView;
    /**
     * Kept private and exposed only through getRoot, which returns the same LinearLayout that was
     * passed to the constructor.
     */
    @NonNull
    private final LinearLayout rootView;
    /**
     * The binding of the included title layout, built by TitelCommonsBinding.bind.
     */
    @NonNull
    public final TitelCommonsBinding titelLayout;
    @NonNull
    public final LinearLayout toLogin;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvQuanyi;
    @NonNull
    public final TextView tvSublne;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvYu;
    @NonNull
    public final LinearLayout vipBg;

    /**
     * Private, so instances come only from bind after every view has been checked as non-null. The
     * parameter order differs from the field order, so match arguments by name when editing.
     */
    private ActivityVipBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout goXieyi, @NonNull LayoutVipHintBinding hint, @NonNull ImageView img, @NonNull ImageView ivVip, @NonNull RecyclerView recyclerView, @NonNull RecyclerView roleRecyclerView, @NonNull TitelCommonsBinding titelLayout, @NonNull LinearLayout toLogin, @NonNull TextView tvName, @NonNull TextView tvQuanyi, @NonNull TextView tvSublne, @NonNull TextView tvSubmit, @NonNull TextView tvYu, @NonNull LinearLayout vipBg) {
        this.rootView = rootView;
        this.goXieyi = goXieyi;
        this.hint = hint;
        this.img = img;
        this.ivVip = ivVip;
        this.recyclerView = recyclerView;
        this.roleRecyclerView = roleRecyclerView;
        this.titelLayout = titelLayout;
        this.toLogin = toLogin;
        this.tvName = tvName;
        this.tvQuanyi = tvQuanyi;
        this.tvSublne = tvSublne;
        this.tvSubmit = tvSubmit;
        this.tvYu = tvYu;
        this.vipBg = vipBg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attach set to false so the parent only lends layout params. If
        // attachToParent is true, the view is then added to viewGroup, which must not be null in
        // that case.
        View view = layoutInflater.inflate(R.layout.activity_vip, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityVipBinding bind(@NonNull View view) {
        // Holds the id currently looked up so a missing view can be reported by name
        int id = R.id.go_xieyi;
        // The lookups are nested, so each runs only when all earlier ones succeeded. Reordering
        // them changes which missing id is reported first when several are absent.
        LinearLayout goXieyi = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (goXieyi != null) {
            id = R.id.hint;
            View hintView = ViewBindings.findChildViewById(view, id);
            if (hintView != null) {
                // The included root is found here by id. Its inner views are bound by
                // LayoutVipHintBinding.bind before the remaining lookups continue.
                LayoutVipHintBinding hint = LayoutVipHintBinding.bind(hintView);
                id = R.id.img;
                ImageView img = (ImageView) ViewBindings.findChildViewById(view, id);
                if (img != null) {
                    id = R.id.iv_vip;
                    ImageView ivVip = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (ivVip != null) {
                        id = R.id.recycler_view;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (recyclerView != null) {
                            id = R.id.role_recycler_view;
                            RecyclerView roleRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                            if (roleRecyclerView != null) {
                                id = R.id.titel_layout;
                                View titelLayoutView = ViewBindings.findChildViewById(view, id);
                                if (titelLayoutView != null) {
                                    TitelCommonsBinding titelLayout = TitelCommonsBinding.bind(titelLayoutView);
                                    id = R.id.to_login;
                                    LinearLayout toLogin = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (toLogin != null) {
                                        id = R.id.tv_name;
                                        TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (tvName != null) {
                                            id = R.id.tv_quanyi;
                                            TextView tvQuanyi = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (tvQuanyi != null) {
                                                id = R.id.tv_sublne;
                                                TextView tvSublne = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (tvSublne != null) {
                                                    id = R.id.tv_submit;
                                                    TextView tvSubmit = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (tvSubmit != null) {
                                                        id = R.id.tv_yu;
                                                        // Views are cast without a type check, so a layout
                                                        // that gives an id a different widget class throws
                                                        // ClassCastException here rather than the
                                                        // NullPointerException below.
                                                        TextView tvYu = (TextView) ViewBindings.findChildViewById(view, id);
                                                        if (tvYu != null) {
                                                            id = R.id.vip_bg;
                                                            LinearLayout vipBg = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                            if (vipBg != null) {
                                                                // The root itself is cast to LinearLayout, so bind
                                                                // accepts only a view whose root has that type.
                                                                return new ActivityVipBinding((LinearLayout) view, goXieyi, hint, img, ivVip, recyclerView, roleRecyclerView, titelLayout, toLogin, tvName, tvQuanyi, tvSublne, tvSubmit, tvYu, vipBg);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from whichever check failed, and id keeps that lookup's value. For example, if
        // tv_submit were absent, the message would end with the resource name of R.id.tv_submit.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
