/*
 * Shows toasts centered on screen, using a custom TextView with white text on the
 * button_color_black_pading background instead of the default toast layout. All three methods
 * build the same view. They differ only in whether they take a string or a string resource, and in
 * duration.
 */
package com.by.libcommon.utils

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import com.by.libcommon.R

object ZToast {
    fun showToast(context: Context?, msg: String?) {
        val toast: Toast = Toast(context)
        val textView=TextView(context)
        textView.setBackgroundResource(R.drawable.button_color_black_pading)
        textView.setTextColor(context!!.resources.getColor(R.color.color_white))
        textView.text=msg
        toast.setGravity(Gravity.CENTER, 0, 0)

        toast.view=textView
        toast.show()
    }
    fun showToast(context: Context, msg: Int) {
        val toast: Toast = Toast(context)
        val textView=TextView(context)
        textView.setBackgroundResource(R.drawable.button_color_black_pading)
        textView.setTextColor(context.resources.getColor(R.color.color_white))
        // Resolves msg as a string resource id before showing it.
        textView.text=context.getString(msg)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.view=textView
        toast.show()
    }
    fun showToastLong(context: Context, msg: String?) {
        val toast: Toast = Toast(context)
        val textView=TextView(context)
        textView.setBackgroundResource(R.drawable.button_color_black_pading)
        textView.setTextColor(context.resources.getColor(R.color.color_white))
        textView.text=msg
        toast.setGravity(Gravity.CENTER, 0, 0)
        // The other two methods keep the Toast default short duration.
        toast.duration=Toast.LENGTH_LONG
        toast.view=textView
        toast.show()
    }
}
