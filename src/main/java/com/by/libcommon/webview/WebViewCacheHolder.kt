/*
 * Pools a RobustWebView built on a MutableContextWrapper, so that a screen can take a ready
 * instance and rebind its context.
 */
package com.by.libcommon.webview

import android.app.Application
import android.content.Context
import android.content.MutableContextWrapper
import android.view.ViewGroup

/** WebView 预热池：先用 Application 建好一个，页面取用时换成页面的 Context */
object WebViewCacheHolder {
    private val webViewCache = ArrayList<RobustWebView>()

    /** 预先创建一个 WebView 放入池中 */
    fun prepareWebView(application: Application) {
        // Adds only into an empty pool, so repeated calls keep one instance.
        if (webViewCache.isEmpty()) {
            webViewCache.add(RobustWebView(MutableContextWrapper(application)))
        }
    }

    fun acquireWebViewInternal(context: Context): RobustWebView {
        if (webViewCache.isEmpty()) {
            return RobustWebView(MutableContextWrapper(context))
        }
        // The pooled view is switched to the caller's context, detached from any old parent and
        // cleared of back history. An empty pool builds a new view instead.
        val webView = webViewCache.removeAt(0)
        (webView.context as MutableContextWrapper).baseContext = context
        (webView.parent as ViewGroup?)?.removeView(webView)
        webView.clearHistory()
        return webView
    }
}
