/*
 * Shows the clone management screen. initView sets the title and back button, then hands this
 * activity and the binding to the view model. The use button delegates to the view model's
 * startUse.
 */
package com.telvivo.photo.activity

import android.os.Bundle
import android.view.View
import com.telvivo.photo.R
import com.telvivo.photo.databinding.ActChoneManagementBinding
import com.telvivo.photo.model.CloneManagementModel
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.utils.StatusBar

class CloneManagementAct : BaseVmActivity<CloneManagementModel, ActChoneManagementBinding>(),
    View.OnClickListener {
    override fun initImmersionBar() {
        StatusBar.setBar(mActivity, mDataBinding?.titelLayout?.root, darkMode)
    }

    override fun initDataBind() = ActChoneManagementBinding.inflate(layoutInflater)

    override fun initListener() {
        mDataBinding?.tvUse?.setOnClickListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding?.titelLayout?.titel?.text = "分身管理"
        mDataBinding?.titelLayout?.back?.setOnClickListener {
            finish()
        }
        mViewModel?.setUi(this, mDataBinding)
    }

    override fun createViewModel() = CloneManagementModel()

    override fun createObserver() {}

    /**
     * initListener registers only the use button, so tv_use is the only id that can arrive here.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_use -> {
                mViewModel?.startUse()
            }


        }
    }
}
