/*
 * Fetches suggested questions for a chat id and hands them to sucessListener. The call is
 * enqueued, so the list arrives asynchronously. Errors are never surfaced to the user: a transport
 * failure, a non-200 code, an empty array or an exception while parsing each deliver an empty
 * ArrayList instead. The listener must therefore read an empty list as "nothing to show". On a 200
 * reply, the body's "data" array is mapped to AiQuestionBean entries.
 */
package com.telvivo.copilot.model

import com.alibaba.fastjson.JSON
import com.telvivo.copilot.bean.AiQuestionBean
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * 请求猜你想问的问题
 */
internal class AiModelHelpGetQuestionsClosure(
    private val myChatId: Int,
    private val context: AiModelHelp,
    private val sucessListener: (ArrayList<AiQuestionBean>) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = HashMap<String, Any?>()
        params["chat_id"] = myChatId
        context.httpUtil().getQuestions(params).enqueue(object : Callback<JsonObject> {
            override fun onFailure(
                call: Call<JsonObject>,
                t: Throwable
            ) {
               sucessListener.invoke( ArrayList())
            }
            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                try {
                    if (HttpURLConnection.HTTP_OK == response.code()) {
                        val json = JSON.parseObject("${response.body()}")
                        // A body without "data" makes getJSONArray return null, and toString then
                        // throws into the catch, which yields an empty list.
                        val data = json.getJSONArray("data").toString()
                        val array = JSON.parseArray(data, AiQuestionBean::class.java)
                        if (array.size > 0) {
                            sucessListener.invoke(array as ArrayList<AiQuestionBean>)
                        }else{
                            sucessListener.invoke( ArrayList())
                        }
                    } else {
                        sucessListener.invoke( ArrayList())
                        // The error body is only logged, after the listener has already received
                        // the empty list.
                        LogUtils.e("联想出错：" + response.errorBody()?.string())
                    }
                } catch (e: Exception) {
                    sucessListener.invoke( ArrayList())
                }
            }

        })
    }
}
