/*
 * Throwable handler for the question request that ignores the error and gives success an empty
 * list.
 */
package com.telvivo.copilot.model

import com.telvivo.copilot.bean.AiQuestionBean

internal class AiModelHelpGetQuestionsClosure2(private val success: (ArrayList<AiQuestionBean>) -> Unit) :
    (Throwable) -> Unit {
        override fun invoke(e: Throwable) {
            success.invoke( ArrayList())
        }
}
