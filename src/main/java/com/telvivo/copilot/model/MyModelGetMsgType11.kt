/*
 * Handles the message-type response started by MyModelGetMsgTypeClosure. On HTTP 200 the "data"
 * array becomes MsgType items that are set on model.msgList, replace the "msgType" cache, and then
 * trigger lister. Error codes, parse errors and network failures reach the user only when
 * isShowToast is set, and lister is called only on success.
 */
package com.telvivo.copilot.model

import com.alibaba.fastjson.JSONObject
import com.by.libcommon.bean.http.MsgType
import com.by.libcommon.room.CacheManager
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class MyModelGetMsgType11(private val model: MyModel, private val lister:()->Unit, private val isShowToast: Boolean) :
    Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            // Loading is dismissed for every response, even one whose request did not show it.
            model.dismissLoading()
            if (HttpURLConnection.HTTP_OK == response.code()) {
                val jsonObject1: JSONObject = com.alibaba.fastjson.JSON.parseObject(response.body().toString())
                // A missing "data" array or a list of another type throws here and goes to the
                // catch.
                model.msgList = com.alibaba.fastjson.JSON.parseArray(
                        jsonObject1.getJSONArray("data").toString(),
                        MsgType::class.java
                ) as ArrayList<MsgType>
                // Delete and save replace the cached list, and lister runs only after the cache
                // and the model hold the new list.
                CacheManager.delete("msgType", model.msgList)
                CacheManager.save("msgType", model.msgList)
                lister()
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

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        if (isShowToast)
            model.showError(t)
    }
}
