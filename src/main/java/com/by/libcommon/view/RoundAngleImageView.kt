/*
 * Draws the image clipped to a rounded rectangle whose corner radii come from the roundWidth and
 * roundHeight attributes.
 */
package com.by.libcommon.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.by.libcommon.R

/** 圆角图片，圆角大小为 roundWidth / roundHeight */
class RoundAngleImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {
    private var roundWidth = 0f
    private var roundHeight = 0f
    private val path = Path()

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.RoundAngleImageView)
        roundWidth = a.getDimension(R.styleable.RoundAngleImageView_roundWidth, 0f)
        // Both radii default to 0, which leaves square corners.
        roundHeight = a.getDimension(R.styleable.RoundAngleImageView_roundHeight, 0f)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        path.reset()
        // The path is rebuilt from the current size on every draw, so the clip follows size
        // changes. roundWidth is the x radius and roundHeight is the y radius.
        path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), roundWidth, roundHeight, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(path)
        super.onDraw(canvas)
        canvas.restore()
    }
}
