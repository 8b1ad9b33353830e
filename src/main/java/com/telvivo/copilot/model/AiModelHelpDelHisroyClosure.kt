/*
 * Deletes one chat history entry on the server, then mirrors the deletion in the in-memory
 * adapters. The entry is addressed by parentPosition, the group index in adapter data, and
 * position, the index inside that group's list. When the search box has text, the entry is removed
 * from serarchAdapter by index and looked up by id in historyAdapter; otherwise it is removed from
 * historyAdapter by index. Groups left empty are dropped, and an empty list swaps the refresh
 * layout for the no-data view.
 */
package com.telvivo.copilot.model

import android.annotation.SuppressLint
import android.view.View
import com.telvivo.copilot.bean.HistoryParent
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.base.AppGlobalss
import com.by.libcommon.utils.ZToast
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AiModelHelpDelHisroyClosure(
    private val position: Int,
    private val aiChatId: Int?,
    private val help: AiModelHelp,
    private val parentPosition: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        LogUtils.e("删除的posiotn:${position}")
        val map = HashMap<String, Any?>() as HashMap<String, Any?>
        // The server receives the chat under the ids key; aiChatId may be null and is sent as it
        // is.
        map["ids"] = aiChatId
        // The request is asynchronous, so the stored indices are applied to whatever adapter data
        // exists when the reply arrives.
        help.httpUtil().delChatHistory(map)
            .enqueue(object : Callback<JsonObject> {

                @SuppressLint("NotifyDataSetChanged")
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    help.dismissLoding2()
                    try {
                        if (200 == response.code()) {
                            ZToast.showToast(AppGlobalss.getApplication(),"删除成功")
                            // Sets help.isDelthisTime only when the deleted chat is the one
                            // historyAdapter currently holds as chatId; a null chatId never
                            // matches.
                            var isDelThisTime =
                                help.historyAdapter?.chatId != null && aiChatId == help.historyAdapter?.chatId
                            if (isDelThisTime) {
                                LogUtils.e("删除的是本会话")
                                help.isDelthisTime = true
                            }
                            // Non-blank search text decides which adapter the two indices refer
                            // to.
                            if (help.etSearch!!.text.toString().trim().isNotEmpty()) {
                                help.serarchAdapter!!.data[parentPosition].list.removeAt(position)
                                if (help.serarchAdapter!!.data[parentPosition].list.size < 1) {
                                    help.serarchAdapter?.data?.removeAt(parentPosition)
                                }
                                help.serarchAdapter?.notifyDataSetChanged()
                                // Here only an empty search list brings up the no-data view,
                                // however many history groups remain.
                                if (help.serarchAdapter!!.data.size < 1) {
                                    help.mRefreshLayout?.visibility = View.GONE
                                    help.loadingView?.no_data?.visibility = View.VISIBLE
                                    help.mRefreshLayout?.setNoMoreData(true)
                                }

                                // Also drop the deleted chat from the full history list
                                if (help.historyAdapter?.data!!.size > 0) {
                                    var selectPosition = -1
                                    var port = 0
                                    // The scan covers every group; within a group it walks from
                                    // the last entry down and stops at the first id match.
                                    // Example: groups [[5, 7], [9]] with aiChatId 9 remove 9 from
                                    // group 1 and leave selectPosition at 1.
                                    help.historyAdapter!!.data.forEach {
                                        var right = it
                                        if (right.list.size > 0) {
                                            for (historyAiChat in right.list.size - 1 downTo 0) {
                                                if (aiChatId != null && right.list.get(historyAiChat).id == aiChatId) {
                                                    help.historyAdapter!!.data[port].list.removeAt(historyAiChat)
                                                    selectPosition = port
                                                    break
                                                }
                                            }
                                        }
                                        port++
                                    }
                                    // Only the group recorded last is checked for emptiness, and
                                    // it is removed after the loop so the group list does not
                                    // change while forEach walks it; in the example, group 1 is
                                    // now empty and is dropped.
                                    if (selectPosition != -1) {
                                        if (help.historyAdapter!!.data[selectPosition].list.size < 1) {
                                            help.historyAdapter?.data?.removeAt(selectPosition)
                                        }
                                    }
                                    help.historyAdapter?.notifyDataSetChanged()
                                }
                            } else {
                                // Without search text, position and parentPosition index
                                // historyAdapter data directly.
                                help.historyAdapter!!.data[parentPosition].list.removeAt(position)
                                if (help.historyAdapter!!.data[parentPosition].list.size < 1) {
                                    help.historyAdapter?.data?.removeAt(parentPosition)
                                }
                                help.historyAdapter?.notifyDataSetChanged()
                                if (help.historyAdapter?.data?.size!! < 1) {
                                    help.mRefreshLayout?.visibility = View.GONE
                                    help.loadingView?.no_data?.visibility = View.VISIBLE
                                    help.mRefreshLayout?.setNoMoreData(true)
                                }
                            }
                        } else {
                            help.toEEor(response.code(), response.errorBody()?.string())
                        }
                    } catch (e: java.lang.Exception) {
                        help.showError(e)
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    help.dismissLoding2()
                    help.showError(t)
                }
            })
    }
}
