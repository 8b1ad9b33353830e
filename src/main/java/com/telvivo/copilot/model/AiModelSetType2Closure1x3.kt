/*
 * Singleton zero-argument callback whose invoke returns at once without reading or changing any
 * state.
 */
package com.telvivo.copilot.model

internal object AiModelSetType2Closure1x3 : () -> Unit {
    override fun invoke() {
    }

}
