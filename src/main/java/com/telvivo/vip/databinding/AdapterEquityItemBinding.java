/*
 * A typed holder for the adapter_equity_item layout: a LinearLayout root holding two images, three
 * text views and an inner LinearLayout. inflate builds the layout and passes it to bind. bind
 * looks up the six children in order, then either returns a fully set instance or throws naming
 * the first id that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvivo.vip.R;

public final class AdapterEquityItemBinding implements ViewBinding {
    /**
     * ivYes and ivYesYellow are separate image views with their own ids. Likewise, tvNoe and
     * tvNoYellow are distinct text views.
     */
    @NonNull
    public final ImageView ivYes;
    @NonNull
    public final ImageView ivYesYellow;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvNoYellow;
    @NonNull
    public final TextView tvNoe;
    /**
     * An inner LinearLayout found by the zong id, separate from the root returned by getRoot. The
     * same id is bound as a FrameLayout for act_equity_comparison, so its type depends on the
     * layout being bound.
     */
    @NonNull
    public final LinearLayout zong;

    private AdapterEquityItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivYes, @NonNull ImageView ivYesYellow, @NonNull TextView tvName, @NonNull TextView tvNoYellow, @NonNull TextView tvNoe, @NonNull LinearLayout zong) {
        this.rootView = rootView;
        this.ivYes = ivYes;
        this.ivYesYellow = ivYesYellow;
        this.tvName = tvName;
        this.tvNoYellow = tvNoYellow;
        this.tvNoe = tvNoe;
        this.zong = zong;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AdapterEquityItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static AdapterEquityItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only lends layout params. The view joins viewGroup below when attachToParent
        // is true, so that case needs viewGroup to be non-null.
        View view = layoutInflater.inflate(R.layout.adapter_equity_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AdapterEquityItemBinding bind(@NonNull View view) {
        // Holds the id currently looked up so a missing view can be reported by name
        int id = R.id.iv_yes;
        ImageView ivYes = (ImageView) ViewBindings.findChildViewById(view, id);
        if (ivYes != null) {
            id = R.id.iv_yes_yellow;
            ImageView ivYesYellow = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivYesYellow != null) {
                id = R.id.tv_name;
                TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvName != null) {
                    id = R.id.tv_no_yellow;
                    TextView tvNoYellow = (TextView) ViewBindings.findChildViewById(view, id);
                    if (tvNoYellow != null) {
                        id = R.id.tv_noe;
                        TextView tvNoe = (TextView) ViewBindings.findChildViewById(view, id);
                        if (tvNoe != null) {
                            id = R.id.zong;
                            // Cast to LinearLayout here, unlike the FrameLayout cast for the same
                            // id in ActEquityComparisonBinding.bind. Each binding must match the
                            // view types of its own layout.
                            LinearLayout zong = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (zong != null) {
                                return new AdapterEquityItemBinding((LinearLayout) view, ivYes, ivYesYellow, tvName, tvNoYellow, tvNoe, zong);
                            }
                        }
                    }
                }
            }
        }
        // id holds the lookup that failed, for example R.id.tv_noe if that text view is missing.
        // Its resource name completes the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
