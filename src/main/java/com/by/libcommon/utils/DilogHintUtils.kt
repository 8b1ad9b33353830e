/*
 * Builds and shows a confirmation dialog from the dilog_hint layout, with a title, an optional
 * subtitle, a confirm button and a cancel button. Arguments decide the text, the confirm button's
 * colours and whether the user can dismiss it. The confirm button runs the callback and then
 * closes the dialog. The window is padded, sized to the screen width and anchored to the bottom
 * only after show() has been called.
 */
package com.by.libcommon.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.by.libcommon.R

object DilogHintUtils {
    /**
     * s sets the title and sublit the subtitle. determineText and ceanlText replace the button
     * labels only when they are non-empty, so otherwise the layout's own text stays. i styles the
     * confirm button. When z is true, the cancel button dismisses the dialog. When z is false, the
     * cancel button is hidden and the dialog is made non-cancelable, so only confirm can close it.
     */
    @SuppressLint("CutPasteId")
    fun showDilog(context: Context?, s: String?, sublit: String? = "", determineText: String = "", ceanlText: String? = "", i: Int = 0, z: Boolean = true, determineListener: () -> Unit) {
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(R.layout.dilog_hint, null)
        // dialog stays null when context is null, which is why the setup calls below go through
        // safe calls.
        var dialog: AlertDialog? = null
        if (context != null) {
            dialog = AlertDialog.Builder(context, R.style.Dialog).create()
        }
        dialog?.setView(view)
        val onclear: TextView = view.findViewById(R.id.clear)
        if (z) {
            onclear.setOnClickListener {
                dialog?.dismiss()
            }
        } else {
            dialog?.setCancelable(false)
            // 不可取消时拦截搜索键（84）
            dialog?.setOnKeyListener { dialog, keyCode, event ->
                if (keyCode == 84) {
                    true;
                } else false
            }
            // With the cancel button gone and cancelling disabled, the confirm button is the only
            // way out.
            onclear.visibility = View.GONE
        }
        if (!CommonUtils.getInstance().isStringEmpty(ceanlText)) {
            onclear.text = ceanlText
        }
        if (!CommonUtils.getInstance().isStringEmpty(determineText)) {
            view.findViewById<TextView>(R.id.determine).setText(determineText)
        }
        // Only 1 and 2 restyle the confirm button: for example, i = 2 gives the red background
        // with red text. Any other value keeps the layout's default look.
        when (i) {
            1 -> {
                val determine = view.findViewById<TextView>(R.id.determine);
                determine.setBackgroundResource(R.drawable.button_zhu_qian_8);
                determine.setTextColor(ContextCompat.getColor(context!!, R.color.zhu));
            }
            2 -> {
                val determine = view.findViewById<TextView>(R.id.determine);
                determine.setBackgroundResource(R.drawable.button_red_qian_8);
                determine.setTextColor(ContextCompat.getColor(context!!, R.color.red));
            }
            else -> {
            }

        }
        if (!CommonUtils.getInstance().isStringEmpty(s)) {
            view.findViewById<TextView>(R.id.hint_titel).setText(s)
        }

        // An empty subtitle is set to GONE rather than blank, so it takes no space in the dialog.
        if (!CommonUtils.getInstance().isStringEmpty(sublit)) {
            view.findViewById<TextView>(R.id.hint_sublit).setText(sublit)
        } else {
            view.findViewById<TextView>(R.id.hint_sublit).visibility = View.GONE
        }
        // The callback runs before dismiss(), so it executes while the dialog is still open.
        view.findViewById<TextView>(R.id.determine).setOnClickListener {
            determineListener.invoke()
            dialog?.dismiss()
        };
        // context must be an Activity: it is used both to check isFinishing and to read the
        // dimension resources.
        val mContext: Activity = context as Activity;
        // Showing is skipped while the activity is finishing.
        if (!mContext.isFinishing) {
            dialog?.show()
        }
        val window: Window? = dialog!!.window
        // The decor view gets dp_16 of padding on the left and right, dp_24 at the bottom and none
        // on top, so the dialog sits inset above the bottom edge.
        window!!.decorView.setPadding(mContext.resources.getDimension(R.dimen.dp_16).toInt(), 0, mContext.resources.getDimension(R.dimen.dp_16).toInt(), mContext.resources.getDimension(R.dimen.dp_24).toInt());
        // The width is the full screen width from StatusBar; the height wraps the content.
        window.setLayout(StatusBar.getScreenWidth(context), WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.mystyle)

    }

}
