package com.telvivo.copilot.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/** 打字机效果的 TextView：start(text) 逐字显示，过程回调 OnTypeViewListener */
class TypeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    private val handler = Handler(Looper.getMainLooper())
    private var listener: OnTypeViewListener? = null
    private var showText = ""
    private var index = 0
    private val typeRunnable = object : Runnable {
        override fun run() {
            if (index < showText.length) {
                index++
                text = showText.substring(0, index)
                listener?.onTypeIng()
                handler.postDelayed(this, TYPE_TIME)
            } else {
                listener?.onTypeOver(showText)
            }
        }
    }

    fun setOnTypeViewListener(listener: OnTypeViewListener?) {
        this.listener = listener
    }

    /** 从当前已显示的位置继续打出 content */
    fun start(content: String?) {
        handler.removeCallbacks(typeRunnable)
        showText = content ?: ""
        if (index > showText.length || !showText.startsWith(text)) index = 0
        listener?.onTypeStart()
        handler.post(typeRunnable)
    }

    fun stop() {
        handler.removeCallbacks(typeRunnable)
    }

    interface OnTypeViewListener {
        fun onTypeStart()
        fun onTypeIng()
        fun onTypeOver(mShowTextString: String)
    }

    companion object {
        private const val TYPE_TIME = 30L
    }
}
