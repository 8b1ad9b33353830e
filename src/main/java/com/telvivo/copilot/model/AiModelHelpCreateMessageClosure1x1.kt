/*
 * Handles the reply to a create-message request as a function run with a CoroutineScope it never
 * uses, choosing a listener from the text in requestBody and the status code of response.
 */
package com.telvivo.copilot.model

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.bean.EEorJson
import kotlinx.coroutines.CoroutineScope
import okhttp3.Response

class AiModelHelpCreateMessageClosure1x1(
    private val requestBody: String?,
    private val fildListener: () -> Unit,
    private val help: AiModelHelp,
    private val response: Response,
    private val sucessListener: (chatId: Int, aiReplyId: Int?) -> Unit,
    private val outListener: (outStr: String?) -> Unit,
    private val violatingListener: (violatingStr: String?) -> Unit,
) : (CoroutineScope) -> Unit {

    override fun invoke(scope: CoroutineScope) {
        // A body starting with error counts as a failure before any status check, so even a 201
        // carrying such text calls the failure listener.
        if (requestBody?.startsWith("error") == true) {
            fildListener.invoke()
            help.toEEor(response.code, requestBody)
            return
        }
        if (201 == response.code) {
            val jsonRoot: JSONObject = JSON.parseObject(requestBody)
            val chatId = jsonRoot.getIntValue("id")
            // On 201, chatId comes from the top-level id and aiReplyId from answer.id, which may
            // be null.
            val aiReplyId = jsonRoot.getJSONObject("answer").getInteger("id")
            sucessListener.invoke(chatId, aiReplyId)
        } else if (422 == response.code) {
            LogUtils.e("违规词：$requestBody")
            try {
                val eeor = JSON.parseObject(requestBody, EEorJson::class.java)
                var content = eeor.errors!!.content.get(0)
                // Only the first error content is read; text containing 字数已超出 (word count
                // exceeded) goes to outListener, and anything else, including empty text, goes to
                // violatingListener.
                if (content.isNullOrEmpty() || !content.contains("字数已超出")) {
                    violatingListener.invoke(content)
                } else {
                    outListener.invoke(content)
                }
            } catch (e: Exception) {

            }
        } else {
            fildListener.invoke()
            help.toEEor(response.code, requestBody)
        }
    }
}
