/*
 * Help centre screen with two entries: customer service and feedback. initView loads any cached
 * user and gives the binding and fragment manager to HelpModel. A tap on feedback opens
 * FeedBackActivity for a logged-in user. Otherwise it starts LoginActivity through a result
 * launcher, whose callback reloads the cached user when login reports success.
 */
package com.telvivo.other.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.telvivo.other.R
import com.telvivo.other.databinding.ActHelpBinding
import com.telvivo.other.modle.HelpModel
import com.by.libcommon.activity.LoginActivity
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.bean.user.User
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.CheckUtils
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.StartActivityUtils
import com.by.libcommon.utils.StatusBar

class HelpActivity : BaseVmActivity<HelpModel, ActHelpBinding>(), View.OnClickListener {

    /**
     * Null until a user is found in the cache. It is only refreshed from CacheManager, never from
     * the login intent itself.
     */
    var user: User? = null

    override fun initImmersionBar() {
        StatusBar.setBar(mActivity, mDataBinding?.titelLayout?.root, darkMode)
    }

    override fun initDataBind(): ActHelpBinding {
        return ActHelpBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        mDataBinding?.titelLayout?.titel?.text = "帮助中心"
        mDataBinding?.titelLayout?.back?.setOnClickListener {
            finish()
        }
        mDataBinding?.tvKefu?.setOnClickListener(this)
        mDataBinding?.tvFeedback?.setOnClickListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val cache = CacheManager.getCache("user")
        if (cache != null) {
            // The cast throws if the "user" cache entry holds some other type.
            user = cache as User
        }
        mViewModel?.setUI(this, mDataBinding, supportFragmentManager)
    }

    override fun createViewModel(): HelpModel {
        return HelpModel()
    }

    override fun createObserver() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_kefu -> {
                //添加进入客服的事件
                mViewModel?.showServer()
            }

            R.id.tv_feedback -> {
                // Users who are not logged in are sent to login first. The launcher callback only
                // refreshes user and does not open feedback afterwards, so the user must tap
                // again.
                if (CommonUtils.getInstance().isLogin()) {
                    StartActivityUtils.startActivity(this, FeedBackActivity::class.java)
                } else {
                    // The login screen is launched only when CheckUtils.activityCheck() returns
                    // false.
                    if (!CheckUtils.activityCheck()){
                        startActivity.launch(
                            Intent(this, LoginActivity::class.java)
                        )
                    }
                }
            }
        }

    }


    /**
     * Registered as a property initializer, so it exists before the activity reaches STARTED, as
     * the Activity Result API requires. The callback reloads the user only when the result code
     * equals LoginActivity.code. Any other result leaves user unchanged.
     */
    val startActivity: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == LoginActivity.code) {
            user = CacheManager.getCache("user") as User
        }
    }
}
