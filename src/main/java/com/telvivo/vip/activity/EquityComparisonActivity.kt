/*
 * Shows a full rights comparison screen. The base class inflates the binding through initDataBind
 * and creates EquityComparisonModel. initView then sets the title, makes the back button finish
 * the activity, and passes the activity and binding to the model's setUi to fill the layout.
 */
package com.telvivo.vip.activity

import android.os.Bundle
import android.view.View
import com.telvivo.vip.databinding.ActEquityComparisonBinding
import com.telvivo.vip.model.EquityComparisonModel
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.utils.StatusBar

class EquityComparisonActivity :BaseVmActivity<EquityComparisonModel, ActEquityComparisonBinding>(),
    View.OnClickListener {
    /**
     * Styles the status bar against the title layout's root view, using the base class's darkMode.
     */
    override fun initImmersionBar() {
        StatusBar.setBar(
            mActivity,
            mDataBinding?.titelLayout?.root, darkMode
        )
    }

    override fun initDataBind():ActEquityComparisonBinding {
        return ActEquityComparisonBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding?.titelLayout?.titel?.text="完整权益对比"
        mDataBinding?.titelLayout?.back?.setOnClickListener {
            finish()
        }
        mViewModel?.setUi(mActivity,mDataBinding)
    }

    override fun createViewModel(): EquityComparisonModel {
        return EquityComparisonModel()
    }

    override fun createObserver() {}

    override fun initListener() {}

    override fun onClick(v: View?) {}
}
