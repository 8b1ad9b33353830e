/*
 * Runs the settings screen: initView reads the cached "user" entry to decide whether logout is
 * shown and hands the binding to SettingModel, and onClick routes every row. Account rows go
 * through CheckLogin, which opens LoginActivity via the startActivity launcher when no user is
 * held. The launcher's callback reloads the user on a matching result code. Logout only posts an
 * "outApp" EventBus event after confirmation, and onResume refreshes the update badge from
 * SPUtils.
 */
package com.telvivo.other.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.telvivo.other.R
import com.telvivo.other.databinding.ActSettingBinding
import com.telvivo.other.modle.SettingModel
import com.by.libcommon.activity.LoginActivity
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.bean.EventData
import com.by.libcommon.bean.user.User
import com.by.libcommon.config.Config
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.CheckUtils
import com.by.libcommon.utils.DilogHintUtils
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.utils.StartActivityUtils
import com.by.libcommon.utils.StatusBar
import org.greenrobot.eventbus.EventBus

class SettingActivity :
    BaseVmActivity<SettingModel, ActSettingBinding>(), View.OnClickListener {
    /**
     * Null means not logged in; set in initView and in the login launcher callback, read by
     * CheckLogin.
     */
    var user: User? = null
    override fun initImmersionBar() {
        StatusBar.setBar(mActivity, mDataBinding?.titelLayout?.root, darkMode)
    }

    override fun initDataBind(): ActSettingBinding {
        return ActSettingBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        mDataBinding?.titelLayout?.titel?.text = "设置"
        mDataBinding?.titelLayout?.back?.setOnClickListener { finish() }
        mDataBinding?.editInfo?.setOnClickListener(this)
        mDataBinding?.aboutSetting?.setOnClickListener(this)
        mDataBinding?.yinsiSetting?.setOnClickListener(this)
        mDataBinding?.llYinsiHelp?.setOnClickListener(this)
        mDataBinding?.llClear?.setOnClickListener(this)
        mDataBinding?.llAbout?.setOnClickListener(this)
        mDataBinding?.tvOut?.setOnClickListener(this)

        // environment switch is only offered outside the formal build
        if (!Config.isformal) {
            mDataBinding?.tvEnvironment?.visibility = View.VISIBLE
            mDataBinding?.tvEnvironment?.setOnClickListener(this)
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        val cache = CacheManager.getCache("user")
        if (cache != null) {
            // The cast throws ClassCastException if the cache holds anything other than a User.
            user = cache as User
            mDataBinding?.tvOut?.visibility = View.VISIBLE
        } else {
            mDataBinding?.tvOut?.visibility = View.GONE
        }

        // Runs after user is resolved, so the model is set up with the settled login state.
        mViewModel?.setUI(this, mDataBinding)
    }

    override fun createViewModel(): SettingModel {
        return SettingModel()
    }


    //登录验证  true:已经登录
    fun CheckLogin(): Boolean {
        // With no user this returns false, possibly after launching login, so the caller's action
        // is skipped and the user must tap again once logged in.
        if (user == null) {
            if (!CheckUtils.activityCheck())
                startActivity.launch(Intent(this, LoginActivity::class.java))
            return false
        }
        return true
    }


    override fun createObserver() {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.edit_info -> {
                if (CheckLogin())
                    StartActivityUtils.startActivity(this, EditInfoActivity::class.java)
            }
            R.id.about_setting -> {
                if (CheckLogin())
                    StartActivityUtils.startActivity(this, AboutSettingActivity::class.java)
            }
            R.id.yinsi_setting -> {
                StartActivityUtils.startActivity(this, PrivacyAct::class.java)
            }
            R.id.ll_yinsi_help -> StartActivityUtils.startActivity(
                this,
                ProtectioInformationAct::class.java
            )
            R.id.ll_clear ->{
                if (!CheckUtils.activityCheck())
                    // The cache is cleared only from the dialog's confirm callback, and the dialog
                    // appears only when CheckUtils.activityCheck() returns false.
                    DilogHintUtils.showDilog(this,"将清空所有缓存，是否继续？",null,"立即清空",null,2,false){
                        mViewModel?.clearCache(this)
                    }
            }
            R.id.ll_about -> StartActivityUtils.startActivity(
                this, Intent(this, AboutMeActivity::class.java)
                    .putExtra("version",mViewModel?.appBean)
            )
            R.id.tv_out -> {
                DilogHintUtils.showDilog(mActivity, "需要退出登录吗?", "", "确定", null, 2, false) {
                    val eventData = EventData()
                    eventData.type = "outApp"
                    EventBus.getDefault().post(eventData)
                }
            }
            R.id.tv_environment -> mViewModel?.setChangeEnvironment()
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume so the badge follows changes made while other screens were open.
        mDataBinding?.tvNew?.visibility =if(SPUtils.getString("VersionUpdata")
                .isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Registered in a property initializer, during construction, which meets the rule that
     * launchers must be registered before the activity is started.
     */
    val startActivity: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result code, such as a cancelled login, leaves user and the logout button
        // unchanged.
        if (it.resultCode == LoginActivity.Companion.code) {
            val cache = CacheManager.getCache("user")
            if (cache != null) {
                user = cache as User
            }
            mDataBinding?.tvOut?.visibility = View.VISIBLE
        }
    }
    companion object {
        var code = 0x23
        var anheicode = 0x24
    }
}
