/*
 * Shows a single help entry passed through the "helpdetails" intent extra. HelpDetailsModel.setUI
 * fills the layout from that HelpBean. Unlike the sibling screens, this one sets no title text,
 * and its only listener is the back button, which finishes it.
 */
package com.telvivo.other.activity

import android.os.Bundle
import android.view.View
import com.telvivo.other.bean.HelpBean
import com.telvivo.other.databinding.ActHelpDetailsBinding
import com.telvivo.other.modle.HelpDetailsModel
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.utils.StatusBar
import com.by.libcommon.utils.ZToast

class HelpDetailsActivity : BaseVmActivity<HelpDetailsModel, ActHelpDetailsBinding>(), View.OnClickListener {
    override fun initImmersionBar() {
        StatusBar.setBar(mActivity, mDataBinding?.titelLayout?.root, darkMode)
    }

    override fun initDataBind(): ActHelpDetailsBinding {
        return ActHelpDetailsBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        mDataBinding?.titelLayout?.back?.setOnClickListener {
             finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val helpBean = intent.getSerializableExtra("helpdetails")
        // finish() does not stop the method from running. The return is therefore what keeps a
        // null from reaching the cast and setUI below.
        if (helpBean == null){
            ZToast.showToast(this,"未知错误")
            finish()
            return
        }
        mViewModel?.setUI(this,mDataBinding,helpBean as HelpBean)
    }

    override fun createViewModel(): HelpDetailsModel {
        return HelpDetailsModel()
    }

    override fun createObserver() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }
}
