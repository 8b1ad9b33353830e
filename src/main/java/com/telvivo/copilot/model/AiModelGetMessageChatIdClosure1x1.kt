/*
 * Stateless singleton that calls messageToServer(true, 0) on the model it receives.
 */
package com.telvivo.copilot.model

object AiModelGetMessageChatIdClosure1x1 : Function1<AiModel, Unit> {
    override fun invoke(model: AiModel) {
        model.messageToServer(true, 0)
    }
}
