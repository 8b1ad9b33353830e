/*
 * Singleton no-argument callback whose invoke body is empty, so nothing happens.
 */
package com.telvivo.vip.model

object VipModelShowPay2Closure6: () -> Unit{
    override fun invoke() {

    }

}
