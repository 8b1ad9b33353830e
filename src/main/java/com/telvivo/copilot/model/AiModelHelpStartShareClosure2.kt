/*
 * Error handler for share loading that calls the listener first, then reports the throwable
 * through showError.
 */
package com.telvivo.copilot.model

/**
 * 分享资源加载失败回调：先回调 sucessListener 再提示错误
 */
internal class AiModelHelpStartShareClosure2(
    private val sucessListener: () -> Unit,
    private val help: AiModelHelp
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        sucessListener.invoke()
        help.showError(e)
    }
}
