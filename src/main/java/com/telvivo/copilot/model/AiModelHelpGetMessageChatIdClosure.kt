/*
 * Asks the server to create a chat session for a prompt template, name and person id, and reports
 * the new id through callbacks. Running this suspending block only enqueues the Retrofit call and
 * returns, so the result arrives later in the Callback; the CoroutineScope argument is not used.
 * Only HTTP 201 counts as success, and it passes the body's "id" to sucess. Any other code, a
 * transport failure or a parse exception calls fild first and then an error handler on context.
 */
package com.telvivo.copilot.model

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

internal class AiModelHelpGetMessageChatIdClosure(
    private val templateId: Int?,
    private val name: String?,
    private val aiPeopleId: Int?,
    private val context: AiModelHelp,
    private val sucess: (Int) -> Unit,
    private val fild: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val params = HashMap<String, Any?>()
        params["ai_prompt_template_id"] = templateId
        params["name"] = name
        params["ai_people_id"] = aiPeopleId
        context.httpUtil().getMessageChatId (params).enqueue(object :
            Callback<JsonObject> {
            override fun onFailure(
                call: Call<JsonObject>,
                t: Throwable
            ) {
                fild.invoke()
                context.showError(t)
            }

            override fun onResponse(
                call: Call<JsonObject>,
                response: Response<JsonObject>
            ) {
                try {
                    // Exactly 201 is required, so a 200 reply takes the error branch.
                    if (HttpURLConnection.HTTP_CREATED == response.code()) {
                        val json = JSON.parseObject("${response.body()}")
                        LogUtils.e("第一步会话iD："+json.getIntValue("id"))
                        sucess.invoke(json.getIntValue("id"))
                    } else {
                        fild.invoke()
                        context.toEEor(response.code(), response.errorBody()?.string())
                    }
                } catch (e: Exception) {
                    fild.invoke()
                    context.showError(e)
                }
            }

        })
    }
}
