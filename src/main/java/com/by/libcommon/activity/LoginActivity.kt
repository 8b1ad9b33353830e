/*
 * Login screen supporting phone-plus-code login and WeChat login, with the view model doing the
 * requests. For WeChat, a tap posts a "mainWxLogin" event after the agreement box is ticked. The
 * resulting code returns as a sticky "typeWxLogin" event, which is passed to the model's wxLogin.
 * Its callback value is kept in other and sent to ChangePhoneActivity to bind a phone. When that
 * screen returns its success code, this screen returns its own code with the same data and
 * finishes. EventBus registration in initView is paired with unregistration in onDestroy.
 */
package com.by.libcommon.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.R
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.bean.EventData
import com.by.libcommon.databinding.ActivitiyLoginBinding
import com.by.libcommon.model.LoginModel
import com.by.libcommon.utils.CallKitUtils
import com.by.libcommon.utils.CheckUtils
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.utils.StatusBar
import com.by.libcommon.utils.YoYoUtils
import com.by.libcommon.utils.ZToast
import com.daimajia.androidanimations.library.Techniques
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseVmActivity<LoginModel, ActivitiyLoginBinding>(), View.OnClickListener  {
    var other:String?=null
    companion object{
         /**
          * Result code given to the caller once a WeChat login has been followed by a successful
          * phone binding.
          */
         var code=34
             private set
    }
    override fun initImmersionBar() {
        StatusBar.setBar(mActivity, mDataBinding?.titelLayout?.root, darkMode)
    }

    override fun initDataBind(): ActivitiyLoginBinding {
        return ActivitiyLoginBinding.inflate(layoutInflater)
    }
    override fun createObserver() {

    }

    override fun initListener() {
        mDataBinding?.titelLayout?.back?.setOnClickListener {
            finish()
        }
        //验证码
        mDataBinding?.getCode?.setOnClickListener(this)
        //登陆
        mDataBinding?.tvLogin?.setOnClickListener(this)
        //协议
        mDataBinding?.llYinsi?.setOnClickListener(this)
        //微信
        mDataBinding?.ffWeixin?.setOnClickListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // "isShoToast" stays false while this screen is open and is set back to true in onDestroy.
        SPUtils.clear("determine")
        SPUtils.putBoolean("isShoToast",false)
        // Because the subscriber is sticky, registering delivers a "typeWxLogin" event that was
        // posted before this screen opened.
        EventBus.getDefault().register(this)
        mViewModel?.setUI(this,mDataBinding)
    }

    /**
     * 微信登陆访问
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun event(eventBusMsg: EventData) {
        if ("typeWxLogin" == eventBusMsg.type) {
            // Removing the sticky event keeps it from being delivered again the next time a
            // subscriber registers.
            EventBus.getDefault().removeStickyEvent(eventBusMsg)
            LogUtils.e("收到微信登录code:"+eventBusMsg.data)

            // The lambda's string is kept in other, so a later WeChat tap can reopen binding
            // without logging in again.
            mViewModel?.wxLogin(eventBusMsg.data){qianming->
                LogUtils.e("w微信登录成功回调")
                other=qianming
                //去绑定手机
                goToBindPhone()
            }


        }
    }
    private fun goToBindPhone() {

        // other becomes the "wxBindPhone" extra; a null or empty value would make
        // ChangePhoneActivity open in change-phone mode instead of bind mode.
        var intent=Intent(this@LoginActivity, ChangePhoneActivity::class.java).apply {
            putExtra("wxBindPhone",other)
        }
        startActivity.launch(intent)
    }
    //绑定手机号成功之后
    val startActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == ChangePhoneActivity.code) {
            // The bind screen's result data is passed through unchanged to whoever started this
            // login screen.
            setResult(code, result.data)
            finish()
        }
    }


    override fun createViewModel(): LoginModel {

        return LoginModel()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_login->{

                mViewModel?.login()

            }
            R.id.ff_weixin->{
                val mViewModel1 = mViewModel!! as LoginModel
                // The agreement box must be ticked first; otherwise the keyboard closes, a toast
                // shows and the agreement row shakes.
                if (!mViewModel1.isseledt){
                    CallKitUtils.closeKeyBoard(this,mDataBinding?.etInputPhne)
                    ZToast.showToast(this, getString(R.string.plseae_gou))
                    YoYoUtils.start(Techniques.Shake, mDataBinding?.yinsiZong)
                    return
                }
               // An empty other means no WeChat login has finished yet, so one is requested;
               // otherwise it goes straight to binding.
               if (other.isNullOrEmpty()){
                   // Both branches act only when this check returns false.
                   if (!CheckUtils.activityCheck()){
                       val eventData = EventData()
                       eventData.type = "mainWxLogin"
                       EventBus.getDefault().post(eventData)
                   }


               }else{
                   if (!CheckUtils.activityCheck()){
                       goToBindPhone()
                   }

               }


            }
            R.id.ll_yinsi->{

              // Flips the agreement flag; the tick animation plays only when it turns on.
              mViewModel!!.isseledt= !mViewModel!!.isseledt
                    if (mViewModel!!.isseledt){
                        CommonUtils.getInstance()!!.addAnimation(mDataBinding?.ivGou!!)
                        mDataBinding?.ivGou?.setImageResource(R.drawable.gou_yes)
                    }
                    else
                        mDataBinding?.ivGou?.setImageResource(R.drawable.gou)

                }
            R.id.get_code->{
                mViewModel?.getPhoneCode()
            }


        }
    }
    override fun onDestroy() {
        // Restores the flag cleared in initView.
        SPUtils.putBoolean("isShoToast",true)
        EventBus.getDefault().unregister(this)
        if(mDataBinding!=null) {
            CallKitUtils.closeKeyBoard(mActivity,mDataBinding?.etInputCode)
        }
        // Stops the code countdown so it does not run on after the screen is destroyed.
        mViewModel?.mCountDownTimer?.cancel()
        super.onDestroy()
    }
}
