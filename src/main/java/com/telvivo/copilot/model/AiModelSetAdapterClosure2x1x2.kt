/*
 * A single shared instance that does nothing at all when it is invoked as a function.
 */
package com.telvivo.copilot.model

internal object AiModelSetAdapterClosure2x1x2 : () -> Unit {
    override fun invoke() {
    }

}
