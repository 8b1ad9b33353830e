/*
 * Adds titled gaps above each group in a list backed by NewHandAdapter. getItemOffsets reserves
 * dp_40 above each row the adapter marks as a group's first row, and onDraw writes the group name
 * there in bold black text. Because it draws in onDraw, the text sits beneath the rows, and the
 * headers scroll with the list rather than sticking.
 */
package com.telvivo.copilot.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvivo.copilot.R
import com.telvivo.copilot.adapter.NewHandAdapter

/** 新手模式分组标题：每组第一行上方画出组名 */
class NewHandDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val headerHeight = context.resources.getDimensionPixelSize(R.dimen.dp_40)
    private val padding = context.resources.getDimensionPixelSize(R.dimen.dp_16)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = context.resources.getDimension(R.dimen.sp_16)
        isFakeBoldText = true
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // With any other adapter, no space is reserved.
        val adapter = parent.adapter as? NewHandAdapter ?: return
        val position = parent.getChildAdapterPosition(view)
        if (position != RecyclerView.NO_POSITION && adapter.isGroupHeader(position)) {
            outRect.top = headerHeight
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? NewHandAdapter ?: return
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || !adapter.isGroupHeader(position)) continue
            // Places the text by its size: with headerHeight 120 and textSize 48, the baseline is
            // child.top - 36.
            val baseline = child.top - (headerHeight - paint.textSize) / 2
            // x is measured from the canvas's left edge, so the parent's padding is not added.
            c.drawText(adapter.getGroupName(position), padding.toFloat(), baseline, paint)
        }
    }
}
