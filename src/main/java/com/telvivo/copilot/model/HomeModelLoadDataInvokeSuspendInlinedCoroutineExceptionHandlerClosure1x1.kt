/*
 * Coroutine exception handler, registered under the key it is given, that passes any exception its
 * coroutine does not catch to homeModel.showError.
 */
package com.telvivo.copilot.model

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class HomeModelLoadDataInvokeSuspendInlinedCoroutineExceptionHandlerClosure1x1 constructor(
    key: CoroutineExceptionHandler.Key,
    private val homeModel: HomeModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        homeModel.showError(exception)
    }
}
