/*
 * Singleton no-argument callback whose invoke does nothing.
 */
package com.telvivo.copilot.activity

internal object ChatAiActivityOnDestroyClosure1x1 : () -> Unit {
	override  fun invoke() {
	}
}
