/*
 * Singleton no-argument callback with an empty invoke, doing nothing.
 */
package com.telvivo.vip.model

object VipModelShowPay2Closure5: () -> Unit{
    override fun invoke() {

    }

}
