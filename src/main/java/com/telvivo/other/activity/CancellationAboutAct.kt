/*
 * Account-cancellation notice built from the cached "user"; it finishes if none is cached. Tapping
 * the agreement row flips the model's isseledt flag and swaps the check icon. "gotit" opens
 * CancellationPhoneActivity only while that flag is true. Otherwise it shows a toast and shakes
 * the agreement row.
 */
package com.telvivo.other.activity

import android.os.Bundle
import android.view.View
import com.telvivo.other.R
import com.telvivo.other.databinding.ActCancellationAboutBinding
import com.telvivo.other.modle.CancellationAboutModel
import com.by.libcommon.R.drawable
import com.by.libcommon.R.string
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.bean.user.User
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.StartActivityUtils
import com.by.libcommon.utils.StatusBar
import com.by.libcommon.utils.YoYoUtils
import com.by.libcommon.utils.ZToast
import com.daimajia.androidanimations.library.Techniques

class CancellationAboutAct : BaseVmActivity<CancellationAboutModel, ActCancellationAboutBinding>(),
    View.OnClickListener {
    var user: User? = null

    override fun initImmersionBar() {
        StatusBar.setBar(
            mActivity,
            mDataBinding?.titelLayout?.root,
            darkMode
        )
    }

    override fun initDataBind() = ActCancellationAboutBinding.inflate(layoutInflater)

    override fun createViewModel() = CancellationAboutModel()

    override fun initListener() {
        mDataBinding?.titelLayout?.back?.setOnClickListener {
            finish()
        }
        mDataBinding?.gotit?.setOnClickListener(this)
        mDataBinding?.tvYinsi?.setOnClickListener(this)
        mDataBinding?.yinsiZong?.setOnClickListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Same cache lookup as the settings screen: without a user the screen has nothing to show
        // and closes.
        val data = CacheManager.getCache("user")
        if (data != null) {
            user = data as User
            mViewModel?.setUI(this, mDataBinding, user)
        } else {
            finish()
        }
    }

    override fun createObserver() {
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.gotit -> {
                // The early return keeps the next screen closed until the box is ticked. The flag
                // lives in the model, so it is read from there on every tap.
                if (!(mViewModel as CancellationAboutModel).isseledt) {
                    ZToast.showToast(this, getString(string.plseae_gou))
                    YoYoUtils.start(Techniques.Shake, mDataBinding?.yinsiZong)
                    return
                }
                StartActivityUtils.startActivity(this, CancellationPhoneActivity::class.java)
            }

            //勾选协议
            R.id.yinsi_zong -> {
                (mViewModel as CancellationAboutModel).isseledt =
                    !(mViewModel as CancellationAboutModel).isseledt
                // Each tap flips the flag, and the animation plays only when switching to ticked.
                // For example, off→on animates and shows gou_yes, while on→off just shows gou
                // again.
                if ((mViewModel as CancellationAboutModel).isseledt) {
                    // The !! throws if the binding or ivGou is null, so this branch relies on the
                    // layout having been inflated.
                    CommonUtils.getInstance().addAnimation(mDataBinding?.ivGou!!)
                    mDataBinding?.ivGou?.setImageResource(drawable.gou_yes)
                } else {
                    mDataBinding?.ivGou?.setImageResource(drawable.gou)
                }
            }
        }
    }
}
