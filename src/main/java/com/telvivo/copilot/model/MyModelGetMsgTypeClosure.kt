/*
 * A suspending block that MyModel can launch with a CoroutineScope to fetch message types.
 * isShowToast controls both whether loading is shown and whether errors are reported.
 */
package com.telvivo.copilot.model

import kotlinx.coroutines.CoroutineScope

class MyModelGetMsgTypeClosure(
    private val isShowToast: Boolean,
    private val model: MyModel,
    private val lister: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    // Requests the message types; the result is handled by MyModelGetMsgType11
    override suspend fun invoke(scope: CoroutineScope) {
        if (isShowToast) {
            model.showLoading()
        }
        // enqueue returns at once, so this block ends before any response arrives.
        model.httpUtil().getMsgType().enqueue(
            MyModelGetMsgType11(
                model,
                lister,
                isShowToast
            )
        )
    }
}
