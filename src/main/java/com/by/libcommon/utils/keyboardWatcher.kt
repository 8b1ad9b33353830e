/*
 * Reports soft-keyboard show and hide by comparing the decor view's height with the bottom of the
 * visible window frame on each global layout. It registers itself when built, so destroy must be
 * called to unregister it and drop the listener.
 */
package com.by.libcommon.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/** 监听软键盘弹出与收起（根据可见区域高度变化） */
class keyboardWatcher(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    private val rootView: View = activity.window.decorView
    private var listener: OnKeyboardToggleListener? = null
    private var keyboardShown = false

    init {
        rootView.viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    fun setListener(listener: OnKeyboardToggleListener?) {
        this.listener = listener
    }

    override fun onGlobalLayout() {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val keyboardHeight = rootView.height - rect.bottom
        // A gap over a quarter of the root height counts as a keyboard. Example: height 2000 and
        // visible bottom 1200 give a gap of 800, which is above 500, so the keyboard is shown.
        val shown = keyboardHeight > rootView.height / 4
        if (shown != keyboardShown) {
            keyboardShown = shown
            if (shown) listener?.onKeyboardShown(keyboardHeight) else listener?.onKeyboardClosed()
        }
    }

    fun destroy() {
        rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        listener = null
    }

    interface OnKeyboardToggleListener {
        fun onKeyboardShown(keyboardHeight: Int)
        fun onKeyboardClosed()
    }
}
