/*
 * A ViewPager whose swipe paging can be switched off at runtime.
 */
package com.by.libcommon.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** 可关闭左右滑动的 ViewPager */
class CustomViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewPager(context, attrs) {
    private var slidingEnable = true

    fun setSlidingEnable(enable: Boolean) {
        slidingEnable = enable
    }

    /**
     * When disabled, both touch hooks return false before calling super, so the pager never
     * intercepts or consumes a gesture and touches go on to the children.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        slidingEnable && super.onInterceptTouchEvent(ev)

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean = slidingEnable && super.onTouchEvent(ev)
}
