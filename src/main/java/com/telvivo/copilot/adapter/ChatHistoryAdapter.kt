/*
 * Lists chat history grouped by title. Each outer row holds a HistoryParent and hosts its own
 * nested list, filled by a ChatHistoryAdapter2 that receives chatId, the group's position and the
 * open and delete callbacks unchanged.
 */
package com.telvivo.copilot.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvivo.copilot.R
import com.telvivo.copilot.bean.HistoryAiChat
import com.telvivo.copilot.bean.HistoryParent
import com.telvivo.copilot.databinding.AdpterChatHistory1Binding
import com.telvivo.copilot.databinding.AdpterChatHistoryBinding
import com.by.libcommon.base.BaseAdapter

class ChatHistoryAdapter : BaseAdapter<HistoryParent<HistoryAiChat>, AdpterChatHistory1Binding> {
    /**
     * chatId may be null; it is only passed down to each inner adapter.
     */
    var chatId: Int? = null
    var listener: (HistoryAiChat) -> Unit
    var delListener: (HistoryAiChat, Int, Int) -> Unit

    constructor(context: Context?, _chatId: Int?, listener: (HistoryAiChat) -> Unit, delListener: (HistoryAiChat, Int, Int) -> Unit) : super(
        context
    ) {
        this.chatId = _chatId
        this.listener = listener
        this.delListener = delListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter.CommonRvHolder<AdpterChatHistory1Binding> {
        val binding = AdpterChatHistory1Binding.inflate(LayoutInflater.from(mContext), parent, false)
        return BaseAdapter.CommonRvHolder(binding)
    }

    override fun getLayout(): Int = R.layout.adpter_chat_history1

    /**
     * A row starts a group at index 0 or when its title differs from the previous row's; for
     * titles A, A, B, rows 0 and 2 are headers.
     */
    fun isGroupHeader(position: Int) =  (position == 0) || getGroupName(position) != getGroupName(position - 1)

    fun getGroupName(position: Int): String = data[position].title

    override fun onBindViewHolder(
        position: Int, binding: AdpterChatHistory1Binding, mData: HistoryParent<HistoryAiChat>
    ) {
        // Groups with no chats get no inner adapter; otherwise each bind builds a new one.
        if (mData.list.size > 0) {
            val mAdapter: BaseAdapter<HistoryAiChat, AdpterChatHistoryBinding> =
                ChatHistoryAdapter2(mContext!!, chatId, position, listener, delListener)
            binding.recyclerView.adapter = mAdapter
            mAdapter.setList(mData.list as ArrayList<HistoryAiChat>)
        }
    }
}
