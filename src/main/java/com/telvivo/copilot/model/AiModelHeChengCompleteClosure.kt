/*
 * Stores a finished speech-synthesis result (path and duration from eventData) in the message at
 * eventData.position. It refreshes that message's voice view, then calls setEdnVoiceView.
 */
package com.telvivo.copilot.model

import com.telvivo.copilot.bean.ChatMessage
import com.telvivo.copilot.help.TTsHelp
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.bean.EventData
import com.by.libcommon.utils.ZToast

class AiModelHeChengCompleteClosure(private val eventData: EventData) : Function1<AiModel, Unit> {
    override fun invoke(model: AiModel) {
        try {
            model.adapter?.data?.get(eventData.position)?.serverIsShowVoice = false

            val refreshContents: ChatMessage.RefreshContents? =
                model.adapter!!.data[eventData.position].refresh_contents
            if (refreshContents != null) {
                // The result goes into the item at TTsHelp.selected only if that index exists,
                // e.g. selected 1 with two items is stored, with one item it is skipped.
                if (refreshContents.items.size > 0 && TTsHelp.selected < refreshContents.items.size) {
                    refreshContents.items[TTsHelp.selected].read_url =
                        eventData.path
                    refreshContents.items[TTsHelp.selected].duration =
                        eventData.duration
                    model.adapter!!.data[eventData.position].refresh_contents =
                        refreshContents
                }
                // The view is refreshed only when the synthesized item is the one the message
                // currently has selected.
                if (TTsHelp.selected == refreshContents.selected) {
                    model.heChengCompleteRefreshVoice(eventData)
                }
            } else {
                //如果没有语音组就把这个写进去
                model.heChengCompleteRefreshVoice(eventData)
            }
            model.setEdnVoiceView()
        } catch (e: Exception) {
            LogUtils.e("e:$e")
            ZToast.showToast(model.mContext!!, "语音遇到问题")
        }
    }
}
