/*
 * Singleton no-argument callback whose invoke does nothing when called.
 */
package com.telvivo.vip.model

object VipModelSetUIClosure5: () -> Unit {
    override fun invoke() {

    }

}
