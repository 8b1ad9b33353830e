/*
 * Fills the WebView pool at startup through WebViewCacheHolder.
 */
package com.by.libcommon.webview

import android.app.Application

/** WebView 预热：启动时先建好一个放进 WebViewCacheHolder */
object WebViewInitTask {
    fun init(application: Application) {
        WebViewCacheHolder.prepareWebView(application)
    }
}
