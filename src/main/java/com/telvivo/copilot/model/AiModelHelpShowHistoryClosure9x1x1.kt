/*
 * Observer for confirming deletion of a chat found through search. A true value shows the loading
 * dialog on the activity and deletes by the result's aiChatId rather than by a record id.
 */
package com.telvivo.copilot.model

import android.app.Activity
import androidx.lifecycle.Observer
import com.telvivo.copilot.bean.SerarchHIstoryBean
import com.blankj.utilcode.util.LogUtils

/**
 * 确认删除后显示 loading 并调用接口删除搜索结果对应的聊天
 */
internal class AiModelHelpShowHistoryClosure9x1x1(
    private val this_run: AiModelHelp,
    private val mContext: Activity,
    private val chatAt: SerarchHIstoryBean,
    private val ParentPositon: Int,
    private val positon: Int
) : Observer<Boolean> {

    override fun onChanged(b: Boolean?) {
        if (b == true) {
            LogUtils.e("满足删除")
            this_run.showLoading2(mContext)
            this_run.delHisroy(chatAt.aiChatId,ParentPositon,positon)
        }
    }
}
