/*
 * Account-settings screen built from the cached "user"; it closes at once if none is cached. The
 * phone row opens ChangePhoneActivity for a result and then re-reads the cache to refresh the
 * shown number. The WeChat row either confirms and unbinds, or posts a "mainWxLogin" request. The
 * login code comes back as a sticky "typeWxLogin" EventData that event() passes to the model.
 * EventBus registration happens in initListener, and onDestroy undoes it.
 */
package com.telvivo.other.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.telvivo.other.R
import com.telvivo.other.databinding.ActAboutSettingBinding
import com.telvivo.other.modle.AboutSetingModel
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.activity.ChangePhoneActivity
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.bean.EventData
import com.by.libcommon.bean.user.User
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.CheckUtils
import com.by.libcommon.utils.DilogHintUtils
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.utils.StartActivityUtils
import com.by.libcommon.utils.StatusBar
import com.by.libcommon.utils.StringUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AboutSettingActivity : BaseVmActivity<AboutSetingModel, ActAboutSettingBinding>(),
    View.OnClickListener {
    var user: User? = null

    override fun initImmersionBar() {
        StatusBar.setBar(
            mActivity,
            mDataBinding?.titelLayout?.root,
            darkMode
        )
    }

    override fun initDataBind() = ActAboutSettingBinding.inflate(layoutInflater)

    override fun createViewModel() = AboutSetingModel()

    override fun initListener() {
        mDataBinding?.titelLayout?.titel?.text = "账号设置"
        mDataBinding?.titelLayout?.back?.setOnClickListener {
            finish()
        }
        mDataBinding?.llPhone?.setOnClickListener(this)
        mDataBinding?.llWx?.setOnClickListener(this)
        mDataBinding?.llUnabhout?.setOnClickListener(this)
        // The subscriber is sticky, so registering also delivers any pending sticky EventData to
        // event() on the main thread right away.
        EventBus.getDefault().register(this);
    }

    override fun initView(savedInstanceState: Bundle?) {

        // The cache returns an untyped value. Without a user there is nothing to show, so the
        // screen finishes.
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

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED. Calling it later throws.
     */
    val startActivity: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only the ChangePhoneActivity.updaPhone result code refreshes the screen. The new number
        // is read back from the cache, not from the result Intent.
        if (it.resultCode == ChangePhoneActivity.updaPhone) {
            var data = CacheManager.getCache("user")
            if (data != null) {
                user = data as User
                LogUtils.e("更改手机号成功")
                var phone = StringUtils.getInstance().addSpeaceByCredit(user?.mobilePhone)
                // Only the phone text is replaced; the other fields filled by setUI stay as they
                // were.
                mDataBinding?.tvPhone?.text = phone
            }
        }
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.ll_phone -> {
                if (!CheckUtils.activityCheck()) {
                    startActivity.launch(Intent(this, ChangePhoneActivity::class.java))
                }

            }

            R.id.ll_wx -> {
                if (!CheckUtils.activityCheck()) {
                    // The stored "wxBind" flag picks the action: true offers unbinding behind a
                    // confirm dialog, false asks for a WeChat login.
                    if (SPUtils.getBoolean("wxBind")) {
                        DilogHintUtils.showDilog(
                            this,
                            "确认解除微信绑定？",
                            "解绑微信账号后将无法继续使用它登录"
                        ) {
                            mViewModel?.unWx()
                        }
                    } else {
                        // This request is posted non-sticky, so only subscribers registered right
                        // now receive it. The resulting code arrives later as "typeWxLogin".
                        val data = EventData()
                        data.type = "mainWxLogin"
                        EventBus.getDefault().post(data)
                    }
                }
            }

            R.id.ll_unabhout -> {
                StartActivityUtils.startActivity(this, CancellationAboutAct::class.java)
            }

        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun event(eventBusMsg: EventData) {
        if ("typeWxLogin" == eventBusMsg.type) {
            // Removing the sticky event stops it from being delivered again on a later register,
            // for example when this screen reopens. That way the same code is not sent to wxLogin
            // twice.
            EventBus.getDefault().removeStickyEvent(eventBusMsg)
            LogUtils.e("收到微信登录code:" + eventBusMsg.data)
            mViewModel?.wxLogin(eventBusMsg.data)
        }
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching this activity once it is
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy()
    }
}
