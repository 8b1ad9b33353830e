/*
 * A GridLayoutManager that reports no vertical scrolling, so the RecyclerView does not scroll
 * vertically by itself.
 */
package com.by.libcommon.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/** 嵌在滚动布局里的网格：不自己滚动，高度随内容 */
class FullyGridLayoutManager(context: Context?, spanCount: Int, orientation: Int, reverseLayout: Boolean) :
    GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    override fun canScrollVertically(): Boolean = false
}
