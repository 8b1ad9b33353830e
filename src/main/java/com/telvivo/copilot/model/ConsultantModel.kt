/*
 * Loads one page of HomeDataBean items for a category and publishes them to refreshListData or
 * moreListData. setUI stores the category id and report flag that load reads, so it must run
 * first. load enqueues a Retrofit call inside launch and parses the Gson body with fastjson. It
 * can drop items whose name contains "法律", and it routes errors to toEEor or showError.
 */
package com.telvivo.copilot.model

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.by.libcommon.base.AbsViewModel
import com.by.libcommon.bean.http.HomeDataBean
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConsultantModel : AbsViewModel<HomeDataBean>() {
    var ids: Int = 0
    var isReport: Boolean = false
    /**
     * Both values are read each time load runs, so changing them affects the next load only.
     */
    fun setUI(ids: Int, isReport: Boolean) {

        this.ids = ids
        this.isReport = isReport
    }

    override fun load(page: Int) {
        launch({

            var  parameters:MutableMap<String, Any> = HashMap()
            parameters.put("page" ,page)
            showLoading()
            // The page size is fixed, so a returned list shorter than 15 likely means the last
            // page.
            parameters.put("per_page" ,15)
            parameters.put("where[ai_category_id]", ids)
        httpUtil().getCategoriesByID(parameters).enqueue(object :
            Callback<JsonObject?> {
            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                try {

                    if (200 == response.code()) {
                        // The Gson JsonObject is turned into text and parsed again as a fastjson
                        // object.
                        var jsonObject1: JSONObject = JSON.parseObject("${response.body()}")

                        val jsonObject2: JSONObject? = jsonObject1?.getJSONObject("list")

                        // A missing or empty "list" or "data" still posts an empty list, so
                        // observers always get a value for that page.
                        if (jsonObject2 != null && !jsonObject2.isEmpty() && jsonObject2.getJSONArray("data") != null && jsonObject2.getJSONArray("data").size > 0) {
                                var data = JSON.parseArray(jsonObject2.getJSONArray("data").toString(), HomeDataBean::class.java) as ArrayList<HomeDataBean>
                                if (isReport) {
                                    // The loop runs backwards so removeAt never shifts an index
                                    // not yet visited: with size 3, removing index 2 leaves
                                    // indices 0 and 1 unchanged.
                                    for (i in data.size -1 downTo 0) {
                                        // Names that are null or empty are kept.
                                        if (data.get(i).name.isNullOrEmpty()) {
                                        } else if (data.get(i).name.contains("法律")) {
                                            data.removeAt(i)
                                        }
                                    }
                                }

                                // Page 1 replaces the list and later pages append, so callers must
                                // start paging at 1.
                                if (page == 1) {
                                    refreshListData.setValue(data)
                                } else {
                                    moreListData.setValue(data)
                                }
                        }else{
                                if (page == 1) {
                                    refreshListData.setValue(ArrayList<HomeDataBean>())
                                } else {
                                    moreListData.setValue(ArrayList<HomeDataBean>())
                                }
                        }
                    } else {
                        // A non-200 response hands the code and the error body text to toEEor.
                        toEEor(response.code(),response.errorBody()?.string())

                    }
                } catch (e: Exception) {
                    showError(e)
                }
            }
            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                showError(t)
            }
        })
        }, { e: Throwable ->
            showError(e)
        })
    }
}
