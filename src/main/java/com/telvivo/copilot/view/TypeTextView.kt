/*
 * Shows text with a typewriter effect, driven by a runnable posted on the view. start sets the
 * target text and continues from the shown length when the current text is a prefix of it;
 * otherwise typing restarts at zero. Each tick every 30ms reveals more characters and calls
 * onTypeIng, and onTypeOver follows once the target is reached. stop jumps to the full text, and
 * detaching from the window cancels pending ticks.
 */
package com.telvivo.copilot.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 打字机效果的 TextView：start(text) 从已显示的部分继续逐字打出，流式回复每来一段就再调一次
 */
class TypeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var listener: OnTypeViewListener? = null
    private var mShowTextString: String = ""
    private var index = 0
    private var typing = false

    private val typeRunnable = object : Runnable {
        override fun run() {
            if (index < mShowTextString.length) {
                // 落后太多时一次多打几个字
                index = minOf(mShowTextString.length, index + maxOf(1, (mShowTextString.length - index) / 20))
                text = mShowTextString.substring(0, index)
                listener?.onTypeIng()
                postDelayed(this, TYPE_TIME)
            } else {
                typing = false
                listener?.onTypeOver(mShowTextString)
            }
        }
    }

    fun setOnTypeViewListener(listener: OnTypeViewListener?) {
        this.listener = listener
    }

    fun start(textString: String?) {
        val target = textString ?: ""
        val shown = text?.toString() ?: ""
        // When the shown text is not a prefix, as with a new reply, typing restarts from the first
        // character.
        index = if (target.startsWith(shown)) shown.length else 0
        mShowTextString = target
        // While a loop runs, a call only swaps the target and the running loop picks it up, so one
        // runnable is queued at a time.
        if (!typing) {
            typing = true
            // onTypeStart fires only when progress starts from zero.
            if (index == 0) listener?.onTypeStart()
            post(typeRunnable)
        }
    }

    fun stop() {
        removeCallbacks(typeRunnable)
        typing = false
        index = mShowTextString.length
        // An empty target leaves the current text in place.
        if (mShowTextString.isNotEmpty()) text = mShowTextString
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(typeRunnable)
        typing = false
        super.onDetachedFromWindow()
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
