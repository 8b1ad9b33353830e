/*
 * Runs a one-sentence speech recognition session from a bottom-anchored dialog. init builds the
 * recognizer on an IO coroutine and registers a listener for the recorded audio path. showVoice
 * opens the dialog and starts recording 500 ms later, and disRecord stops it. The needSendTo flag,
 * set by disRecord, decides whether the audio-path listener closes the dialog and hands the result
 * to the caller. One shared instance comes from getInstance, and init must run first, because
 * recognizer stays null until the coroutine in init has created it.
 */
package com.telvivo.copilot.model

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.telvivo.copilot.R
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.base.AppGlobalss
import com.by.libcommon.utils.GlideUtils
import com.by.libcommon.utils.ZToast
import com.tencent.cloud.qcloudasrsdk.onesentence.QCloudOneSentenceRecognizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@SuppressLint("StaticFieldLeak")
class Recognize {
    /**
     * Grows by 1000 on every tick of RecognizeInitDidStartRecordClosure1x2x1, and nothing in this
     * class resets it.
     */
    var vocieLength: Long = 0
    val listVolumeDuration = arrayListOf<Int>()
    var audioPath: String? = null
    private var timePro: Long = 0
    var recordDialog: RecordDialog? = null
        private set
    /**
     * Reset to empty by startRecord; the audio-path listener treats null or empty as nothing
     * recognized and shows a toast instead of calling back.
     */
    var recordingContent: String? = null
    private var scope: CoroutineScope? = null
    private var recording: Boolean = false
    /**
     * Gates the audio-path listener: disRecord(true) sets it, while startRecord and a restart from
     * showVoice clear it, so a stopped-but-discarded recording only stores its path.
     */
    private var needSendTo: Boolean = false
    var startInput: Boolean = false
    /**
     * Bound to the main looper, so the delayed startRecord and the error toasts posted from the IO
     * coroutine run on the UI thread.
     */
    private var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Clears and unbinds the recognizer's audio service and drops the pending runnable1 and the
     * countdown, but leaves any open dialog as it is.
     */
    fun cancel() {
        if (recognizer != null) {
            recognizer?.clear()
            recognizer!!.unBindAudioAudioService()
        }
        handler.removeCallbacks(runnable1)
        countDownTimer?.cancel()
    }

    /**
     * If no voice input has been flagged by the time this runs, it shows a toast and closes the
     * dialog without sending.
     */
    private val runnable1 = Runnable {
        if (!startInput) {
            ZToast.showToast(AppGlobalss.application, "没有检测到你的声音")
            disRecord(false)
        }
    }


    /**
     * Each call creates a new IO scope and HandlerHolder and replaces recognizer once the
     * coroutine runs, so showVoice before that finishes finds recognizer null.
     */
    fun init(mContext: Activity, createessageLister: () -> Unit) {
        scope = CoroutineScope(Dispatchers.IO)
        handlerHolder = HandlerHolder()
        scope?.launch {
            recognizer = QCloudOneSentenceRecognizer(
                mContext,
                "YOUR_APP_ID",
                "YOUR_SECRET_ID",
                "YOUR_SECRET_KEY"
            )
            recognizer?.setDefaultParams(0, 0, 1, 1, null, null)
            recognizer?.defaultParams?.reinforceHotword = 1
            needSendTo = true
            // Receives the saved audio path; when needSendTo is true it stops the timer and closes
            // the dialog, then calls createessageLister only if recordingContent holds text.
            recognizer?.setQCloudOneSentenceRecognizerAudioPathListener { s ->
                audioPath = s
                if (needSendTo) {
                    countDownTimer?.cancel()
                    recordDialog?.dismiss()
                    if (!recordingContent.isNullOrEmpty()) {
                        createessageLister()
                    } else {
                        ZToast.showToast(mContext, "没有识别出内容")
                    }
                }
            }
            recognizer?.setCallback(RecognizeInitClosure1x2(this@Recognize, mContext))
        }
    }

    /**
     * Cancelled by cancel, disRecord and the audio-path listener alike, so any of them stops the
     * countdown.
     */
    var countDownTimer: CountDownTimer? = null

