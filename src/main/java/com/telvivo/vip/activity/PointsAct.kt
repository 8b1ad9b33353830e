/*
 * Hosts a points screen that inflates ActPointsBinding, creates a PointsModel and styles the
 * status bar against the title layout; the view, listener and observer hooks are empty, so nothing
 * is loaded or wired here.
 */
package com.telvivo.vip.activity

import android.os.Bundle
import com.telvivo.vip.databinding.ActPointsBinding
import com.telvivo.vip.model.PointsModel
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.utils.StatusBar

class PointsAct :BaseVmActivity<PointsModel,ActPointsBinding>(){
    override fun initImmersionBar() {
        StatusBar.setBar(mActivity,mDataBinding?.titelLayout?.root, darkMode)
    }

    override fun initDataBind(): ActPointsBinding {
        return ActPointsBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): PointsModel {
        return PointsModel()
    }

    override fun createObserver() {
    }

    override fun initListener() {
    }

    override fun initView(savedInstanceState: Bundle?) {
    }
}
