/*
 * A typed holder for the views of the act_equity_comparison layout: a LinearLayout root with a
 * loading view, a RecyclerView, a refresh header, a refresh layout, an included title bar and a
 * FrameLayout. Callers get an instance from inflate, which builds the layout and then delegates to
 * bind, or from bind on a view that is already inflated. bind resolves every child once and fails
 * fast, so every instance that exists has all its fields set.
 */
package com.telvivo.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.vip.R;
import com.by.libcommon.databinding.TitelCommonsBinding;
import com.by.libcommon.view.LodingDataView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public final class ActEquityComparisonBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LodingDataView loading;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ClassicsHeader refresh;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * The binding of the included title layout, built by TitelCommonsBinding.bind on the included
     * root. Its own children are reached through this object.
     */
    @NonNull
    public final TitelCommonsBinding titelLayout;
    @NonNull
    public final FrameLayout zong;

    private ActEquityComparisonBinding(@NonNull LinearLayout rootView, @NonNull LodingDataView loading, @NonNull RecyclerView recyclerView, @NonNull ClassicsHeader refresh, @NonNull SmartRefreshLayout refreshLayout, @NonNull TitelCommonsBinding titelLayout, @NonNull FrameLayout zong) {
        this.rootView = rootView;
        this.loading = loading;
        this.recyclerView = recyclerView;
        this.refresh = refresh;
        this.refreshLayout = refreshLayout;
        this.titelLayout = titelLayout;
        this.zong = zong;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActEquityComparisonBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActEquityComparisonBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passes false so the parent only supplies layout params. Attaching happens below and only
        // on request, so attachToParent set to true needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.act_equity_comparison, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActEquityComparisonBinding bind(@NonNull View view) {
        // Holds the id currently looked up so a missing view can be reported by name
        int id = R.id.loading;
        // Each lookup runs only if the previous one succeeded. Each cast throws ClassCastException
        // if the layout gives this id a different view type.
        LodingDataView loading = (LodingDataView) ViewBindings.findChildViewById(view, id);
        if (loading != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.refresh;
                ClassicsHeader refresh = (ClassicsHeader) ViewBindings.findChildViewById(view, id);
                if (refresh != null) {
                    id = R.id.refresh_layout;
                    SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, id);
                    if (refreshLayout != null) {
                        id = R.id.titel_layout;
                        View titelLayoutView = ViewBindings.findChildViewById(view, id);
                        if (titelLayoutView != null) {
                            TitelCommonsBinding titelLayout = TitelCommonsBinding.bind(titelLayoutView);
                            id = R.id.zong;
                            FrameLayout zong = (FrameLayout) ViewBindings.findChildViewById(view, id);
                            if (zong != null) {
                                // The root is cast to LinearLayout, so bind works only on a view
                                // whose root has that type.
                                return new ActEquityComparisonBinding((LinearLayout) view, loading, recyclerView, refresh, refreshLayout, titelLayout, zong);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, and id still holds the id that failed. For
        // example, a missing refresh_layout leaves id at R.id.refresh_layout, and the message
        // names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
