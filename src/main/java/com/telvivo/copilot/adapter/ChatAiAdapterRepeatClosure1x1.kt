/*
 * Retries an AI chat message when invoked: without an internet connection it shows the no-network
 * toast and changes nothing; otherwise it drops the row at the stored position and hands the
 * message to the adapter's repeat callback.
 */
package com.telvivo.copilot.adapter

import com.telvivo.copilot.R
import com.telvivo.copilot.bean.ChatMessage
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.ZToast

internal class ChatAiAdapterRepeatClosure1x1 : Function0<Unit> {
    private val adapter: ChatAiAdapter
    private val position: Int
    private val item: ChatMessage

    constructor(chatAiAdapter: ChatAiAdapter, position: Int, item: ChatMessage) {
        this.adapter = chatAiAdapter
        this.position = position
        this.item = item
    }

    override fun invoke() {
        if (!CommonUtils.getInstance().isInternetAvailable(adapter.mContext!!)) {
            ZToast.showToast(
                adapter.mContext!!, adapter.mContext?.getString(R.string.no_net)
            )
            return
        }
        // The row is removed and the removal is notified before repeatListener runs.
        adapter.data.removeAt(position)
        adapter.notifyItemRemoved(position)
        adapter.repeatListener(item)
    }

}
