/*
 * Reuses HistoryChatDecoration's header spacing and sticky drawing for search results, reading
 * group starts and names from a SearchHistoryAdapter instead. Any other adapter gets no headers.
 */
package com.telvivo.copilot.view

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.telvivo.copilot.adapter.SearchHistoryAdapter

/**
 * 搜索结果按日期分组的吸顶标题
 */
class HistorySearchChatDecoration(context: Context) : HistoryChatDecoration(context) {

    override fun isGroupHeader(adapter: RecyclerView.Adapter<*>?, position: Int): Boolean =
        (adapter as? SearchHistoryAdapter)?.isGroupHeader(position) ?: false

    override fun getGroupName(adapter: RecyclerView.Adapter<*>?, position: Int): String? =
        (adapter as? SearchHistoryAdapter)?.getGroupName(position)
}
