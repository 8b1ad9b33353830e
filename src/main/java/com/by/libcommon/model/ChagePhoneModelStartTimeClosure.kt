/*
 * Drives the resend countdown on the model's getCode view, ticking once per second. Each tick sets
 * isTimeing, disables and greys the button, and shows the seconds left. On finish it clears
 * isTimeing, restores the resend text and the zhu color, and enables the button again.
 */
package com.by.libcommon.model

import android.annotation.SuppressLint
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.by.libcommon.R

class ChagePhoneModelStartTimeClosure(timeMillis: Long,
                                      private val chagePhoneModel: ChagePhoneModel
) : CountDownTimer(timeMillis, 1000L) {

    override fun onFinish() {
        chagePhoneModel.isTimeing = false
        chagePhoneModel.mDataBinding?.getCode?.text =chagePhoneModel.mConText!!.getString(R.string.resend)
        chagePhoneModel.mDataBinding?.getCode?.isEnabled = true
        chagePhoneModel.mDataBinding?.getCode?.setTextColor(ContextCompat.getColor(chagePhoneModel.mConText!!,R.color.zhu))
    }

    @SuppressLint("SetTextI18n")
    override fun onTick(millisUntilFinished: Long) {
        chagePhoneModel.isTimeing = true
        chagePhoneModel.mDataBinding?.getCode?.isEnabled = false
        chagePhoneModel.mDataBinding?.getCode?.setTextColor(ContextCompat.getColor(chagePhoneModel.mConText!!,R.color.b1b2b2))
        // Integer division drops the remainder, so 42500 ms shows 42s.
        chagePhoneModel.mDataBinding?.getCode?.text = "已发送(" + millisUntilFinished / 1000 + "s)"
    }

}
