/*
 * Startup task that initializes WebView support with the global application instance.
 */
package com.telvivo.copilot.start

import com.aice.appstartfaster.task.AppStartTask
import com.by.libcommon.base.AppGlobalss
import com.by.libcommon.webview.WebViewInitTask

class MainStartTask : AppStartTask() {
    override fun run() {
        WebViewInitTask.init(AppGlobalss.getApplication())
    }

    /**
     * Returning true keeps this setup on the main thread.
     */
    override fun isRunOnMainThread(): Boolean {
        return true
    }
}
