/*
 * Shows a web page inside a pooled web view and gives it a JavaScript bridge named "jsinterface".
 * initView builds the auth JSON and a URL carrying the selected item, then initData attaches the
 * web view, loads the URL and installs back handling. For file picking, the listener stores the
 * page's pending callback. The page then calls checkPermission("storage"), and once permission is
 * held the chooser launcher hands the picked Uri to that callback, or null. Each callback is
 * cleared after one delivery so it is answered once; the back key walks web history before
 * finishing, and onDestroy returns the web view to WebViewCacheHolder.
 */
package com.by.libcommon.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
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
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.R
import com.by.libcommon.base.AppGlobalss
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.bean.AnswersBean
import com.by.libcommon.bean.JSinfo
import com.by.libcommon.bean.http.HomeDataBean
import com.by.libcommon.databinding.ActivityWebH5Binding
import com.by.libcommon.model.CommonModel
import com.by.libcommon.utils.CheckUtils
import com.by.libcommon.utils.CommonExtensions
import com.by.libcommon.utils.FileUtils
import com.by.libcommon.utils.PermissionUtils
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.utils.StatusBar
import com.by.libcommon.utils.ZToast
import com.by.libcommon.utils.saveToAlbum
import com.by.libcommon.webview.RobustWebView
import com.by.libcommon.webview.WebViewCacheHolder
import com.by.libcommon.webview.WebViewListener
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 类: H5内嵌界面
 */
class WebAnswersActivity : BaseVmActivity<CommonModel, ActivityWebH5Binding>() {

    /**
     * JSON of client id and token, built in initView and handed to the page by getAppAuthInfo.
     */
    var infoString: String? = null
    /**
     * Registered as a field initializer, so registration happens before the activity starts, which
     * the result API requires.
     */
    val startActivity = this.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            RESULT_OK -> {
                try {
                    // A chooser that returns no Uri is treated like a cancel, so the page's
                    // callback still gets answered.
                    val data: Uri? = result.data?.data//获得文件的Uri
                    if (null == data) {
                        celar()
                    } else {
                        // The multi-file callback is checked first; only one of the two pending
                        // callbacks gets the Uri.
                        if (null != uploadMessageAboveL) {//回调uri给webview
                            uploadMessageAboveL!!.onReceiveValue(arrayOf(data))
                            uploadMessageAboveL = null
                        } else if (null != uploadMessage) {
                            uploadMessage!!.onReceiveValue(data)
                            uploadMessage = null
                        }
                    }
                } catch (e: Exception) {
                    // Any exception while delivering also answers the page with null, so its file
                    // input is not left waiting.
                    ZToast.showToast(mActivity, "获取文件失败了~")
                    //接收文件失败，传递空给webview
                    celar()
                }
            }

            Activity.RESULT_CANCELED -> {
                //点击了返回按钮，取消选择文件，回调空
                celar()
            }

