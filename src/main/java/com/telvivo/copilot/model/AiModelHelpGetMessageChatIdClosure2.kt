/*
 * Throwable handler for the chat-id request that calls fild, then passes the error to
 * context.showError.
 */
package com.telvivo.copilot.model

internal class AiModelHelpGetMessageChatIdClosure2(private val fild: () -> Unit, private val context: AiModelHelp) :
    (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            fild.invoke()
            context.showError(e)
        }

}
