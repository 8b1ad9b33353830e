/*
 * Error handler for chat updates that calls the failure listener, then reports the throwable
 * through showError.
 */
package com.telvivo.copilot.model

/**
 * 更新聊天失败回调：先回调 filedListener 再提示错误
 */
internal class AiModelHelpUpdaChatClosure2(
    private val filedListener: () -> Unit,
    private val help: AiModelHelp
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        filedListener.invoke()
        help.showError(e)
    }
}
