/*
 * Handles an IP lookup response for MyModel by storing a location string under "destination" in
 * SPUtils. On HTTP 200 the body is read; other codes go to model.toEEor, and exceptions and
 * failures go to model.showError.
 */
package com.telvivo.copilot.model

import com.by.libcommon.utils.SPUtils
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class MyModelGetIPClosure1x1(private val model: MyModel) :
    Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            if (HttpURLConnection.HTTP_OK == response.code()) {
                // The Gson body is turned back into text so fastjson can parse it.
                val jsonObject1 = com.alibaba.fastjson.JSON.parseObject(response.body().toString())
                // The parts are joined with no separator, so pro "A", city "B", region "C" are
                // stored as "ABC".
                SPUtils.putString("destination",
                    jsonObject1.getString("pro") +
                        jsonObject1.getString("city") +
                        jsonObject1.getString("region"))
            } else {
                model.toEEor(
                    response.code(),
                    response.errorBody()?.string()
                )
            }
        } catch (e: Exception) {
            model.showError(e)
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        model.showError(t)
    }
}
