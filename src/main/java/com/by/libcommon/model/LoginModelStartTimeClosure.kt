/*
 * A countdown for the get-code button. It ticks every 1000 ms, keeping the button disabled and
 * grey while it shows the seconds left. When it finishes, it re-enables the button with the resend
 * text in the zhu color. The model's isTimeing flag is true from the first tick until the
 * countdown finishes.
 */
package com.by.libcommon.model

import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.by.libcommon.R

class LoginModelStartTimeClosure(
    millisInFuture: Long,
    private val model: LoginModel
) :
    CountDownTimer(millisInFuture, 1000) {
    override fun onFinish() {
        // Cleared here and set again on each tick, so isTimeing stays true for the whole
        // countdown.
        model.isTimeing = false
        model.mDataBinding?.getCode?.text =
            model.mConText!!.getString(R.string.resend)
        model.mDataBinding?.getCode?.isEnabled = true
        model.mDataBinding
            ?.getCode?.setTextColor(
                ContextCompat.getColor(
                    model.mConText!!,
                    R.color.zhu
                )
            )
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        model.isTimeing = true
        model.mDataBinding?.getCode?.isEnabled = false
        model.mDataBinding?.getCode?.setTextColor(
            ContextCompat.getColor(
                model!!.mConText!!,
                R.color.b1b2b2
            )
        )
        // Integer division truncates the seconds, so 59400 ms shows as 59s.
        model.mDataBinding?.getCode?.text =
            "已发送(" + millisUntilFinished / 1000 + "s)"
    }
}
