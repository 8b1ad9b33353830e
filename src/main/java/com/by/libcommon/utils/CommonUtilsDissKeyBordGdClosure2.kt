/*
 * Gesture listener that closes the keyboard for input on every scroll and single tap, like
 * CommonUtilsDissKeyBordGdClosure but with no extra callback.
 */
package com.by.libcommon.utils

import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.EditText

class CommonUtilsDissKeyBordGdClosure2(
        val mContext: Activity,
        val input: EditText?,
) : GestureDetector.SimpleOnGestureListener() {
    override fun onScroll(
        e1: MotionEvent,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        CallKitUtils.closeKeyBoard(mContext, input)
        // Returns the superclass result for scrolls, while onSingleTapUp always reports the tap as
        // handled.
        return super.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        CallKitUtils.closeKeyBoard(mContext, input)
        return true
    }

}