    fun showVoice(context: Context?) {
        var window: Window?
        if (recording) {
            needSendTo = false
            recognizer?.stopRecognizeWithRecorder()
        }
        recordDialog = RecordDialog(context!!) {
            disRecord(false)
        }
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.adapter_item_group, null)
        recordImg = view.findViewById(R.id.img_start)
        view.findViewById<View>(R.id.fl_content).setOnClickListener {
            // Two taps within 2000 ms cancel: a tap at 0 ms shows the hint, a tap at 1500 ms
            // cancels, a tap at 2500 ms would only show the hint again.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(context, "连续再按一次取消录音", Toast.LENGTH_SHORT).show()
                exitTime = System.currentTimeMillis()
            } else {
                disRecord(false)
            }
        }
        GlideUtils.getInstance().loadGif(R.drawable.voice, recordImg!!)
        tv_recording_title = view.findViewById(R.id.tv_recording_title)
        recordImg?.setOnClickListener {
            LogUtils.e("点击发送")
            // Tapping the animated image ends the recording with sending enabled.
            disRecord(true)
        }
        recordDialog?.setCancelable()
        recordDialog?.setView(view)
        recordDialog?.show()
        window = recordDialog?.window
        window?.setBackgroundDrawable(BitmapDrawable())
        window?.setGravity(Gravity.BOTTOM)
        window?.setWindowAnimations(R.style.mystyle)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to the layout.
        window?.setLayout(-1, -2)
        window?.setDimAmount(0f)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // Recording starts 500 ms after the dialog is shown.
        handler.postDelayed({
            startRecord(context)
        }, 500)
    }

    /**
     * The flag is stored before the recorder is stopped, so it is already in place whenever the
     * audio-path listener next runs.
     */
    fun disRecord(needSendTo: Boolean) {
        this.needSendTo = needSendTo
        countDownTimer?.cancel()
        recognizer?.stopRecognizeWithRecorder()
        recordDialog?.dismiss()
        recognizer?.clear()
    }

    var startFisrt = true
    private var exitTime: Long = 0
    /**
     * 60 * 1000 = 60,000 ms.
     */
    var maxTimeduration = (60 * 1000).toLong()
        private set
    var intWahtCommle = 456
        private set
    var recognizer: QCloudOneSentenceRecognizer? = null
    var tv_recording_title: TextView? = null
        private set
    private var recordImg: ImageView? = null
    var handlerHolder: HandlerHolder? = null
        private set

    @SuppressLint("HandlerLeak")
    inner class HandlerHolder : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == intWahtCommle) {
                val bundle = msg.obj as Bundle
            }
        }
    }

    /**
     * Resets the per-session state, then runs recognizeWithRecorder on the IO scope; if scope is
     * null because init was never called, nothing is launched.
     */
    fun startRecord(context: Context?) {
        recordingContent = ""
        startInput = false
        startFisrt = true
        needSendTo = false
        listVolumeDuration.clear()
        try {
            if (recording) {
                needSendTo = false
                recognizer?.stopRecognizeWithRecorder()
            } else {
                scope?.launch {
                    try {
                        recognizer?.recognizeWithRecorder()
                    } catch (e: Exception) {
                        // The failure arrives on the IO thread, so the toast is posted to the
                        // main-thread handler.
                        handler.post { ZToast.showToast(context, "录音错误：${e.message}") }
                    }
                }
            }
        } catch (e: Exception) {
            ZToast.showToast(context, "录音错误：${e.message}")

        }
    }

    class RecordDialog(val content: Context, val colseListener: () -> Unit) :
        AlertDialog(content) {
        private var exitTime: Long = 0

        /**
         * Turns off the default cancel and applies the same double-press rule to the back key;
         * returning false lets the key event pass on, but with cancelable off it does not dismiss.
         */
        fun setCancelable() {
            setCancelable(false)
            setOnKeyListener { _, _, event ->
                if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_BACK) {
                    if (System.currentTimeMillis() - exitTime > 2000) {
                        Toast.makeText(content, "连续再按一次取消录音", Toast.LENGTH_SHORT).show()
                        exitTime = System.currentTimeMillis()
                    } else {
                        colseListener()
                    }
                }
                false
            }
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            val action = event.action
            if (action == MotionEvent.ACTION_DOWN) {
                // Only ACTION_DOWN outside the window counts, so a tap outside needs a second one
                // within 2000 ms to close.
                if (isOutOfBounds(context, event)) {
                    if (System.currentTimeMillis() - exitTime > 2000) {
                        Toast.makeText(content, "连续再按一次取消录音", Toast.LENGTH_SHORT).show()
                        exitTime = System.currentTimeMillis()
                    } else {
                        colseListener()
                    }
                }
            }
            return super.onTouchEvent(event)
        }

        //判断点击空白处
        private fun isOutOfBounds(context: Context, event: MotionEvent): Boolean {
            val x = event.x.toInt()
            val y = event.y.toInt()
            val slop = ViewConfiguration.get(context).scaledWindowTouchSlop
            val decorView = window!!.decorView
            // Touch coordinates are relative to the window, so negative values or values beyond
            // the decor size plus slop are outside; with width 1080 and slop 16, x = 1097 is
            // outside.
            return x < -slop || y < -slop || x > decorView.width + slop || y > decorView.height + slop
        }
    }

    companion object {
        @Volatile
        private var retrofitClient: Recognize? = null
        fun getInstance(): Recognize =
                retrofitClient ?: synchronized(this) {
                    retrofitClient
                            ?: Recognize().also { retrofitClient = it }
                }
    }
}
