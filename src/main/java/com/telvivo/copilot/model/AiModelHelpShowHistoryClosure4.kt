/*
 * Load-more listener for the history list. It schedules the helper's runnable 10 seconds ahead.
 * When the search box holds non-blank text, it fetches the next page of search results; otherwise
 * it loads the next plain history page. Search paging uses the helper's searchPage counter, which
 * advances only after a page arrives.
 */
package com.telvivo.copilot.model

import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.telvivo.copilot.bean.SerarchHIstoryBean
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

/**
 * 历史列表加载更多监听
 *  - 有搜索内容： 走 clickAndSerarchHistry
 *  - 无搜索内容： 走 loadHistry(page + 1)
 *  - 每次触发延迟 10 秒执行 runnable
 */
internal class AiModelHelpShowHistoryClosure4(
    private val help: AiModelHelp,
    private val roleId: Int?
) : OnLoadMoreListener {

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        help.handler.postDelayed(help.runnable, 10000)
        if (help.etSearch?.text.toString().trim().length > 0) {
            val map = HashMap<String, Any?>()
            // Asks for the page after the current counter, 15 rows at a time; for example,
            // searchPage 2 requests page 3.
            map["page"] = help.searchPage + 1
            map["per_page"] = 15
            map["format"] = 1
            map["where[content]"] = help.etSearch?.text.toString().trim()
            map["where[ai_chat.ai_prompt_template_id]"] = roleId
            help.clickAndSerarchHistry(map, { data: JSONArray ->
                help.startSearch2(JSON.parseArray(data.toJSONString(), SerarchHIstoryBean::class.java), true)
                help.searchPage++
                help.tv_nofind?.visibility = View.GONE
                help.mRefreshLayout?.setNoMoreData(false)
                help.closeRefresh()
            }, {
                // 没有更多数据
                help.mRefreshLayout?.setNoMoreData(true)
                help.closeRefresh()
            })
        } else {
            help.loadHistry(help.page + 1)
        }
    }
}
