/*
 * Loads one page of notices filtered by the selected message type and publishes it through the
 * base model's list data. setUI must run first so that msgType is set when load builds its query.
 * load puts page, page size and type filter into a map and sends the request asynchronously. It
 * parses the body with fastjson and sends page 1 to refreshListData and every later page to
 * moreListData. Non-200 responses go to toEEor; parse errors, transport failures and errors from
 * the launch block go to showError.
 */
package com.telvivo.other.modle

import android.content.Context
import com.alibaba.fastjson.JSON
import com.by.libcommon.base.AbsViewModel
import com.by.libcommon.bean.http.MsgType
import com.by.libcommon.bean.http.NoticeListBean
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NoticeViewPagerModel : AbsViewModel<NoticeListBean>() {
    /**
     * Filter for the request; while it is null, the where[message.type] entry is sent with a null
     * value.
     */
    var msgType: MsgType? = null
    override fun load(page: Int) {

        launch({


            val map = HashMap<String,Any?>()
            map["page"]=page
            map["per_page"] = 15
            map["where[message.type]"] = msgType?.id


            httpUtil().getMsgList(map).enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {


                    try {
                        if (200 == response.code()) {



                            // A missing or non-JSON body throws while it is parsed here, and the
                            // catch below reports it through showError.
                            var data = JSON.parseObject(response.body().toString())
                            var list = data.getJSONObject("list")

                            // A missing "list" object or an empty "data" array still publishes an
                            // empty list, so load(3) with no results sets moreListData to an empty
                            // list instead of leaving it unchanged.
                            if (list != null && !list.isEmpty() && list.getJSONArray("data") != null && list.getJSONArray(
                                    "data"
                                ).size > 0
                            ) {
                                val data = list.getJSONArray("data").toString()

                                val volist: ArrayList<NoticeListBean> = JSON.parseArray(
                                    data,
                                    NoticeListBean::class.java
                                ) as ArrayList<NoticeListBean>


                                // Page 1 refreshes the list, and any higher page goes to the
                                // load-more stream.
                                if (page == 1) {
                                    refreshListData.value = volist
                                } else {

                                    moreListData.value = volist
                                }
                            } else {
                                if (page == 1) {
                                    refreshListData.value = ArrayList<NoticeListBean>()
                                } else {

                                    moreListData.value =  ArrayList<NoticeListBean>()
                                }
                            }

                        } else {
                            // The status code and error body text are handed to the shared error
                            // handler.
                            toEEor(response.code(), response.errorBody()?.string())
                        }
                    } catch (e: Exception) {
                        showError(e)
                    }


                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    showError(t)
                }
            })


        }, {
            showError(it)
        })
    }

    /**
     * Only stores the type that the next load call uses as its filter.
     */
    fun setUI(requireContext: Context, msgType: MsgType?) {


        this.msgType = msgType

    }


}
