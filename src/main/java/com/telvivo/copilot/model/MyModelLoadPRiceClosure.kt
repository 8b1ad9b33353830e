/*
 * A suspending block that shows loading only when isShowLoding is set, then enqueues the VIP price
 * request. The response handler dismisses loading whether or not it was shown.
 */
package com.telvivo.copilot.model

import kotlinx.coroutines.CoroutineScope

class MyModelLoadPRiceClosure(
    private val isShowLoding: Boolean,
    private val model: MyModel,
    private val sucessListener: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    // Requests the VIP prices; the result is handled by MyModelLoadPRice11
    override suspend fun invoke(scope: CoroutineScope) {
        if (isShowLoding){
            model.showLoading()
        }
        // The call is asynchronous, so sucessListener fires later from the callback.
        model.httpUtil().getVipPrice().enqueue(
            MyModelLoadPRice11(
                model,
                sucessListener
            )
        )
    }
}
