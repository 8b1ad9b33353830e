/*
 * Handles the reply to the Wx login request. It first clears the network flag and the loading
 * dialog. On HTTP 200, a missing or empty "other" field sends the raw body to goLogin, while a
 * non-empty one is passed to sucessListener.
 */
package com.by.libcommon.model

import com.alibaba.fastjson.JSON
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginModelWxLoginClosure1x1(
    private val model: LoginModel,
    private val sucessListener: (other: String) -> Unit
) :
    Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        model.setNet(false)
        model.dismissLoading()
        try {
            if (200 == response.code()) {
                val origin = "${response.body()}"
                val json = JSON.parseObject(origin)
                val other = json.getString("other")
                // Null and "" are both treated as absent, so only a non-empty value reaches the
                // listener.
                if (other.isNullOrEmpty()) {
                    model.goLogin(origin)
                } else {
                    sucessListener.invoke(other)
                }
            } else {
                // Other codes go to toEEor, and any exception from parsing goes to showError.
                model.toEEor(response.code(), response.errorBody()?.string())
            }
        } catch (e: Exception) {
            model.showError(e)
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        model.showError(t)
    }
}
