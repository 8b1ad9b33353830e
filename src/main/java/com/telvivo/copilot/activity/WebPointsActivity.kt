/*
 * Hosts a points H5 page inside a pooled RobustWebView and gives the page a small JavaScript
 * bridge. initView reads the cached AppConfig, builds the page URL with a URL-encoded JSON query
 * and serialises the auth info into infoString; initData then attaches the WebView, registers the
 * bridge and loads the URL. The bridge returns auth info only while the current page keeps the
 * scheme, host and port of lastUrl; it also forwards payment JSON to the view model, copies text
 * and opens agreement pages. Payment results come back through paySucess and are passed into the
 * page as appPayCallback, and back presses walk the WebView history before finishing.
 */
package com.telvivo.copilot.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.widget.FrameLayout
import android.widget.ProgressBar

import androidx.activity.OnBackPressedCallback
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.telvivo.copilot.R
import com.telvivo.copilot.bean.VipBean
import com.telvivo.copilot.bean.VipPayBean
import com.telvivo.copilot.model.WebVipModel
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.activity.WebViewActivity
import com.by.libcommon.base.AppGlobalss
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.bean.JSinfo
import com.by.libcommon.bean.http.AppConfig
import com.by.libcommon.databinding.ActivityWebH5Binding
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.utils.StartActivityUtils
import com.by.libcommon.utils.StatusBar
import com.by.libcommon.utils.ZToast
import com.by.libcommon.webview.RobustWebView
import com.by.libcommon.webview.WebViewCacheHolder
import com.by.libcommon.webview.WebViewListener

