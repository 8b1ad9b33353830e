/*
 * Singleton no-argument callback; invoking it has no effect at all.
 */
package com.telvivo.vip.model

object VipModelShowPay2Closure4: () -> Unit{
    override fun invoke() {

    }

}
