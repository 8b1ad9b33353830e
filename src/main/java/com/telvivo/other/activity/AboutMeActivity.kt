/*
 * About-us screen. It reads an optional AppBean from the "version" intent extra and passes it,
 * with the binding, to AboutMeModel.setUI. Taps on the check row call the model's check only when
 * CheckUtils.activityCheck() returns false.
 */
package com.telvivo.other.activity

import android.os.Bundle
import android.view.View
import com.telvivo.other.R
import com.telvivo.other.databinding.ActAboutMeBinding
import com.telvivo.other.modle.AboutMeModel
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.bean.http.AppBean
import com.by.libcommon.utils.CheckUtils
import com.by.libcommon.utils.StatusBar

class AboutMeActivity : BaseVmActivity<AboutMeModel, ActAboutMeBinding>(), View.OnClickListener {

    var appBean: AppBean? = null

    override fun initImmersionBar() {
        StatusBar.setBar(
            mActivity,
            mDataBinding?.titelLayout?.root,
            darkMode
        )
    }

    override fun initDataBind() = ActAboutMeBinding.inflate(layoutInflater)

    override fun createViewModel() = AboutMeModel()

    override fun initListener() {
        mDataBinding?.titelLayout?.titel?.text = "关于我们"
        mDataBinding?.titelLayout?.back?.setOnClickListener {
            finish()
        }
        mDataBinding?.llCheck?.setOnClickListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra leaves appBean null, and setUI still receives that null. An extra that
        // is not an AppBean throws ClassCastException at the cast below.
        val data = intent.getSerializableExtra("version")
        if (data != null) {
            appBean = data as AppBean
        }
        // initView runs whether or not a bean was found, so the model decides what to show for a
        // null appBean.
        mViewModel?.setUI(this, mDataBinding, appBean)
    }

    override fun createObserver() {
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.ll_check -> {
                if (!CheckUtils.activityCheck()) {
                    mViewModel?.check()
                }
            }
        }
    }
}
