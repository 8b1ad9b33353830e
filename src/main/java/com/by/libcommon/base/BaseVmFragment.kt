/*
 * Base fragment that inflates its binding in onCreateView and, once the view exists, resolves the
 * view model, applies status-bar fitting, then calls initView and createObserver. Data loading is
 * deferred: loadDatas, called from BaseFrament, forwards to lazyLoadData.
 */
package com.by.libcommon.base

import android.app.Activity
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import java.lang.ref.WeakReference

abstract class BaseVmFragment<VM : BaseViewModel, DB : ViewBinding> : BaseFrament() {
    var mViewModel: VM? = null
    var mDataBinding: DB? = null
    var mActivity: Activity? = null
    private var isFirstLoad = false //第一次加载

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mDataBinding = initDataBind(inflater, container, savedInstanceState)
        return mDataBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mActivity stays null until onViewCreated runs, so code using it earlier sees null.
        mActivity = WeakReference(activity).get()
        mViewModel = createViewModel()
        // Scoped to this fragment's ViewModelStore, so the instance from createViewModel supplies
        // the class and factory input.
        mViewModel = ViewModelProvider(this,BaseViewModel.createViewModelFactory(mViewModel!!)).get(mViewModel!!::class.java)
        fitsLayoutOverlap()
        initView(savedInstanceState)
        createObserver()

    }

    override fun loadDatas() {
        lazyLoadData()
    }

    /*创建LiveData观察者 */
    abstract fun createObserver()

    abstract fun initDataBind(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): DB?

    /*创建ViewModel*/
    abstract fun createViewModel(): VM?

    /*处理状态栏高度，重写改变需要适配的view */
    abstract fun fitsLayoutOverlap()

    /*初始化 view*/
    abstract fun initView(savedInstanceState: Bundle?)

    /*懒加载*/
    abstract fun lazyLoadData()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The fitting runs again because view sizes can change with the new configuration.
        fitsLayoutOverlap()
    }
}
