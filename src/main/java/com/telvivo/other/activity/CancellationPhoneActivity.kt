/*
 * Runs the phone-cancellation screen for the cached user, with CancellationPhoneModel doing the
 * work. initView loads the user stored under "user" and passes it, the activity and the binding to
 * setUI, or finishes when nothing is cached. onClick sends taps on the cancel button and the code
 * button to the model, and a tap on zong closes the keyboard. onDestroy hides the keyboard and
 * cancels the model's countdown timer before the base class tears down.
 */
package com.telvivo.other.activity

import android.os.Bundle
import android.view.View
import com.telvivo.other.R
import com.telvivo.other.databinding.ActCancellationPhoneBinding
import com.telvivo.other.modle.CancellationPhoneModel
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.bean.user.User
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.CallKitUtils
import com.by.libcommon.utils.StatusBar

/**
 * 注销手机
 *
 */
class CancellationPhoneActivity : BaseVmActivity<CancellationPhoneModel, ActCancellationPhoneBinding>(), View.OnClickListener {
    companion object {
        private var code: Int = 34
    }

    var user: User? = null

    override fun initImmersionBar() {
        StatusBar.setBar(mActivity, mDataBinding?.titelLayout?.root, darkMode)
    }

    override fun initDataBind() = ActCancellationPhoneBinding.inflate(layoutInflater)

    override fun initListener() {
        mDataBinding?.titelLayout?.back?.setOnClickListener { finish() }
        mDataBinding?.tvCancell?.setOnClickListener(this)
        mDataBinding?.getCode?.setOnClickListener(this)
        mDataBinding?.zong?.setOnClickListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The cast gives null when the cache returns null, and the check below turns that into
        // finish().
        user = CacheManager.getCache("user") as User?
        if (user != null) {
            mViewModel?.setUI(this, mDataBinding, user)
        } else {
            finish()
        }
    }

    override fun createViewModel(): CancellationPhoneModel {
        return CancellationPhoneModel()
    }

    override fun createObserver() {

    }

    override fun onDestroy() {
        mDataBinding?.let {
            CallKitUtils.closeKeyBoard(mActivity, mDataBinding?.etInputCode)
        }
        // Cancels whatever timer the model holds so it does not keep ticking after the screen is
        // gone; the ?. skips this when no timer exists.
        mViewModel?.mCountDownTimer?.cancel()
        super.onDestroy()
    }
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_cancell -> {
                mViewModel?.cancell()
            }
            R.id.get_code -> {
                mViewModel?.getPhoneCode()
            }
            R.id.zong -> {
                CallKitUtils.closeKeyBoard(mActivity, mDataBinding?.etInputCode)
            }
        }
    }
}
