/*
 * Supplies the views for a FlowLayout and lets data changes trigger a rebuild of its children.
 */
package com.by.libcommon.view;

import android.content.Context;
import android.view.View;

/** FlowLayout 的数据适配器 */
public abstract class FlowLayoutAdapter {
    private FlowLayout flowLayout;

    public abstract View createView(Context context, FlowLayout parent, int position);

    public abstract int getItemCount();

    void attach(FlowLayout flowLayout) {
        this.flowLayout = flowLayout;
    }

    /** 数据变化后重新生成子 View */
    public void notifyChange() {
        // Does nothing until setAdapter has attached a layout.
        if (flowLayout != null) {
            flowLayout.refresh();
        }
    }
}
