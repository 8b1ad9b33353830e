/*
 * Server-sent-event listener for a streamed answer. Each event other than "[DONE]" is parsed. A
 * "chat.completion" object passes its whole "result" to the listener. Other events take the first
 * choice's delta content, add it to the helper's running total and pass it on. Closing the stream
 * sends a "[DONE]" marker to the listener. Failures are only logged, on the UI thread.
 */
package com.telvivo.copilot.model

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.utils.ktxRunOnUi
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

/**
 * 流式输出 EventSource 监听器
 */
class AiModelHelpStreamAnswerClosure1x1(
    private val sucessListener: (Int?, Int?, String) -> Unit,
    private val answerId: Int?,
    private val positon: Int,
    private val help: AiModelHelp
) : EventSourceListener() {

    override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
        // The "[DONE]" data line is skipped here; the end of the stream is signalled from onClosed
        // instead.
        if ("[DONE]" != data){
            val jsonObject = JSON.parseObject(data)
            if ("chat.completion" == jsonObject.getString("object")){
                val result = jsonObject.getString("result")
                sucessListener.invoke(answerId,positon, result)
            }else{
                val jsonArray = jsonObject.getJSONArray("choices")
                if (jsonArray.size > 0) {
                    val content = JSON.parseObject(jsonArray.get(0).toString())
                    val delta = content.getJSONObject("delta")
                    // A missing delta or null content skips the event, so the listener receives
                    // text chunks only.
                    if (delta != null) {
                        val test = delta.getString("content")
                        if (test != null) {
                            help.setZongContent(test)
                            sucessListener.invoke(answerId,positon, test)
                        }
                    }
                }
            }
        }
    }

    override fun onClosed(eventSource: EventSource) {
        LogUtils.e("流关闭完成了：")
        sucessListener.invoke(answerId,positon, "[DONE]")
    }

    override fun onFailure(eventSource: EventSource, t: Throwable?, response: Response?) {
        super.onFailure(eventSource, t, response)
        ktxRunOnUi {
            LogUtils.e("流取消了：$response")
        }
    }
}
