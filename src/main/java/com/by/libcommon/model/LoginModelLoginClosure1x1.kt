/*
 * Handles the login reply. On HTTP 200 the body string goes to goLogin. Otherwise the error body
 * is parsed into EEorJson and turned into an ApiException for showError. The loading dialog is
 * dismissed after either branch, even when parsing throws.
 */
package com.by.libcommon.model

import com.alibaba.fastjson.JSON
import com.by.libcommon.bean.EEorJson
import com.by.libcommon.bean.http.ApiException
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginModelLoginClosure1x1(private val model: LoginModel) :
    Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        model.setNet(false)
        try {
            if (200 == response.code()) {
                model.goLogin(response.body().toString())
            } else {
                // If the error body is null or malformed, this parse throws or returns null, and
                // the reply ends up in the catch below.
                var json: EEorJson = JSON.parseObject(
                    response.errorBody()?.string(),
                    EEorJson::class.java
                )
                var e: Throwable =
                    ApiException(response.code(), json.message)
                // These checks run in order and each non-empty list replaces e, so the last match
                // wins. The priority is mobile_phone, then message_code, then content, then the
                // top-level message. Example: content ["a"] and mobile_phone ["b"] give message
                // "b".
                if (json.errors != null
                    && !json.errors!!.content.isEmpty()
                ) {
                    e = ApiException(response.code(), json.errors!!.content[0])
                }
                if (json.errors != null
                    && !json.errors!!.message_code.isEmpty()
                ) {
                    e = ApiException(response.code(), json.errors!!.message_code[0])
                }
                if (json.errors != null
                    && !json.errors!!.mobile_phone.isEmpty()
                ) {
                    e = ApiException(response.code(), json.errors!!.mobile_phone[0])
                }
                model.showError(e)
            }
        } catch (e: Exception) {
            model.showError(e)
        }
        // This runs after the try, so the dialog closes on success, on an API error and on a
        // caught exception alike.
        model.dismissLoading()
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        model.showError(t)
    }
}