import java.net.URLEncoder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class WebPointsActivity :BaseVmActivity<WebVipModel,ActivityWebH5Binding>(){
    private var framentlayout: FrameLayout? = null
    private var webViewProgressBar: ProgressBar? = null
    private var mWebView: RobustWebView? = null// 定义WebView
    /**
     * JSON holding the client id and token, built once in initView; it stays null if setup fails.
     */
    var infoString: String? = null
    /**
     * The URL first loaded, kept as the reference origin for the bridge; while it is empty the
     * origin check fails.
     */
    var lastUrl:String=""

    override fun initImmersionBar() {
        StatusBar.fitSystemBarNavigationBarColor(
            mActivity,
            darkMode,
            R.color.f7f7f7
        )
    }

    override fun createViewModel(): WebVipModel {
        return WebVipModel()
    }

    override fun createObserver() {

    }

    override fun initListener() {

    }

    override fun initDataBind(): ActivityWebH5Binding {
       return ActivityWebH5Binding.inflate(layoutInflater)
    }
    @RequiresApi(Build.VERSION_CODES.O)
    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding?.frBg?.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.f7f7f7))
        framentlayout = mDataBinding?.webviewFramentlayout
        webViewProgressBar = mDataBinding?.webViewProgressBar
        val titelLayout = mDataBinding?.titelLayout
        titelLayout?.back?.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        var urlcommon = ""
        try {

            // A missing config finishes before any WebView exists, so initData and the back
            // callback never run; finish() still sets the result code.
            val cache: Any? = CacheManager.getCache("config")
            if (cache == null) {
                ZToast.showToast(this, "没有获取到配置文件,请退出重试/联系客服")
                finish()
                return
            }
            // If the cache holds another type the cast throws, the catch below reports it and the
            // method returns without finishing.
            var h5webUrl: String? = (cache as AppConfig).points_h5_url
            if (h5webUrl.isNullOrEmpty()) {
                ZToast.showToast(this, "没有获取到配置文件的调转界面")
                finish()
                return
            }

            // The token is not put in the URL; the page must fetch it through getAppAuthInfo.
            val jSinfo = JSinfo()
            jSinfo.clientId = SPUtils.getClientId()
            jSinfo.token = SPUtils.getString("token")
            infoString = JSON.toJSONString(jSinfo)

            val json: String? = JSON.toJSONString(VipBean())
            h5webUrl = h5webUrl.plus("?queryData=").plus(URLEncoder.encode(json, "UTF-8"))
            urlcommon = h5webUrl
        } catch (e: Exception) {
            BaseViewModel.getInstance().showError(e)
            return
        }

        mViewModel?.setUI(this)
        initData(urlcommon)
        mViewModel?.paySucess?.observe(this) {
            LogUtils.e("支付成功回调")
            // The observed value is pasted into the script text as is, so its string form must be
            // a valid JavaScript argument.
            mWebView?.loadUrl("javascript:appPayCallback($it)")
        }

    }


    fun initData(url: String) {
        // Taken from WebViewCacheHolder; onDestroy calls prepareWebView on that holder.
        mWebView = WebViewCacheHolder.acquireWebViewInternal(this)
        mWebView?.webViewListener = webViewListener
        framentlayout?.addView(mWebView)
        // Under the name jsinterface the page reaches the methods of nativeCallJs marked with
        // @JavascriptInterface.
        mWebView?.addJavascriptInterface(nativeCallJs(), "jsinterface")
        lastUrl = url
        mWebView?.loadUrl(url)
        // 拦截返回事件
        onBackPressedObserver()


    }
    // 拦截返回事件
    private fun onBackPressedObserver() {
        // Bound to this lifecycle, so it is removed on destroy; the title bar back button goes
        // through the same dispatcher.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            @RequiresApi(Build.VERSION_CODES.O)
            override fun handleOnBackPressed() {
                if (mWebView!=null && mWebView!!.canGoBack()){
                    mWebView?.toGoBack()
                }else{
                    finish()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()

    }

    companion object {
        /**
         * Returned as the activity result by every finish, including the config failure paths.
         */
        private var code = 125
    }

    override fun finish() {
        setResult(code)
        super.finish()
    }

    override fun onDestroy() {
        try {

            // The inner catch only prints, and the finally makes sure super.onDestroy runs even if
            // prepareWebView throws.
            try {
                WebViewCacheHolder.prepareWebView(AppGlobalss.getApplication())
            } catch (ex: Throwable) {
                ex.printStackTrace()
            }
        } finally {
            super.onDestroy()
        }
    }

    /**
     * 给H5调用的数据
     */
    inner class nativeCallJs {
        @JavascriptInterface
        fun getAppAuthInfo(): String? {
            LogUtils.e("开始调用我的>android")
            if (!isCurrentPageFromH5Origin()) {
                return null
            }
            return infoString
        }

        private fun isCurrentPageFromH5Origin(): Boolean {
            // WebView.url must be read on the UI thread, so this thread waits up to two seconds
            // for the posted read; a timeout counts as a failed check.
            val latch = CountDownLatch(1)
            var current: String? = null
            runOnUiThread {
                current = mWebView?.url
                latch.countDown()
            }
            if (!latch.await(2, TimeUnit.SECONDS) || current.isNullOrEmpty() || lastUrl.isEmpty()) {
                return false
            }
            val page = Uri.parse(current)
            val base = Uri.parse(lastUrl)
            return base.host != null &&
                    page.scheme.equals(base.scheme, ignoreCase = true) &&
                    page.host.equals(base.host, ignoreCase = true) &&
                    page.port == base.port
        }

        @JavascriptInterface
        fun updatePay(vipbean:String){
            runOnUiThread{
                LogUtils.e("开始调用支付：：${vipbean}")
                try{
                    val vippaybean: VipPayBean?= JSON.parseObject(vipbean,VipPayBean::class.java)
                    if (vippaybean!=null){
                        mViewModel?.startPay(vippaybean)
                    }else{
                        ZToast.showToast(mActivity,"值不正确")
                    }
                }catch (e:Exception){
                    ZToast.showToast(mActivity,"异常，值不正确")
                }

            }
        }

        @JavascriptInterface
        fun copyText(text:String?){
            // The clipboard is used on the UI thread; empty or null text shows a toast and leaves
            // the clipboard unchanged.
            runOnUiThread{
                LogUtils.e("开始调用复制：：${text}")
                try{
                    if (text.isNullOrEmpty()) {
                        ZToast.showToast(mActivity,"没有复制的文本")
                        return@runOnUiThread
                    }
                    val cm = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("label", text))
                    //复制文本完成之后进行提示
                    ZToast.showToast(mActivity,mActivity.getString(R.string.copy_sucess))
                }catch (e:Exception){
                    ZToast.showToast(mActivity,"异常，值不正确")
                }

            }
        }

        @JavascriptInterface
        fun goAgreement(url:String?,tile:String?){
            runOnUiThread{
                LogUtils.e("开始跳转协议::${url}","tile:${tile}")
                try{
                    if (url.isNullOrEmpty()) {
                        ZToast.showToast(mActivity,"没有跳转的连接地址")
                        return@runOnUiThread
                    }
                    val intent= Intent(mActivity,WebViewActivity::class.java)
                    intent.putExtra("title",tile)
                    intent.putExtra("url",url)
                    StartActivityUtils.startActivity(mActivity,intent)
                }catch (e:Exception){
                    ZToast.showToast(mActivity,"异常，值不正确")
                }

            }
        }
    }

    private val webViewListener: WebViewListener = object : WebViewListener {
        override fun onProgressChanged(view: RobustWebView?, newProgress: Int) {
            // The bar is hidden once progress reaches 100, and nothing shown here makes it visible
            // again.
            if (newProgress >= 100){
                runOnUiThread {
                    webViewProgressBar!!.visibility= View.GONE
                }
            }
        }

        override fun onReceivedTitle(view: RobustWebView?, title: String?) {
            // Titles that contain /pages/ are ignored, so the previous title stays on screen.
            if (!title.isNullOrEmpty() && !title.contains("/pages/")){
                runOnUiThread {
                    mDataBinding?.titelLayout?.titel?.text=title
                }
            }
        }

        override fun onPageFinished(view: RobustWebView?, url: String?) {
        }

        override fun onShowFileChooser(uploadMsgs: ValueCallback<Array<Uri>>?) {
        }
    }
}
