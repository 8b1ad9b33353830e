/*
 * Counts down a recording's remaining time in 1 s ticks for a Recognize instance. Each tick adds
 * 1000 ms to vocieLength and, once 10 s or less remain, recolors the title and shows the seconds
 * left. On finish it calls disRecord(true), so the recording is sent.
 */
package com.telvivo.copilot.model

import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.telvivo.copilot.R
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.base.AppGlobalss
import com.by.libcommon.utils.ktxRunOnUi

class RecognizeInitDidStartRecordClosure1x2x1(private val recognize: Recognize, distanceTime: Long) : CountDownTimer(distanceTime, 1000) {
    override fun onFinish() {
        recognize.disRecord(true)
        cancel()
    }

    override fun onTick(millisUntilFinished: Long) {
        ktxRunOnUi {
            recognize.vocieLength += 1000
            LogUtils.e("开始计时")
            if (millisUntilFinished <= 10000) {
                recognize.tv_recording_title?.setTextColor(
                    ContextCompat.getColor(
                        AppGlobalss.application,
                        R.color.ffCC00
                    )
                )
                // Integer division truncates: 9,500 ms left shows 9.
                recognize.tv_recording_title?.text = "${millisUntilFinished / 1000}\" 后将停止录音，自动发送"
            }
        }
    }
}
