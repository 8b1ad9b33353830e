/*
 * Error handler that passes a Throwable to model.showError only when isShowToast is set.
 */
package com.telvivo.copilot.model

class MyModelGetMsgTypeClosure2(private val isShowToast: Boolean, private val model: MyModel) :
    (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        if (isShowToast)
            model.showError(e)
    }
}
