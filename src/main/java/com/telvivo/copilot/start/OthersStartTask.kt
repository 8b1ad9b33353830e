/*
 * Startup task that, off the main thread, sets up WeChat, AutoSize screen adaptation with a
 * 375×812 dp design size, the SSL socket factory and ARouter, each with the application context.
 * The init calls run in order inside run(), and ARouter is set up last.
 */
package com.telvivo.copilot.start

import com.aice.appstartfaster.task.AppStartTask
import com.alibaba.android.arouter.launcher.ARouter
import com.telvivo.copilot.wxapi.WXEntryActivity
import com.by.libcommon.base.AppGlobalss
import com.by.libcommon.http.SSLSocketClient2
import me.jessyan.autosize.AutoSizeConfig

class OthersStartTask : AppStartTask() {
    override fun run() {

        //将微信分离初始化
        WXEntryActivity.initWx(AppGlobalss.getApplication())

        //可以统一在这里配置
        AutoSizeConfig.getInstance()
            .setDesignWidthInDp(375)
            .setDesignHeightInDp(812)
            .setExcludeFontScale(true)
            .setUseDeviceSize(false)
            .setLog(false)
            .setCustomFragment(true)

        //SSLSocketFactory
        SSLSocketClient2.getSSLSocketFactory()

        ARouter.init(AppGlobalss.getApplication())
    }

    override fun isRunOnMainThread() =
        false  //不在主线程执行
}
