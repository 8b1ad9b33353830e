/*
 * Hosts the member-center web page in a pooled RobustWebView and bridges it to native login,
 * payment, clipboard and agreement screens. initView reads the member-center URL from the cached
 * AppConfig and builds the auth JSON into infoString. It then calls initData, which acquires the
 * WebView, registers nativeCallJs as "jsinterface", loads the page and installs the back handler.
 * The page pulls infoString through getAppAuthInfo and calls native methods. Native results go
 * back by loading javascript: URLs such as goLoginPageCallback and appPayCallback, and the bridge
 * checks the current page against the shared lastUrl before acting.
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
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.telvivo.copilot.R
import com.telvivo.copilot.bean.VipBean
import com.telvivo.copilot.bean.VipPayBean
import com.telvivo.copilot.model.WebVipModel
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.activity.LoginActivity
import com.by.libcommon.activity.WebViewActivity
import com.by.libcommon.base.AppGlobalss
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.bean.JSinfo
import com.by.libcommon.bean.http.AppConfig
import com.by.libcommon.databinding.ActivityWebH5Binding
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.CheckUtils
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.utils.StartActivityUtils
import com.by.libcommon.utils.StatusBar
import com.by.libcommon.utils.ZToast
import com.by.libcommon.webview.RobustWebView
import com.by.libcommon.webview.WebViewCacheHolder
import com.by.libcommon.webview.WebViewListener

import java.net.URLEncoder

/**
 * vip中心
 */
class WebVipActivity : BaseVmActivity<WebVipModel, ActivityWebH5Binding>() {

    /**
     * Taken from WebViewCacheHolder in initData and added to framentlayout; it stays null if
     * initView returns early.
     */
    private var mWebView: RobustWebView? = null
    private var framentlayout: FrameLayout? = null
    private var webViewProgressBar: ProgressBar? = null
    /**
     * The URL first loaded; bridge methods pass it to isPageFromOriginOf and return early, or
     * return null, unless that check is true.
     */
    var lastUrl: String = ""
    override fun initDataBind(): ActivityWebH5Binding {
        return ActivityWebH5Binding.inflate(layoutInflater)
    }


    override fun initImmersionBar() {
        StatusBar.setBar(mActivity, darkMode, R.color.f0f0f0,R.color.f7f7f7)
    }





