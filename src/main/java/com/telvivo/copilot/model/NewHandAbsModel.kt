/*
 * Fetches one page of items from a remote endpoint and publishes them to list holders. load builds
 * a request with the page number and a fixed page size, enqueues it asynchronously, and on HTTP
 * 200 turns the body's "list" object's "data" array into NewHandBean objects. Page 1 goes to
 * refreshListData and replaces the cached copy. Later pages go to moreListData. Missing or empty
 * data yields an empty list, other status codes go to toEEor, and failures go to showError.
 */
package com.telvivo.copilot.model

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.by.libcommon.base.AbsViewModel
import com.by.libcommon.bean.http.NewHandBean
import com.by.libcommon.room.CacheManager
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewHandAbsModel : AbsViewModel<NewHandBean>() {

    override fun load(page: Int) {
        // The second lambda passed to launch receives a throwable and reports it through
        // showError.
        launch({
            val hashMap = HashMap<String, Any>()
            hashMap["page"] = page
            // The page size is fixed at 100 per request, whatever page is asked for.
            hashMap["per_page"] = 100
            httpUtil().newHandMessage(hashMap).enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    // Network or transport failures of the enqueued call are reported here,
                    // separately from the parsing errors caught below.
                    showError(t)
                }

                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    try {
                        // Only status 200 is parsed. The Gson body is turned into text and parsed
                        // again with fastjson to reach the nested "list" object.
                        if (200 == response.code()) {
                            val jsonObject =
                                JSON.parseObject("${response.body()}").getJSONObject("list")
                            // A null or empty "list", a missing "data" array or an empty one each
                            // give the requested page's holder an empty list, so observers still
                            // get an update.
                            if (jsonObject != null && !jsonObject.isEmpty()) {
                                if (jsonObject.getJSONArray("data") != null) {
                                    if (jsonObject.getJSONArray("data").size > 0) {
                                        val strOrder =
                                            JSON.parseArray(
                                                jsonObject.getJSONArray("data").toString(),
                                                NewHandBean::class.java
                                            )
                                        // For example, page 1 fills refreshListData and replaces
                                        // the cache, while page 3 only sets moreListData.
                                        if (page == 1) {
                                            // the first page replaces the cached list
                                            refreshListData.apply {
                                                this.value = strOrder as ArrayList<NewHandBean>
                                                // The "newHandBean" cache entry is deleted and then
                                                // saved with the new first page, so only page 1 data
                                                // is cached.
                                                CacheManager.delete(
                                                    "newHandBean",
                                                    this.value!!
                                                )
                                                CacheManager.save(
                                                    "newHandBean",
                                                    this.value!!
                                                )
                                            }
                                        } else {
                                            moreListData.value =
                                                strOrder as ArrayList<NewHandBean>
                                        }
                                    } else {
                                        if (page == 1) {
                                            refreshListData.value = ArrayList()
                                        } else {
                                            moreListData.value = ArrayList()
                                        }

                                    }
                                } else {
                                    if (page == 1) {
                                        refreshListData.value = ArrayList()
                                    } else {
                                        moreListData.value = ArrayList()
                                    }
                                }
                            } else {
                                if (page == 1) {
                                    refreshListData.value = ArrayList()
                                } else {
                                    moreListData.value = ArrayList()
                                }
                            }
                        } else {
                            // Any non-200 code is passed on together with the error body text,
                            // which may be null.
                            toEEor(response.code(), response.errorBody()?.string())
                        }
                    } catch (e: Exception) {
                        // Parsing or cast failures inside this callback end up here.
                        showError(e)
                    }
                }
            })
        }, {
            showError(it)

        })
    }
}
