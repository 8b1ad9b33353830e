/*
 * Retrofit callback for a chat history list request: it first closes the loading indicator, then
 * for an HTTP 200 reply hands the list.data array to the success listener, or calls the no-data
 * listener when the array is empty.
 */
package com.telvivo.copilot.model

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AiModelHelpClickAndSerarchHistryClosure1x1(
    private val help: AiModelHelp,
    private val sucessListener: (JSONArray) -> Unit,
    private val noDataListener: () -> Unit,
) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        help.dismissLoding2()
        try {
            if (200 == response.code()) {
                // The Gson body is turned back into text and reparsed with fastjson; if list or
                // data is missing, the resulting null fails and the catch reports it through
                // showError.
                val jsonRoot: JSONObject = JSON.parseObject(response.body().toString())
                val dataJSo: JSONArray =
                    jsonRoot.getJSONObject("list").getJSONArray("data")
                if (dataJSo.size > 0) {
                    sucessListener.invoke(dataJSo)
                } else {
                    noDataListener.invoke()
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
}