    companion object {
        /**
         * Passed to setResult in the finish override, so the caller receives 125 on every finish
         * call.
         */
        private var code = 125
    }


    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(Build.VERSION_CODES.O)
    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding?.frBg?.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.f7f7f7))
        mDataBinding?.zong?.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.f0f0f0))
        framentlayout = mDataBinding?.webviewFramentlayout
        webViewProgressBar = mDataBinding?.webViewProgressBar
        mDataBinding?.titelLayout?.back?.setOnClickListener {
          onBackPressedDispatcher.onBackPressed()
        }


        // The try is used as an expression. On success its value is the member-center URL plus the
        // URL-encoded JSON of a VipBean as queryData. Every failure path shows a toast or error
        // and returns from initView before initData runs, so no WebView is acquired.
        val url  =  try {
          val config =  CacheManager.getCache("config");
            if(config==null){
                ZToast.showToast(this@WebVipActivity,"没有获取到配置文件,请退出重试/联系客服")
                finish()
               return
            }
            val member_center_h5_url =  (config as AppConfig).member_center_h5_url
            if(member_center_h5_url.isNullOrEmpty()){
                ZToast.showToast(this@WebVipActivity,"没有获取到配置文件的调转界面")
                finish()
                return
            }

            val info = JSinfo()
            info.clientId= SPUtils.getClientId()
            info.token = SPUtils.getString("token")
            // Filled before the page loads so getAppAuthInfo has data as soon as the page asks for
            // it.
            infoString  = JSON.toJSONString(info)
            val vipBeans  = VipBean()
            // Encoding as UTF-8 keeps JSON characters such as braces and quotes intact inside the
            // query string.
            val encode = URLEncoder.encode(JSON.toJSONString(vipBeans), "UTF-8")
            member_center_h5_url+"?queryData="+encode
        }catch (e:Exception){
            BaseViewModel.getInstance().showError(e);
            return
        }
        mViewModel?.setUI(this@WebVipActivity)
        initData(url)

        // Each value posted to paySucess is inlined as the argument of appPayCallback, so the page
        // evaluates it as JavaScript.
        mViewModel?.paySucess?.observe(this@WebVipActivity) {
            LogUtils.e("支付成功回调")
            mWebView?.loadUrl("javascript:appPayCallback(${it})")
        }


    }

    /**
     * The listener and bridge are attached before loadUrl so the first load reports progress and
     * title and can reach jsinterface. lastUrl is set before loading so the origin checks compare
     * against it.
     */
    fun initData(url:String){
        mWebView =  WebViewCacheHolder.acquireWebViewInternal(this)
        mWebView?.setWebViewListener(webViewListener)
        framentlayout?.addView(mWebView)
        mWebView?.addJavascriptInterface(nativeCallJs(),"jsinterface");
        lastUrl = url
        mWebView?.loadUrl(url);
        onBackPressedObserver()

    }

    /**
     * Registered with this activity as lifecycle owner. If the WebView has history, back goes to
     * the previous page; otherwise, or if the WebView is null, the activity finishes.
     */
    private fun onBackPressedObserver() {
        onBackPressedDispatcher.addCallback(this@WebVipActivity, object :
            OnBackPressedCallback(true) {
            @RequiresApi(Build.VERSION_CODES.O)
            override fun handleOnBackPressed() {

                mWebView?.run {
                    if (canGoBack()) {
                        toGoBack()
                    } else {

                        this@WebVipActivity.finish()
                    }
                } ?: this@WebVipActivity.finish()
            }
        })
    }




    /**
     * JSON of a JSinfo with clientId and token read from SPUtils; rebuilt at start, after a login
     * result and in goLoginPage.
     */
    var infoString:String?=null

    /**
     * Created as a property because registerForActivityResult must be called before the activity
     * is started. Only a resultCode equal to LoginActivity.code refreshes infoString and calls
     * goLoginPageCallback; any other result leaves the page untouched.
     */
    val startActivity =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == LoginActivity.code) {
                val info = JSinfo()
                info.clientId= SPUtils.getClientId()
                info.token = SPUtils.getString("token")
                infoString  = JSON.toJSONString(info)
                LogUtils.e("inson:")
                // infoString is wrapped in single quotes, so the page receives it as a JavaScript
                // string literal.
                mWebView?.loadUrl("javascript:goLoginPageCallback('${infoString}')");
            }
        }



    /**
     * Bridge methods are invoked off the main thread by the WebView. The ones that touch views,
     * the clipboard or activities hop to the UI thread with runOnUiThread.
     */
    inner class nativeCallJs{

        /**
         * 获取 web界面缓存数据
         */
        @JavascriptInterface
        fun getAppAuthInfo():String?{
            LogUtils.e("开始调用我的>android：")
            // Any page for which isPageFromOriginOf(lastUrl) is not true gets null instead of the
            // credentials.
            if (mWebView?.isPageFromOriginOf(lastUrl) != true) return null
            return infoString

        }

        /**
         * 跳转界面 登陆
         */
        @JavascriptInterface
        fun goLoginPage(){
            LogUtils.e("开始登陆")


            runOnUiThread {
                if (mWebView?.isPageFromOriginOf(lastUrl) != true) return@runOnUiThread
                // When already logged in, fresh credentials go straight to goLoginPageCallback
                // instead of opening LoginActivity.
                if(CommonUtils.getInstance().isLogin()){
                    ZToast.showToast(mActivity,"已登录，若不正常，请退出重试")

                    val info = JSinfo()
                    info.clientId= SPUtils.getClientId()
                    info.token = SPUtils.getString("token")
                    infoString  = JSON.toJSONString(info)

                    mWebView?.loadUrl("javascript:goLoginPageCallback('${infoString}')");
                }else{
                // A true result from CheckUtils.activityCheck skips launching LoginActivity.
                if(CheckUtils.activityCheck())return@runOnUiThread
                startActivity.launch(Intent(mActivity, LoginActivity::class.java))
            } }

        }
        /**
         *获取vip支付参数并发起支付
         * @param vipbean  支付参数 json
         */
        @JavascriptInterface
        fun updatePay(vipbean:String){
            runOnUiThread {

            LogUtils.e("开始调用支付：："+vipbean)
                try {

                    // A parse exception is caught and shows a toast; only a non-null bean reaches
                    // startPay.
                    val bean = JSON.parseObject(vipbean, VipPayBean::class.java);

                    if(bean!=null&&bean is VipPayBean){
                        // A vipType of -1 counts as missing: for example, {"vipType":-1} stops
                        // here and startPay is not called.
                        if(bean.vipType==-1){
                            ZToast.showToast(mActivity,"请传入vip类型")
                            return@runOnUiThread
                        }

                        mViewModel?.startPay(bean)

                    }else{
                        ZToast.showToast(mActivity,"值不正确")

                    }
                } catch (e: Exception){
                    ZToast.showToast(mActivity,"异常，值不正确")

                }




            }

        }


        /**
         * 复制
         */
        @JavascriptInterface
        fun copyText(copy:String?){
            runOnUiThread {
                LogUtils.e("开始调用复制：："+copy)


                try {
                    // Null or empty text shows a toast and leaves the clipboard unchanged.
                    if(copy.isNullOrEmpty()){
                        ZToast.showToast(mActivity,"没有复制的文本")

                        return@runOnUiThread
                    }
                    val clipboardManager = mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("label",copy))
                    ZToast.showToast(mActivity,mActivity.getString(R.string.copy_sucess))


                } catch (e: Exception){
                    ZToast.showToast(mActivity,"异常，值不正确")

                }




            }

        }

        /**
         * 调转协议
         */
        @JavascriptInterface
        fun goAgreement(url:String?,title:String?){
            runOnUiThread {
                try {
                    // An empty url stops here, while a null title is still passed on as the
                    // "title" extra.
                    if(url.isNullOrEmpty()){
                        ZToast.showToast(mActivity,"没有跳转的连接地址")
                        return@runOnUiThread
                    }
                    val intent = Intent(mActivity,WebViewActivity::class.java)
                    intent.putExtra("title",title)
                    intent.putExtra("url",url)
                    StartActivityUtils.startActivity(mActivity,intent)


                } catch (e: Exception){
                    ZToast.showToast(mActivity,"异常，值不正确")

                }




            }

        }

    }

    /**
     * Every close through finish, including the back callback, sets the result before the activity
     * ends.
     */
    override fun finish() {
        setResult(code)
        super.finish()
    }

    override fun onDestroy() {
        // The pool is prepared inside try, so any Throwable is printed and super.onDestroy in
        // finally still runs.
        try {
            WebViewCacheHolder.prepareWebView(AppGlobalss.getApplication())
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            super.onDestroy()
        }
    }


    override fun createViewModel(): WebVipModel {
        return WebVipModel()
    }

    override fun onResume() {
        super.onResume()
    }
    private  val webViewListener = object: WebViewListener {

        override fun onProgressChanged(view: RobustWebView?, newProgress: Int) {
            // Reaching 100 hides the bar; nothing here shows it again, so later navigations
            // display no progress.
            if (newProgress >= 100) {
                this@WebVipActivity.runOnUiThread {
                    webViewProgressBar!!.visibility = View.GONE
                }
            }
        }



        override fun onReceivedTitle(view: RobustWebView?, title: String?) {

            // Empty titles and titles containing "/pages/" are ignored, so the previous title
            // stays.
            if (title.isNullOrEmpty() || title.contains("/pages/")) return

            this@WebVipActivity.runOnUiThread {
                var titel = mDataBinding?.titelLayout?.titel
                titel?.text = title

                // The member-center title restores the f0f0f0 colours used in initImmersionBar;
                // any other title switches the body and bar colours to f7f7f7.
                if("会员中心"==title){
                    mDataBinding?.zong?.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.f0f0f0))
                    StatusBar.setBar(
                        mActivity, darkMode, R.color.f0f0f0,R.color.f7f7f7)
                }else{
                    mDataBinding?.zong?.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.f7f7f7))
                    StatusBar.setBar(
                        mActivity, darkMode, R.color.f7f7f7,R.color.f7f7f7)
                }

            }

        }

        override fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>?) {
        }

        override fun onPageFinished(view: RobustWebView?, url: String?) {
         }

    }

    override fun createObserver() {

    }

    override fun initListener() {
    }

}
