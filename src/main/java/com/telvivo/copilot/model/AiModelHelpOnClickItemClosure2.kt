/*
 * Shows a toast telling the user the requested history record was not found.
 */
package com.telvivo.copilot.model

import com.by.libcommon.base.AppGlobalss
import com.by.libcommon.utils.ZToast

/**
 * 未找到历史记录提示
 */
internal object AiModelHelpOnClickItemClosure2 : () -> Unit {
    override fun invoke() {
        ZToast.showToast(AppGlobalss.getApplication(), "对不起没有发现该历史记录")
    }
}
