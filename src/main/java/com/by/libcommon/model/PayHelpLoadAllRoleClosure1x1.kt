/*
 * Retrofit callback that parses the equity comparison list from body.list.data, hands it to the
 * listener and then replaces the cached copy under "allRoleDataBeandata". Only that success path
 * has any effect. Non-200 codes, empty data, parse errors and transport failures produce no
 * callback, so a caller gets no signal in those cases.
 */
package com.by.libcommon.model

import com.alibaba.fastjson.JSON
import com.by.libcommon.bean.http.EquityComparisonBean
import com.by.libcommon.room.CacheManager
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PayHelpLoadAllRoleClosure1x1(
    private val sucessListener: (list: java.util.ArrayList<EquityComparisonBean>) -> Unit
):Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            if (200 == response.code()) {
                val obj: com.alibaba.fastjson.JSONObject
                obj = JSON.parseObject(response.body().toString())
                val list = obj.getJSONObject("list")
                // "list" and "data" may each be absent, so each is checked before its size is
                // read. An empty array skips both the listener and the cache.
                if (null != list && !list.isEmpty() && list.getJSONArray("data") != null && list.getJSONArray(
                        "data"
                    ).size > 0
                ) {
                    val data: List<EquityComparisonBean> = JSON.parseArray(
                        list.getJSONArray("data")
                            .toString(), EquityComparisonBean::class.java
                    )
                    // The listener and the cache take an ArrayList. If parseArray returned another
                    // List type, the cast would throw into the empty catch.
                    val arrayList = data as ArrayList<EquityComparisonBean>
                    sucessListener.invoke(arrayList)
                    // Delete-then-save leaves only the fresh list under the key. It runs after the
                    // listener, so the caller already has the data if caching throws.
                    CacheManager.delete("allRoleDataBeandata", arrayList)
                    CacheManager.save("allRoleDataBeandata", arrayList)
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
    }

}
