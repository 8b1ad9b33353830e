package com.by.libcommon.utils

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.by.libcommon.activity.LoginActivity

object CallKitUtils {

    /** 收起软键盘 */
    @JvmStatic
    fun closeKeyBoard(context: Context?, view: View?) {
        if (context == null || view == null) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }

    /** 打开登录页 */
    @JvmStatic
    fun showLogingActivity(context: Context) {
        context.startActivity(Intent(context, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
