/*
 * Refreshes the cached role comparison list stored under "allRoleDataBeandata". On HTTP 200 it
 * reads the "data" array inside the "list" object, parses it into EquityComparisonBean items and
 * replaces the cache. The class holds no model reference, so no outcome is shown to the user.
 */
package com.telvivo.copilot.model

import com.alibaba.fastjson.JSONObject
import com.by.libcommon.bean.http.EquityComparisonBean
import com.by.libcommon.room.CacheManager
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class MyModelLoadAllRoleClosure1x1() : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
             if (HttpURLConnection.HTTP_OK == response.code()) {
                 val jsonObject1: JSONObject = com.alibaba.fastjson.JSON.parseObject(response.body().toString())
                 val jsonObject = jsonObject1.getJSONObject("list");
                 // A null or empty "list" object skips the update.
                 if (null != jsonObject && !jsonObject.isEmpty()) {
                     // An absent or empty "data" array also returns early, so an empty list from
                     // the server never clears the existing cache.
                     if (null == jsonObject.getJSONArray("data") || jsonObject.getJSONArray("data").size <= 0) return
                     val bean: ArrayList<EquityComparisonBean> =
                         com.alibaba.fastjson.JSON.parseArray(
                             jsonObject.getJSONArray("data").toString(),
                             EquityComparisonBean::class.java
                         ) as ArrayList<EquityComparisonBean>
                     // Deleting first makes the save replace the stored entry.
                     CacheManager.delete("allRoleDataBeandata", bean)
                     CacheManager.save("allRoleDataBeandata", bean)
                 }
            }
        } catch (e: Exception) {
            // Errors are ignored; the cached roles stay as they were
        }
    }

    /**
     * Network failures leave the cache unchanged and report nothing.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {

    }
}
