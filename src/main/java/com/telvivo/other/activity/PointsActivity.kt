/*
 * Shows the user's points page. It sets a fixed title and a back button that finishes the screen.
 * It then passes the activity and binding to PointsModel.setUI, which fills the layout. No intent
 * extras are read.
 */
package com.telvivo.other.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.telvivo.other.databinding.ActivityPointsBinding
import com.telvivo.other.modle.PointsModel
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.utils.StatusBar

class PointsActivity : BaseVmActivity<PointsModel, ActivityPointsBinding>(), View.OnClickListener {
    override fun initImmersionBar() {
        StatusBar.setBar(mActivity, mDataBinding?.titelLayout?.root, darkMode)
    }

    override fun initDataBind(): ActivityPointsBinding {
        return ActivityPointsBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        mDataBinding?.titelLayout?.titel?.text = "我的点数"
        mDataBinding?.titelLayout?.back?.setOnClickListener { finish() }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel?.setUI(this,mDataBinding)
    }

    /**
     * Forwards every result to the superclass, so fragments hosted here that started activities
     * for a result still receive it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun createViewModel(): PointsModel {
        return PointsModel()
    }

    override fun createObserver() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }
}
