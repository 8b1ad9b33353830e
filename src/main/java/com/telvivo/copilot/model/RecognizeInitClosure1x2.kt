/*
 * Listens to a one-sentence speech recognizer for a Recognize object. When recording starts, it
 * resets vocieLength and starts a new countdown of maxTimeduration on the UI thread, and when
 * recording stops it cancels that countdown. The result text goes into recordingContent, and
 * startInput is set only when the text is non-empty.
 */
package com.telvivo.copilot.model

import android.app.Activity
import com.blankj.utilcode.util.LogUtils
import com.tencent.cloud.qcloudasrsdk.onesentence.QCloudOneSentenceRecognizer
import com.tencent.cloud.qcloudasrsdk.onesentence.QCloudOneSentenceRecognizerListener

/**
 * 一句话识别回调：开始录音时启动 60 秒倒计时，结果写回 Recognize.recordingContent
 */
class RecognizeInitClosure1x2(private val recognize: Recognize, private val mContext: Activity) :
    QCloudOneSentenceRecognizerListener {

    override fun didStartRecord() {
        mContext.runOnUiThread {
            recognize.vocieLength = 0
            // Cancels the previous timer so one countdown runs per recording.
            recognize.countDownTimer?.cancel()
            recognize.countDownTimer = RecognizeInitDidStartRecordClosure1x2x1(recognize, recognize.maxTimeduration)
            recognize.countDownTimer?.start()
        }
    }

    override fun didStopRecord() {
        mContext.runOnUiThread { recognize.countDownTimer?.cancel() }
    }

    override fun recognizeResult(recognizer: QCloudOneSentenceRecognizer?, result: String?, exception: Exception?) {
        if (exception != null) LogUtils.e("识别出错：$exception")
        // The result is stored even after an error, so recordingContent can become null.
        recognize.recordingContent = result
        recognize.startInput = !result.isNullOrEmpty()
    }
}
