/*
 * Vertical layout that animates between showing only its first child and showing all children.
 * onMeasure adds up child heights, margins and padding, then interpolates the measured height by
 * animPercent. toggle flips isOpen, and startAnim drives animPercent from 0 to 1, with each step
 * calling requestLayout.
 */
package com.by.libcommon.view

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * 可以自由展开，收起的控件
 *
 *
 */
class ExpandLinearLayout : LinearLayout {
    var isOpen: Boolean = true  //默认展开状态
    private var firstChildHeight: Int = 0 //第一个子view的高度
    var allChildHeight: Int = 0 //全部子view的高度
    private var animPercent = 0f
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        initView()
    }

    /**
     * The animator reaches this setter by reflection through the property name "animPercent".
     * requestLayout makes onMeasure apply the new fraction.
     */
    fun setAnimPercent(progress: Float) {
        animPercent = progress
        requestLayout()
    }

    fun initView() {
        orientation = VERTICAL
        // Starting at 1 gives the full height for the current state without animating.
        setAnimPercent(1f)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        allChildHeight = 0
        firstChildHeight = 0
        if (childCount > 0) {
            for (i in 0 until childCount) {
                // Example: two children 100 and 50 px tall, no margins, and padding 10 on each
                // side. After child 0, firstChildHeight is 120, and the total ends at 170.
                allChildHeight += getChildAt(i).measuredHeight + ((getChildAt(i).layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                        ((getChildAt(i).layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0)
                if (i == 0) {
                    firstChildHeight = allChildHeight + paddingTop + paddingBottom
                }
                if (i == childCount - 1) {
                    allChildHeight += (paddingTop + paddingBottom)
                }
            }
            // Opening grows from the first-child height to the total; in the example, animPercent
            // 0.5 gives 120 + 25 = 145. Closing shrinks from the total in the same way.
            if (isOpen) {
                setMeasuredDimension(widthMeasureSpec, firstChildHeight + ((allChildHeight - firstChildHeight) * animPercent).toInt())
            } else {
                setMeasuredDimension(widthMeasureSpec, allChildHeight - ((allChildHeight - firstChildHeight) * animPercent).toInt())
            }
        }
    }

    fun toggle(): Boolean {
        isOpen = !isOpen
        startAnim()
        return isOpen
    }

    /**
     * Forces the open state and replays the expand animation even when the layout is already open.
     */
    fun toggle2() {
        isOpen = true
        startAnim()
    }

    /**
     * 开启动画
     */
    @SuppressLint("AnimatorKeep")
    fun startAnim() {
        val animator = ObjectAnimator.ofFloat(this, "animPercent", 0f, 1f)
        animator.duration = 500
        animator.start()
    }

}
