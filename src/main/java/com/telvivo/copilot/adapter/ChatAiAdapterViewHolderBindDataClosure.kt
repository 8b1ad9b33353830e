/*
 * Forwards the text of a tapped help question straight to ChatAiAdapter's helpListener, so the
 * help list reuses the adapter's callback.
 */
package com.telvivo.copilot.adapter

import android.view.View

public class ChatAiAdapterViewHolderBindDataClosure : ChatAiHelpAdapter.OnRecyclerViewItemClickListener {
    private val adapter: ChatAiAdapter

    public constructor(chatAiAdapter: ChatAiAdapter) {
        this.adapter = chatAiAdapter
    }

    override fun onItemClick(v: View?, data: String) {
        adapter.helpListener(data)
    }

}
