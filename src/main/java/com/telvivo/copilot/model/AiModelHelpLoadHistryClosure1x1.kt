/*
 * Turns one page of chat history into titled groups for the history adapter. Entries with id <= 0
 * are titles, and the chats that follow a title belong to it. context.lasTitle holds the current
 * title across pages, so a group cut at a page boundary continues on the next page. Page 1
 * replaces the adapter data and later pages append to it. An empty page sets no-more-data and, on
 * page 1, also shows the no-data view. context.page and isGetData change only on a 200 reply.
 */
package com.telvivo.copilot.model

import android.view.View
import com.alibaba.fastjson.JSON
import com.telvivo.copilot.bean.HistoryAiChat
import com.telvivo.copilot.bean.HistoryParent
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class AiModelHelpLoadHistryClosure1x1( private val context: AiModelHelp, private val page: Int) :
    Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        context.showError(t)
    }

    override fun onResponse(
        call: Call<JsonObject>,
        response: Response<JsonObject>,
    ) {
        try {
            // This runs for every response, error codes included, while onFailure leaves the
            // indicator as it is.
            context.loadingView?.loadingDing?.visibility=View.GONE
            if (HttpURLConnection.HTTP_OK == response.code()) {
                context.isGetData=true
                context.page = page
                val json = JSON.parseObject("${response.body()}")
                val list = json.getJSONObject("list")
                val data = list.getJSONArray("data")
                val beans: List<HistoryAiChat>? =
                    JSON.parseArray(data.toJSONString(), HistoryAiChat::class.java)
                if (beans!=null&&beans.isNotEmpty()) {
                    val parentList = ArrayList<HistoryParent<HistoryAiChat>>()
                    val chats = ArrayList<HistoryAiChat>()
                    val oldList=context.historyAdapter?.data
                    for ( aiChat in beans) {
                        // an entry without id marks the start of a new title group
                        if(aiChat.id<=0){
                            val title = if (aiChat.content.isNullOrEmpty()) {
                                aiChat.title
                            } else {
                                aiChat.content
                            }
                            // Chats gathered before this title belong to lasTitle. On page 1,
                            // beans [T"Today", A, B, T"Earlier", C] with no lasTitle give this
                            // result: the first title flushes nothing, the second flushes Today[A,
                            // B], and the tail after the loop adds Earlier[C]. On page 2, beans
                            // [D, T"Older"] meet an adapter whose last group is titled Earlier, so
                            // D is appended to that existing group.
                            if(page != 1&&oldList!!.isNotEmpty()&&oldList[oldList.lastIndex].title==context.lasTitle) {
                                oldList[oldList.lastIndex].list.addAll(chats)
                            }else if(!context.lasTitle.isNullOrEmpty()&&context.lasTitle!=title){
                                val his = HistoryParent<HistoryAiChat>()
                                his.title = context.lasTitle
                                his.list.addAll(chats)
                                parentList.add(his)
                            }
                            chats.clear()
                            context.lasTitle = title
                            continue
                        }
                        chats.add(aiChat)
                    }
                    // This flushes the chats after the last title, and lasTitle keeps that title
                    // for the next page.
                    if (chats.size>0) {
                        val his = HistoryParent<HistoryAiChat>()
                        his.title = context.lasTitle
                        his.list.addAll(chats)
                        parentList.add(his)
                        chats.clear()
                    }
                    context.loadingView?.no_net?.visibility=View.GONE
                    context.loadingView?.no_data?.visibility=View.GONE
                    if (context.page == 1) {
                        context.historyAdapter?.setList(parentList, "")
                    } else {
                        // This appends to the adapter's own data list and passes that list back.
                        // On later pages oldList must be non-null, or the !! throws into the
                        // catch.
                        oldList!!.addAll(parentList)
                        context.historyAdapter?.setList(oldList, "")
                    }
                    context.mRefreshLayout?.setNoMoreData(false)
                } else {
                    if (context.page == 1) {
                        context.loadingView?.no_net?.visibility=View.GONE
                        context.loadingView?.no_data?.visibility=View.VISIBLE
                    }
                    context.mRefreshLayout?.setNoMoreData(true)
                }
                context.closeRefresh()
            } else {
                context.toEEor(response.code(), response.errorBody()?.string())
            }
        } catch (e: Exception) {
           context.showError(e)
        }
    }
}
