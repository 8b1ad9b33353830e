/*
 * A RecyclerView whose rows can be dragged left to reveal their last child, such as a delete
 * button. ACTION_DOWN picks the row under the finger and snaps any other opened row shut. A mainly
 * horizontal move past touch slop is intercepted, and onTouchEvent then scrolls that row between 0
 * and the last child's width. On release a Scroller animates the row fully open or closed, with
 * computeScroll applying each frame, and closeMenu animates the current row shut.
 */
package com.telvivo.copilot.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Scroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * 侧滑删除的 RecyclerView：条目向左滑出最后一个子 View（删除按钮），再点别处收回
 */
class SlideRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attrs, defStyle) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private val scroller = Scroller(context)
    /**
     * Created on first use and released on up or cancel.
     */
    private var velocityTracker: VelocityTracker? = null
    /**
     * Row being slid or left open; it is replaced on each down.
     */
    private var flingView: ViewGroup? = null
    private var lastX = 0f
    private var firstX = 0f
    private var firstY = 0f
    /**
     * Width of the row's last child; it is 0 when the row has fewer than two children, and then
     * sliding never starts.
     */
    private var menuWidth = 0
    private var sliding = false

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val x = e.x
        val y = e.y
        obtainVelocity(e)
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                // A new touch stops any running open or close animation at its current offset.
                if (!scroller.isFinished) scroller.abortAnimation()
                firstX = x; firstY = y; lastX = x
                val touched = findChild(x.toInt(), y.toInt())
                // Touching another row closes the open one at once, without animation.
                if (flingView != null && touched != flingView && flingView!!.scrollX != 0) {
                    flingView!!.scrollTo(0, 0)
                }
                flingView = touched
                menuWidth = flingView?.let { if (it.childCount > 1) it.getChildAt(it.childCount - 1).width else 0 } ?: 0
            }
            MotionEvent.ACTION_MOVE -> {
                velocityTracker?.computeCurrentVelocity(1000)
                val dx = abs(x - firstX)
                // Intercepts only when the horizontal distance exceeds both the slop and the
                // vertical distance, so vertical drags still scroll the list.
                if (menuWidth > 0 && dx > touchSlop && dx > abs(y - firstY)) {
                    sliding = true
                    // Returning true sends the rest of the gesture to onTouchEvent.
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> releaseVelocity()
        }
        return super.onInterceptTouchEvent(e)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        if (sliding && flingView != null) {
            obtainVelocity(e)
            val view = flingView!!
            when (e.action) {
                MotionEvent.ACTION_MOVE -> {
                    // A leftward move gives a positive dx, which raises scrollX and opens the row.
                    val dx = (lastX - e.x).toInt()
                    // Clamped to the menu; for example, menuWidth 200, scrollX 180 and dx 50 give
                    // 200.
                    val target = (view.scrollX + dx).coerceIn(0, menuWidth)
                    view.scrollTo(target, 0)
                    lastX = e.x
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    velocityTracker?.computeCurrentVelocity(1000)
                    val vx = velocityTracker?.xVelocity ?: 0f
                    // A fling faster than 600 px/s decides by direction, and leftward opens;
                    // otherwise the row opens when at least half is shown, e.g. 100 of 200.
                    val open = if (abs(vx) > 600) vx < 0 else view.scrollX >= menuWidth / 2
                    val end = if (open) menuWidth else 0
                    // Animates over 200ms from the current offset to the chosen end.
                    scroller.startScroll(view.scrollX, 0, end - view.scrollX, 0, 200)
                    invalidate()
                    // Clears the slide, so the next gesture must again pass interception.
                    sliding = false
                    releaseVelocity()
                }
            }
            return true
        }
        return super.onTouchEvent(e)
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Applies one animation frame to flingView; invalidate keeps frames coming until the
            // Scroller finishes.
            flingView?.scrollTo(scroller.currX, 0)
            invalidate()
        }
    }

    /** 收起已滑开的条目 */
    fun closeMenu() {
        val view = flingView ?: return
        if (view.scrollX != 0) {
            scroller.startScroll(view.scrollX, 0, -view.scrollX, 0, 200)
            invalidate()
        }
    }

    private fun findChild(x: Int, y: Int): ViewGroup? {
        val frame = Rect()
        // Searches from the last-drawn child, so overlapping views resolve to the top one.
        for (i in childCount - 1 downTo 0) {
            val child: View = getChildAt(i)
            if (child.visibility == View.VISIBLE) {
                child.getHitRect(frame)
                // A row that is not a ViewGroup gives null and cannot slide.
                if (frame.contains(x, y)) return child as? ViewGroup
            }
        }
        return null
    }

    private fun obtainVelocity(e: MotionEvent) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain()
        velocityTracker?.addMovement(e)
    }

    private fun releaseVelocity() {
        velocityTracker?.clear()
        velocityTracker?.recycle()
        velocityTracker = null
    }
}
