package com.telvivo.copilot.model

import com.telvivo.copilot.bean.ChatMessage

internal class AiModelSetAdapterClosure2x1x1(private val model: AiModel, private val position: Int, private val type: Int) :
    () -> Unit {
    /**
     * Throws if the adapter is null or the item at position isn't a ChatMessage.
     */
    override fun invoke() {
        (model.adapter!!.data[position] as ChatMessage).like = type
        // Payload 777 asks the adapter for a partial rebind of the item
        model.adapter!!.notifyItemRangeChanged(position, 1, 777)
    }

}
