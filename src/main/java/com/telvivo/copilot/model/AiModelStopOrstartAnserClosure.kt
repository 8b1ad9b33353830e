/*
 * Stateless singleton function object; invoking it does no work and returns Unit.
 */
package com.telvivo.copilot.model

internal object AiModelStopOrstartAnserClosure : () -> Unit {
    override fun invoke() {
    }

}
