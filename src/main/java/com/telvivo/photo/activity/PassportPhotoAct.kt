/*
 * Hosts a screen whose content the view model builds from the binding and the support fragment
 * manager. The activity itself only styles the system bars, titles the header and opens
 * AddPhotoAct from the newSeparation view.
 */
package com.telvivo.photo.activity

import android.os.Bundle
import com.telvivo.photo.databinding.ActivityPassportPhotoBinding
import com.telvivo.photo.model.PassportPhotoModel
import com.by.libcommon.R
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.utils.StartActivityUtils
import com.gyf.immersionbar.ImmersionBar

class PassportPhotoAct : BaseVmActivity<PassportPhotoModel, ActivityPassportPhotoBinding>() {


    override fun initImmersionBar() {
        // The status bar is made transparent and the title layout is padded below it. Status and
        // navigation icons turn dark when darkMode is false, over a navigation bar in the
        // library's f7f7f7 color.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .titleBar(mDataBinding?.titelLayout?.root)
            .statusBarDarkFont(!darkMode)
            .navigationBarColor(R.color.f7f7f7)
            .navigationBarDarkIcon(!darkMode)
            .init()
    }


    override fun initDataBind() = ActivityPassportPhotoBinding.inflate(layoutInflater)

    override fun initListener() {
        mDataBinding?.newSeparation?.setOnClickListener {
            StartActivityUtils.startActivity(this,AddPhotoAct::class.java)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding?.titelLayout?.titel?.text = "正在生成"
        mDataBinding?.titelLayout?.back?.setOnClickListener {
            finish()
        }
        mViewModel?.setUi(this, mDataBinding, supportFragmentManager)
    }

    override fun createViewModel() = PassportPhotoModel()

    override fun createObserver() {

    }

}
