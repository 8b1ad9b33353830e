/*
 * Error handler for the user load that always calls lister and then shows the Throwable only when
 * isShowToast is set.
 */
package com.telvivo.copilot.model

class MyModelLoadUserClosure2(
    private val lister: () -> Unit,
    private val isShowToast: Boolean,
    private val model: MyModel
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        lister()
        if (isShowToast)
            model.showError(e)
    }
}
