/*
 * Logs a fixed error-level message when a page selection succeeds.
 */
package com.telvivo.copilot.model

import com.blankj.utilcode.util.LogUtils

/**
 * 页面选择成功日志
 */
internal object AiModelHelpPageSelectedClosure : () -> Unit {
    override fun invoke() {
        LogUtils.e("选择成功")
    }
}
