/*
 * Callback that receives an id, a duration and an upload result, builds the attachment parameters,
 * and passes them to updaChat; on success it only logs, and failures are ignored.
 */
package com.telvivo.copilot.model

import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.bean.http.QiNiuToken
import org.json.JSONObject

internal class AiModelHelpUploadVoiceClosure1x1(private val aiModelHelp: AiModelHelp, private val qiNiuToken: QiNiuToken?, private val aiChatId: Int?) : Function3<Int, Long, JSONObject?, Unit> {
        override fun invoke(p1: Int, p2: Long, p3: JSONObject?) {
            var attachmentParams: MutableMap<String, Any> = HashMap()
            attachmentParams["id"] = p1
            // The read URL is the token's domain, a slash, and the result's "key" field.
            attachmentParams["read_url"] = qiNiuToken?.domain + "/" + p3?.getString("key")
            attachmentParams["duration"] = p2
            // aiChatId must be set before invoke runs, or the !! throws.
            attachmentParams["ai_chat_id"] = aiChatId!!
            LogUtils.e("上传ids："+attachmentParams.get("id"))
            LogUtils.e("上传语音："+attachmentParams.get("read_url"))
            AiModelHelp().updaChat(id = p1, attachmentParams, {
                LogUtils.e("开始更新七牛云成功")
            }, {
            })
        }
    }
