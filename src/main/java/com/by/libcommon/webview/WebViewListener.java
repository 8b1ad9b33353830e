/*
 * Callbacks that RobustWebView forwards from its page and chrome clients.
 */
package com.by.libcommon.webview;

import android.net.Uri;
import android.webkit.ValueCallback;

/** RobustWebView 的加载回调 */
public interface WebViewListener {
    void onProgressChanged(RobustWebView webView, int progress);

    void onReceivedTitle(RobustWebView webView, String title);

    void onPageFinished(RobustWebView webView, String url);

    /**
     * Empty by default, so implementers override it only to handle file choosing.
     */
    default void onShowFileChooser(ValueCallback<Uri[]> filePathCallback) {
    }
}
