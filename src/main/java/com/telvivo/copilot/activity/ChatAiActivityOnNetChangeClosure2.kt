/*
 * Singleton no-argument callback whose invoke does nothing.
 */
package com.telvivo.copilot.activity

internal object ChatAiActivityOnNetChangeClosure2 : () -> Unit {
	override  fun invoke() {
	}
}
