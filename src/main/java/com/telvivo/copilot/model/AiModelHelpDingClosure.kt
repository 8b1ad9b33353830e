/*
 * Layout listener that, when the watched view's bottom edge moves up, scrolls the chat list to the
 * end once the current layout pass is done.
 */
package com.telvivo.copilot.model

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvivo.copilot.adapter.ChatAiAdapter

class AiModelHelpDingClosure(
    private val recyclerView: RecyclerView,
    private val adapter: ChatAiAdapter?,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        if (bottom < oldBottom) {
            recyclerView.post {
                if (adapter!!.itemCount > 0) {
                    // Targets index data.size, one past the last data item, and only when
                    // itemCount is above zero.
                    recyclerView.smoothScrollToPosition(adapter.data.size)
                }
            }
        }
    }
}
