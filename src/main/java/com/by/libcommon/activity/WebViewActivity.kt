/*
 * Shows a web page whose url and title arrive as intent extras "url" and "title". The title fills
 * the title bar. An url starting with "http" gets a RobustWebView from WebViewCacheHolder, which
 * is then given the listener, added to the frame layout and loaded. The progress bar is hidden
 * once loading reports 100. Both back paths step back through web history before closing. Every
 * close sets a fixed result code, and onDestroy asks WebViewCacheHolder to prepare a web view
 * against the application context.
 */
package com.by.libcommon.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import com.by.libcommon.R
import com.by.libcommon.base.AppGlobalss
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.databinding.ActivityWebBinding
import com.by.libcommon.model.CommonModel
import com.by.libcommon.utils.StatusBar
import com.by.libcommon.webview.RobustWebView
import com.by.libcommon.webview.WebViewCacheHolder
import com.by.libcommon.webview.WebViewListener

class WebViewActivity : BaseVmActivity<CommonModel, ActivityWebBinding>() {


    private var framentlayout: FrameLayout? = null
    private var mWebView: RobustWebView? = null
    private var webViewProgressBar: ProgressBar? = null


    override fun initDataBind(): ActivityWebBinding {
        return ActivityWebBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {

        // The title layout root is passed so the status bar styling is applied around the title
        // bar.
        StatusBar.setBar(mActivity, mDataBinding?.titelLayout?.root, darkMode = darkMode)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    override fun initView(savedInstanceState: Bundle?) {

        mDataBinding?.frBg?.setBackgroundColor(resources.getColor(R.color.white))

        framentlayout = mDataBinding?.webviewFramentlayout
        webViewProgressBar = mDataBinding?.webViewProgressBar
        mDataBinding?.titelLayout?.back?.setOnClickListener {
            // Sending the title-bar button through the dispatcher makes it share the same
            // history-then-finish callback as the system back gesture.
            onBackPressedDispatcher.onBackPressed()
        }
        val url = intent.getStringExtra("url")
        val title = intent.getStringExtra("title")
        if (!title.isNullOrEmpty()) {
            mDataBinding?.titelLayout?.titel?.text = title
        }
        // A null url, or one not starting with "http", creates no web view, leaving the page
        // blank. "https" urls also pass this check.
        if (url?.startsWith("http") == true) {
            mWebView = WebViewCacheHolder.acquireWebViewInternal(this)
            //添加webView监听
            mWebView?.setWebViewListener(webViewListener)
            // The web view only appears on screen once it is added here; loading without this step
            // would render nothing.
            if (framentlayout != null) framentlayout!!.addView(mWebView)
            mWebView?.loadUrl(url)
        }
        onBackPressedObserver()
    }

    private fun onBackPressedObserver() {
        // The callback is enabled from creation and tied to this activity's lifecycle, so it
        // handles every back press while the activity is alive.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            @RequiresApi(Build.VERSION_CODES.O)
            override fun handleOnBackPressed() {
                // With no web view or no history left, back closes the activity instead.
                if (mWebView != null && mWebView!!.canGoBack()) {
                    mWebView?.toGoBack()
                } else {
                    finish()
                }
            }
        })
    }

    private val webViewListener: WebViewListener = object : WebViewListener {
        override fun onPageFinished(webView: RobustWebView, url: String) {

        }

        override fun onProgressChanged(webView: RobustWebView, i: Int) {
            // Progress below 100 is ignored. Nothing here shows the bar again, so later
            // navigations run without it.
            if (i >= 100) {
                runOnUiThread {
                    webViewProgressBar!!.visibility = View.GONE
                }
            }
        }

        override fun onReceivedTitle(webView: RobustWebView, str: String) {
        }

    }


    override fun finish() {
        // The same shared code, 125, is returned to the caller on every close, including back
        // presses.
        setResult(code)
        super.finish()
    }

    override fun onDestroy() {
        // The application context is passed rather than this activity. Any throwable is only
        // printed, and the finally block guarantees super.onDestroy still runs.
        try {
            WebViewCacheHolder.prepareWebView(AppGlobalss.getApplication())
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            super.onDestroy()
        }

    }


    override fun initListener() {

    }

    override fun createObserver() {

    }

    override fun createViewModel(): CommonModel {
        return CommonModel()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * This lives in the companion object, so one value is shared by all instances of the
         * activity.
         */
        private var code = 125
    }


}
