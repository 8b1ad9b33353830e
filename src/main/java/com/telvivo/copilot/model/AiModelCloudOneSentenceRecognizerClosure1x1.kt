/*
 * Sends recognized speech as a chat message. It logs the recording length and text from Recognize.
 * When offline it shows the no_net toast and returns; otherwise it passes recordingContent to
 * createessage(true, ...).
 */
package com.telvivo.copilot.model

import com.telvivo.copilot.R
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.ZToast

class AiModelCloudOneSentenceRecognizerClosure1x1(private val model:AiModel):Function0<Unit> {
    override fun invoke() {
        LogUtils.e("开始发送语音时长：" + Recognize.getInstance().vocieLength)
        LogUtils.e("内容是：" + Recognize.getInstance().recordingContent)
        //语音聊天会检查网络
        if (!CommonUtils.getInstance().isInternetAvailable(model.mContext!!)) {
            ZToast.showToast(
                model.mContext!!,
                model.mContext?.getString(R.string.no_net)
            )
            // This early return drops the recognized text, and nothing here retries it.
            return
        }
        model.createessage(true, Recognize.getInstance().recordingContent)
    }

}
