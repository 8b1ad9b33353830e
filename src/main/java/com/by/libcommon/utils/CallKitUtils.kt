package com.by.libcommon.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object CallKitUtils {

    /** 收起软键盘 */
    @JvmStatic
    fun closeKeyBoard(context: Context?, view: View?) {
        if (context == null || view == null) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }
}
