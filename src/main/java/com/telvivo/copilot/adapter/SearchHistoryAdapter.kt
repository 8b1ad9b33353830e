/*
 * Shows search history as groups, where each HistoryParent row hosts a nested
 * SearchHistoryAdapter2. That nested adapter is built with the chat id, the row's position and
 * both callbacks, then filled with the group's entries and the keywords. Helper methods compare
 * the titles of neighbouring rows to mark where a new group begins.
 */
package com.telvivo.copilot.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvivo.copilot.R
import com.telvivo.copilot.bean.HistoryParent
import com.telvivo.copilot.bean.SerarchHIstoryBean
import com.telvivo.copilot.databinding.AdpterChatHistory1Binding
import com.by.libcommon.base.BaseAdapter

class SearchHistoryAdapter(
    context: Context?,
    var chatId :Int?,
    var Listener: (SerarchHIstoryBean) -> Unit,
    var delListener: (SerarchHIstoryBean, Int, Int) -> Unit) : BaseAdapter<HistoryParent<SerarchHIstoryBean>, AdpterChatHistory1Binding>(context) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int
    ): CommonRvHolder<AdpterChatHistory1Binding> {

        return CommonRvHolder<AdpterChatHistory1Binding>(
            AdpterChatHistory1Binding.inflate(LayoutInflater.from(mContext), parent, false)
        )
    }

    /**
     * Row 0 is always a header; a later row is a header only when its title differs from the
     * previous row's, so titles A, A, B mark rows 0 and 2.
     */
    fun isGroupHeader(i: Int): Boolean {
        return i == 0 || getGroupName(i) != getGroupName(i - 1);
    }

    fun getGroupName(position: Int): String {
        return data!![position].title
    }

    override fun getLayout(): Int {
        return R.layout.adpter_chat_history1
    }

    override fun onBindViewHolder(
        i: Int,
        binding: AdpterChatHistory1Binding,
        item: HistoryParent<SerarchHIstoryBean>
    ) {
        if (item.list.size>0){
            val adapter = SearchHistoryAdapter2(mContext!!,chatId,i,Listener,delListener)
            binding.recyclerView.adapter = adapter
            adapter.setList(item.list as ArrayList<SerarchHIstoryBean>, keywords)
        }

    }
}
