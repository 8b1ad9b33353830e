/*
 * Retrofit callback for updating a chat. A 200 response calls the success listener. Any other
 * code, a thrown exception or a transport failure calls the failure listener first, then toEEor or
 * showError.
 */
package com.telvivo.copilot.model

import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 更新聊天的接口回调处理（200 成功回调 / 其余失败回调并 toEEor）
 */
internal class AiModelHelpUpdaChatClosure1x1(
    private val sucessListener: () -> Unit,
    private val filedListener: () -> Unit,
    private val help: AiModelHelp
) : Callback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        filedListener.invoke()
        help.showError(t)
    }

    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
        try {
            // Only exactly 200 counts as success; for example, 201 or 204 take the failure path.
            if (200 == response.code()) {
                sucessListener.invoke()
            } else {
                filedListener.invoke()
                help.toEEor(response.code(), response.errorBody()?.string())
            }
        } catch (ee: Exception) {
            filedListener.invoke()
            help.showError(ee)
        }
    }
}