            else -> {
                // Result codes other than OK and CANCELED are likewise answered with null.
                celar()
            }
        }

    }
    override fun initDataBind(): ActivityWebH5Binding {
        return ActivityWebH5Binding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        StatusBar.fitSystemBarNavigationBarColor(mActivity, darkMode, R.color.f7f7f7)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView(savedInstanceState: Bundle?) {
        // The titel layout's back button goes through the dispatcher, so it behaves like the
        // system back key handled in onBackPressedObserver.
        mDataBinding?.frBg?.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.f7f7f7));
        framentlayout = mDataBinding?.webviewFramentlayout
        webViewProgressBar = mDataBinding?.webViewProgressBar
        mDataBinding?.titelLayout?.back?.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        val h5Url: String
        try {
            val jsinfo = JSinfo()
            jsinfo.clientId = SPUtils.getClientId()
            jsinfo.token = SPUtils.getString("token")
            val jsonString: String = JSON.toJSONString(jsinfo)
            infoString = jsonString
            // With no "data" extra, initView returns here, so no web view is attached or loaded.
            val homeDataBean = intent.getSerializableExtra("data") ?: return
            val data: AnswersBean = AnswersBean()
            data.aiId = (homeDataBean as HomeDataBean).aiPeopleId
            data.desc = homeDataBean.desc
            data.name = homeDataBean.name
            data.templateId = homeDataBean.id
            data.skill = homeDataBean.skill

            val json = JSON.toJSONString(data)

            // The item's JSON is URL-encoded to fit in one query value, e.g. {"name":"A"} becomes
            // %7B%22name%22%3A%22A%22%7D.
            var queryData = URLEncoder.encode(json, "UTF-8")
            if (homeDataBean.h5_url.isNullOrEmpty()) {
                ZToast.showToast(this, "没有获取到连接地址")
            }
            // An empty h5_url shows a toast but the URL is still built and loaded.
            h5Url = homeDataBean.h5_url + "?queryData=" + queryData
        } catch (e: Exception) {
            // Errors from reading the extra or building JSON are handed to the shared view model,
            // and no page is loaded.
            BaseViewModel.getInstance().showError(e)
            return
        }
        initData(
            h5Url
        )
    }

    private var framentlayout: FrameLayout? = null
    private var mWebView: RobustWebView? = null
    private val FILE_CHOOSER_RESULT_CODE = 10000 //选择文件的requestCode
    /**
     * Single-Uri callback; it is not assigned anywhere in this activity but is still answered by
     * the launcher and celar.
     */
    var uploadMessage //接收返回给Web的数据
            : ValueCallback<Uri>? = null
    /**
     * Set by onShowFileChooser and answered once, by the launcher result or by celar.
     */
    var uploadMessageAboveL //接收返回给Web的多个文件
            : ValueCallback<Array<Uri>>? = null
    /**
     * URL passed to loadUrl; getAppAuthInfo compares the current page against its origin.
     */
    var lastUrl = ""
    private var webViewProgressBar: ProgressBar? = null

    /**
     * WebView 加载回调
     */
    private val webViewListener = object : WebViewListener {
        // The bar is hidden only when progress reaches 100, e.g. 99 keeps it visible.
        override fun onProgressChanged(view: RobustWebView?, newProgress: Int) {
            if (newProgress >= 100) {
                runOnUiThread {
                    webViewProgressBar!!.visibility = View.GONE
                }
            }
        }

        // Listener callbacks may come off the main thread, so view updates are posted with
        // runOnUiThread.
        override fun onReceivedTitle(view: RobustWebView?, title: String?) {
            if (title.isNullOrEmpty()) {
                return
            }
            //跳过网址形式的标题
            if (title.contains("/pages/")){
                return
            }
            runOnUiThread {
                mDataBinding?.titelLayout?.titel?.text = title
            }
        }

        // Only stores the callback; the chooser itself opens when the page calls
        // checkPermission("storage").
        override fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>?) {
            uploadMessageAboveL = filePathCallback
        }

        override fun onPageFinished(view: RobustWebView?, url: String?) {
        }
    }

    /**
     * Takes a web view from WebViewCacheHolder, attaches it, adds the listener and bridge before
     * loading, and then registers the back handler.
     */
    fun initData(url: String) {
        mWebView = WebViewCacheHolder.acquireWebViewInternal(this)
        mWebView?.setWebViewListener(webViewListener)
        framentlayout?.addView(mWebView)
        mWebView?.addJavascriptInterface(nativeCallJs(), "jsinterface");

        lastUrl = url
        mWebView?.loadUrl(url)
        onBackPressedObserver()
    }

    internal fun openImageChooserActivity() {
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "*/*"
        // The chooser is launched only when CheckUtils.activityCheck() returns false.
        if (!CheckUtils.activityCheck()) {
            startActivity.launch(Intent.createChooser(i, "File Chooser"))
        }
    }

    /**
     * Answers the pending callback with null; uploadMessage is checked before uploadMessageAboveL.
     */
    fun celar() {
        if (null != uploadMessage) {
            uploadMessage!!.onReceiveValue(null)
            uploadMessage = null
        } else if (null != uploadMessageAboveL) {
            uploadMessageAboveL!!.onReceiveValue(null)
            uploadMessageAboveL = null
        }
    }


    @SuppressLint("JavascriptInterface")
    inner class nativeCallJs {
        @JavascriptInterface
        fun getAppAuthInfo(): String? {
            // Returns null unless the web view reports that the current page comes from the origin
            // of lastUrl, so pages reached by navigation elsewhere get no token.
            if (mWebView?.isPageFromOriginOf(lastUrl) != true) return null
            LogUtils.e("开始调用我的>android：$infoString")

            return infoString
        }

        @JavascriptInterface
        fun checkPermission(type: String) {
            // Only "storage" is handled; any other type shows a toast.
            if ("storage" == type) {
                runOnUiThread {

                    // Bridge methods run off the main thread, so the check and the request are
                    // posted to it, and both paths lead to the chooser.
                    val permissionsGroup = PermissionUtils.checkPermissionsGroup(
                        mActivity,
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                    if (permissionsGroup) {
                        openImageChooserActivity()
                    } else {
                        // The chooser opens from this callback once the request grants access.
                        CommonExtensions.requestPermissions(
                            mActivity,
                            arrayOf(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                            ),
                            "选择文件"
                        ) {
                            openImageChooserActivity()
                        }
                    }

                }
            } else {
                runOnUiThread { ZToast.showToast(mActivity, "请填写申请类型") }
            }
        }

        @JavascriptInterface
        fun IBIUSaveImage(s: String?) {
            // Validation happens on the main thread; the base64 decode and album save run on the
            // IO dispatcher.
            runOnUiThread {

                LogUtils.e("开始调用存图片：：$s")
                try {
                    if (s.isNullOrEmpty()) {
                        ZToast.showToast(mActivity, "没有保存的图片地址");
                        return@runOnUiThread
                    }
                    CoroutineScope(Dispatchers.IO).launch {
                        val bitmap = FileUtils.getInstence().convertBase64ToPic(s)
                        // If decoding yields no bitmap, nothing is saved and no message is shown.
                        if (bitmap != null) {
                            // The file name uses the current milliseconds, giving each save its
                            // own name.
                            bitmap.saveToAlbum(mActivity, "biU_" + System.currentTimeMillis() + ".png")
                        }
                    }
                } catch (e: java.lang.Exception) {
                    ZToast.showToast(mActivity, "异常，值不正确");
                }
            }
        }


        /**
         * Both overloads do nothing; they let the page call either signature.
         */
        @JavascriptInterface
        fun updateNavTitle() {}

        @JavascriptInterface
        fun updateNavTitle(title: String) {}
    }

    private fun onBackPressedObserver() {
        // 添加回调，当系统返回键被触发时会调用 handleOnBackPressed 方法
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            @RequiresApi(Build.VERSION_CODES.O)
            override fun handleOnBackPressed() {
                if (mWebView != null) {
                    // While the web view has history, back steps within the page instead of
                    // closing the activity.
                    if (mWebView!!.canGoBack()) {
                        mWebView?.toGoBack()
                        return
                    }
                }
                finish()
            }
        })
    }

    /**
     * Every finish reports the companion's code (125) as the activity result.
     */
    override fun finish() {
        setResult(code)
        super.finish()
    }

    /**
     * The finally block makes super.onDestroy run even if preparing the holder's next web view
     * throws.
     */
    override fun onDestroy() {
        try {
            WebViewCacheHolder.prepareWebView(AppGlobalss.getApplication())
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            super.onDestroy()
        }
    }

    override fun createViewModel(): CommonModel {
        return CommonModel()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun createObserver() {

    }

    override fun initListener() {

    }
    /**
     * Shared by all instances of this activity; nothing here changes it from 125.
     */
    companion object {
        private var code: Int = 125
    }

}
