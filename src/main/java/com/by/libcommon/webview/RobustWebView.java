/*
 * A WebView set up with JavaScript, DOM storage and file access enabled, which forwards
 * page-finished, progress, title and file-chooser events to a single WebViewListener. The listener
 * can be swapped at any time, and each callback checks it for null when the event arrives.
 * isPageFromOriginOf reads the current URL on the main thread and compares its origin with a given
 * base. When called off the main thread, it blocks the caller for up to two seconds.
 */
package com.by.libcommon.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** 预先创建好、可复用的 WebView，回调交给 WebViewListener */
public class RobustWebView extends WebView {
    private WebViewListener webViewListener;

    @SuppressLint("SetJavaScriptEnabled")
    public RobustWebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (webViewListener != null) {
                    webViewListener.onPageFinished(RobustWebView.this, url);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (webViewListener != null) {
                    webViewListener.onProgressChanged(RobustWebView.this, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (webViewListener != null) {
                    webViewListener.onReceivedTitle(RobustWebView.this, title);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning false when there is no listener lets WebView cancel the chooser.
                // Returning true hands the callback to the listener, which must then deliver a
                // result to it.
                if (webViewListener == null) {
                    return false;
                }
                webViewListener.onShowFileChooser(filePathCallback);
                return true;
            }
        });
    }

    public void setWebViewListener(WebViewListener webViewListener) {
        this.webViewListener = webViewListener;
    }

    public WebViewListener getWebViewListener() {
        return webViewListener;
    }

    /**
     * Does nothing when there is no back history.
     */
    public void toGoBack() {
        if (canGoBack()) {
            goBack();
        }
    }

    /** 当前页面与 base 是否同源（协议、主机、端口）；供 JS 接口在任意线程调用，页面地址在主线程读取 */
    public boolean isPageFromOriginOf(String base) {
        // A one-element array lets the lambda store the URL it reads on the main thread.
        String[] current = new String[1];
        CountDownLatch latch = new CountDownLatch(1);
        Runnable read = () -> {
            current[0] = getUrl();
            latch.countDown();
        };
        // On the main thread getUrl is read directly; other threads post the read and wait on the
        // latch.
        if (Looper.myLooper() == Looper.getMainLooper()) read.run();
        else new Handler(Looper.getMainLooper()).post(read);
        try {
            // A read that takes over two seconds, or an interrupted wait, counts as not
            // same-origin.
            if (!latch.await(2, TimeUnit.SECONDS)) return false;
        } catch (InterruptedException e) {
            return false;
        }
        if (TextUtils.isEmpty(current[0]) || TextUtils.isEmpty(base)) return false;
        Uri page = Uri.parse(current[0]);
        Uri origin = Uri.parse(base);
        // Scheme and host compare case-insensitively and ports compare exactly. Uri.getPort gives
        // -1 when no port is written, so a base without a port does not match the same page with
        // an explicit port 443.
        return origin.getHost() != null
                && origin.getScheme().equalsIgnoreCase(page.getScheme())
                && origin.getHost().equalsIgnoreCase(page.getHost())
                && origin.getPort() == page.getPort();
    }
}
