/*
 * Draws date-group headers for a chat-history RecyclerView. getItemOffsets reserves headerHeight
 * above each row the adapter marks as a group's first row, and onDrawOver paints a white band with
 * the group name in that gap. The topmost visible child always gets its group's header pinned at
 * the top, and that header is pushed up when the next group's first row reaches it. Group lookups
 * go through two open methods, so a subclass can read another adapter type.
 */
package com.telvivo.copilot.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvivo.copilot.adapter.ChatHistoryAdapter

/**
 * 历史记录按日期分组的吸顶标题：组的第一行上方留出标题高度并画出组名，最上面一组的标题吸顶
 */
open class HistoryChatDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val metrics = context.resources.displayMetrics
    /**
     * 32dp in pixels; at density 3.0 this is 96px.
     */
    protected val headerHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, metrics).toInt()
    private val paddingLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, metrics)
    private val bgPaint = Paint().apply { color = Color.WHITE }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#999999")
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, metrics)
    }

    /** 该位置是否是一组的第一行 */
    protected open fun isGroupHeader(adapter: RecyclerView.Adapter<*>?, position: Int): Boolean =
        (adapter as? ChatHistoryAdapter)?.isGroupHeader(position) ?: false

    /**
     * Returns null for rows the adapter cannot name, and onDrawOver skips those rows.
     */
    protected open fun getGroupName(adapter: RecyclerView.Adapter<*>?, position: Int): String? =
        (adapter as? ChatHistoryAdapter)?.getGroupName(position)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // NO_POSITION occurs for views that are being removed or are not yet bound.
        if (position != RecyclerView.NO_POSITION && isGroupHeader(parent.adapter, position)) {
            outRect.top = headerHeight
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            // Skips children whose position is out of range after a data change.
            if (position == RecyclerView.NO_POSITION || position >= adapter.itemCount) continue
            val name = getGroupName(adapter, position) ?: continue
            if (i == 0) {
                // 吸顶：下一组的标题顶上来时往上推
                var bottom = maxOf(headerHeight, child.top)
                // When the next row starts a new group and this child's bottom is higher, the
                // header follows the child out; for example, child.bottom 60 draws it at -36..60.
                if (position + 1 < adapter.itemCount && isGroupHeader(adapter, position + 1) && child.bottom < bottom) {
                    bottom = child.bottom
                }
                drawHeader(c, left, bottom - headerHeight, right, bottom, name)
            } else if (isGroupHeader(adapter, position)) {
                // Every other group's first row gets its header in the gap that getItemOffsets
                // reserved.
                drawHeader(c, left, child.top - headerHeight, right, child.top, name)
            }
        }
    }

    private fun drawHeader(c: Canvas, left: Int, top: Int, right: Int, bottom: Int, name: String) {
        c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), bgPaint)
        val fm = textPaint.fontMetrics
        // fm.top is negative and fm.bottom positive, so this centres the glyphs in the band; for
        // example, height 96, top -30 and bottom 8 give a baseline at top + 59.
        val baseline = top + (headerHeight - fm.bottom - fm.top) / 2
        c.drawText(name, left + paddingLeft, baseline, textPaint)
    }
}
