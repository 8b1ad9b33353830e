/*
 * Loads one page of help entries of one type from the server and hands the parsed list to the list
 * holders inherited from AbsViewModel. setUI stores the type in index, and load sends it as the
 * where[type] filter, so setUI must run before the first load. Each request asks for 15 entries
 * per page. Page 1 results go to refreshListData and later pages go to moreListData, so observers
 * can tell a refresh from an append.
 */
package com.telvivo.other.modle

import android.content.Context
import com.alibaba.fastjson.JSON
import com.telvivo.other.bean.HelpBean
import com.by.libcommon.base.AbsViewModel
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HelpViewPagerModel : AbsViewModel<HelpBean>() {
    var list = ArrayList<HelpBean>()
    /**
     * Help type sent as where[type]; it stays 0 until setUI is called.
     */
    var index=0
    /**
     * Only the index is kept; the context argument is not used.
     */
    fun setUI(requireContext: Context,index: Int) {
        this.index = index
    }
    override fun load(page: Int) {
        launch({
            var map = HashMap<String,Any>()
            map["page"] =page
            map["per_page"] = 15
            map["where[type]"] = index
            // The call is enqueued, so results arrive later in the callbacks below, not when
            // launch returns.
            httpUtil().getHelp(map).enqueue(object: Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    try {
                        if (200 == response.code()) {
                            var json = JSON.parseObject(response.body().toString())
                            var listO = json.getJSONObject("list")
                            // b is true when the body has no list object or that object has no
                            // keys; in both cases an empty list is published so the page still
                            // gets an answer.
                            var b=(listO==null || listO.isEmpty())
                            if (b.not()){
                                // A missing or empty data array also yields an empty list. For
                                // example, asking for page 3 when only 2 pages exist gives
                                // moreListData an empty list.
                                if (listO.getJSONArray("data")!=null && listO.getJSONArray("data").size>0) {
                                    var dataList = JSON.parseArray(
                                        listO.getJSONArray("data").toString(),
                                        HelpBean::class.java
                                    ) as ArrayList<HelpBean>
                                    if (page == 1) {
                                        refreshListData.value = dataList
                                    } else {
                                        moreListData.value = dataList
                                    }
                                }else{
                                    if (page == 1) {
                                        refreshListData.value = ArrayList()
                                    } else {
                                        moreListData.value =ArrayList()
                                    }
                                }
                            }else{
                                if (page==1){
                                    refreshListData.value =ArrayList()
                                }else{
                                    moreListData.value =ArrayList()
                                }
                            }
                        } else {
                            // A non-200 code publishes no list; the code and raw error body go to
                            // toEEor.
                            toEEor(response.code(), response.errorBody()?.string())
                        }
                    } catch (e: Exception) {
                        // Parse errors, such as a body that is not JSON or a list that is not an
                        // object, are reported through showError.
                        showError(e)
                    }
                }
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    showError(t)
                }
            })
        },{
            showError(it)
        })
    }
}
