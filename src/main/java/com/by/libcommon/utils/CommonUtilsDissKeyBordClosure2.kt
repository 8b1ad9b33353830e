/*
 * Touch handling like CommonUtilsDissKeyBordClosure but with no violatingListener: each non-null
 * event closes the keyboard for input and is passed to gd, whose result is returned.
 */
package com.by.libcommon.utils

import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.EditText

class CommonUtilsDissKeyBordClosure2(
        val mContext: Activity,
        val input: EditText?,
        val gd: GestureDetector,
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return try {
            if (event != null) {
                CallKitUtils.closeKeyBoard(
                    mContext,
                    input
                )
                gd.onTouchEvent(event)
            } else {
                false
            }
        } catch (exc: Exception) {
            // Any exception yields false, so the event counts as not consumed.
            false
        }
    }
}
