package com.telvivo.other.modle

/**
 * A stateless no-argument callback whose invoke does nothing, shared as one object.
 */
object PointsModelShowPay2Closure2 : Function0<Unit> {

    override fun invoke() {

    }

}
