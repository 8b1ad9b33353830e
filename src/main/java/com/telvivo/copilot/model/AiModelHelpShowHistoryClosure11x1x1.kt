/*
 * Observer for a delete-confirmation result that shows the loading dialog on the given activity
 * and asks AiModelHelp to delete the history chat by its id.
 */
package com.telvivo.copilot.model

import android.app.Activity
import androidx.lifecycle.Observer
import com.telvivo.copilot.bean.HistoryAiChat
import com.blankj.utilcode.util.LogUtils

/**
 * 确认删除后显示 loading 并调用接口删除历史记录
 */
internal class AiModelHelpShowHistoryClosure11x1x1(
    private val this_run: AiModelHelp,
    private val mContext: Activity,
    private val chatAt: HistoryAiChat,
    private val parentPosion: Int,
    private val positon: Int
) : Observer<Boolean> {

    override fun onChanged(b: Boolean?) {
        // False and null are ignored, so a cancelled confirmation changes nothing.
        if (b == true) {
            LogUtils.e("满足删除")
            this_run.showLoading2(mContext)
            this_run.delHisroy(chatAt.id,parentPosion,positon)
        }
    }
}
