/*
 * Typewriter callbacks for an AI reply row. While text types out, they keep the list scrolled to
 * the reply unless the user scrolled up. In plain-text mode the end of typing calls over(position,
 * false).
 */
package com.telvivo.copilot.model

import com.telvivo.copilot.view.TypeTextView
import com.blankj.utilcode.util.LogUtils

class BackContentTypeListener(
    private val model: AiModel,
    private val position: Int?
) : TypeTextView.OnTypeViewListener {
    override fun onTypeStart() {}
    override fun onTypeIng() {
        if (!model.isUP) {
            model.scrollToPosition()
        }
    }

    override fun onTypeOver(mShowTextString: String) {
        // isReply becomes true on the "[DONE]" chunk, so typing that finishes before the stream
        // ends is ignored.
        if (model.isReply) {
            if (!model.adapter!!.isMarkDown) {
                LogUtils.e("打字机真正完成了")
                model.over(position, false)
            }
        }
    }
}
