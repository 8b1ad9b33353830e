/*
 * Base activity that builds the view binding and view model in a fixed order, then drives a
 * loading dialog from the view model's isShowLoading value. initData runs init first, which sets
 * the content view from the binding, resolves the view model, and calls initView, initListener and
 * createObserver; only then is isShowLoading observed. A positive value shows the dialog and posts
 * a timeout runnable on a main-thread handler, while zero or less dismisses the dialog and removes
 * that runnable.
 */
package com.by.libcommon.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.by.libcommon.R
import com.by.libcommon.utils.ZToast
import com.by.libcommon.view.AppLoadingDialog

abstract class BaseVmActivity<VM : BaseViewModel, Bm : ViewBinding> : BaseActivity(){
    var mViewModel: VM? = null
    var mDataBinding: Bm? = null
    private var mLoadingDialog: AppLoadingDialog? = null
    private var isUserDb=true //初始化databing
    private var ourHandler = Handler(Looper.getMainLooper())
    // 加载超时：关闭加载框并提示网络超时
    private val runderRobot = Runnable {
        dismissLoding()
        (mViewModel as BaseViewModel).setNet(false)
        ZToast.showToast(this, getString(R.string.common_error_net_time_out))
    }

    override fun initData(savedInstanceState: Bundle?) {
        init(savedInstanceState)
        (mViewModel as BaseViewModel).isShowLoading.observe(this) {
            // The observed value doubles as the timeout in milliseconds, so 5000 shows the dialog
            // and arms the timeout for 5 seconds.
            if (it > 0) {
                showLoading(it)
            } else {
                dismissLoding()
            }
        }
    }

    private fun showLoading(timeout: Long = 12000) {

        if (mLoadingDialog == null)
            mLoadingDialog = AppLoadingDialog(this, R.style.AppLoadingDialog)
        // Values of 1000000 ms or more post no timer, leaving the dialog open until a zero or
        // negative value arrives.
        if (timeout < 1000000)
            ourHandler.postDelayed(runderRobot, timeout)
        mLoadingDialog?.show()
        mLoadingDialog?.window?.setDimAmount(0f)
        mLoadingDialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    private fun dismissLoding() {
        mLoadingDialog?.run {
            if (isShowing)
                mLoadingDialog?.dismiss()
        }
        // Removing the callback keeps a pending timeout from firing after the dialog was closed
        // normally.
        ourHandler.removeCallbacks(runderRobot)

    }

    private fun init(savedInstanceState: Bundle?) {
        mDataBinding = initDataBind()
        setContentView(mDataBinding?.root)
        mViewModel = createViewModel()
        // The provider may hand back an instance already held in the activity's ViewModelStore, so
        // the one from createViewModel mainly supplies the class and factory input.
        mViewModel = ViewModelProvider(this,BaseViewModel.createViewModelFactory(mViewModel!!)).get(mViewModel!!::class.java)
        initView(savedInstanceState)
        initListener()
        createObserver()
    }

    override fun onDestroy() {
        super.onDestroy()
        dismissLoding()
    }

    abstract fun initDataBind(): Bm?

    /*创建ViewModel*/
    abstract fun createViewModel(): VM

    /*初始化 view*/
    abstract fun initView(savedInstanceState: Bundle?)


    /*初始化点击监听逻辑 */
    abstract fun initListener()

    abstract fun createObserver()
}
