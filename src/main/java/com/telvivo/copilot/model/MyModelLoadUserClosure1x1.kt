/*
 * Handles the user profile response. lister is called first for every outcome. Then, on HTTP 200,
 * the "row" object is parsed into a User, replaces the "user" cache and is passed to
 * model.setUersData. Error codes, parse errors and network failures reach the user only when
 * isShowToast is set.
 */
package com.telvivo.copilot.model

import com.alibaba.fastjson.JSONObject
import com.by.libcommon.bean.user.User
import com.by.libcommon.room.CacheManager
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class MyModelLoadUserClosure1x1(private val lister:()->Unit, private val model: MyModel, private val isShowToast: Boolean) :
    Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            // lister runs before the code check, so it is called on success and failure alike,
            // even when parsing later throws.
            lister()
            if (HttpURLConnection.HTTP_OK == response.code()) {
                val jsonObject1: JSONObject = com.alibaba.fastjson.JSON.parseObject(response.body().toString())
                // A missing "row" object makes toString fail on null, which lands in the catch
                // below.
                val bean = com.alibaba.fastjson.JSON.parseObject(
                    jsonObject1.getJSONObject("row").toString(),
                    User::class.java
                )
                // Delete then save keeps a single stored user.
                CacheManager.delete("user", bean)
                CacheManager.save("user", bean)
                model.setUersData(bean)
            } else {
                if (isShowToast)
                    model.toEEor(
                        response.code(),
                        response.errorBody()?.string()
                    )
            }

        } catch (e: Exception) {
            if (isShowToast)
                model.showError(e)
        }
    }

    /**
     * lister also runs here, so each request calls it exactly once whatever the result.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        lister()
        if (isShowToast) {
            model.showError(t)
        }
    }

}
