/*
 * Phone-number screen with two modes chosen by the "wxBindPhone" extra. Without it, the cached
 * user's bound phone is changed; with it, a phone is bound using that extra's value after a WeChat
 * login. The view model does the actual work: setUI receives the binding and the value, and the
 * click handler forwards to its code-request and bind calls. The activity only wires views, closes
 * the keyboard, and cancels the model's countdown timer when destroyed.
 */
package com.by.libcommon.activity

import android.os.Bundle
import android.view.View
import com.by.libcommon.R
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.bean.user.User
import com.by.libcommon.databinding.ActChagePhoneBinding
import com.by.libcommon.model.ChagePhoneModel
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.CallKitUtils
import com.by.libcommon.utils.StatusBar

class ChangePhoneActivity : BaseVmActivity<ChagePhoneModel, com.by.libcommon.databinding.ActChagePhoneBinding>(),View.OnClickListener {
    var user: User? = null
    companion object {
         /**
          * LoginActivity compares the result code it gets back against this value to decide the
          * binding succeeded and to finish itself.
          */
         var code=12
             private set
         var updaPhone=655
             private set
    }
    override fun initImmersionBar() {
        StatusBar.setBar(mActivity, mDataBinding?.titelLayout?.root, darkMode)
    }

    override fun initDataBind(): ActChagePhoneBinding {

        return ActChagePhoneBinding.inflate(layoutInflater)
    }

    override fun createViewModel(): ChagePhoneModel {

        return ChagePhoneModel()
    }
    override fun createObserver() {
    }

    override fun initListener() {
        mDataBinding?.titelLayout?.back?.setOnClickListener {
            finish()
        }
        mDataBinding?.tvBing?.setOnClickListener(this)
        mDataBinding?.getCode?.setOnClickListener(this)
        mDataBinding?.zong?.setOnClickListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        val  wxBindPhone = intent?.getStringExtra("wxBindPhone")
        // A missing or empty extra means the change-phone mode; any other value means the WeChat
        // bind mode.
        if(wxBindPhone.isNullOrEmpty()){
            //修改绑定手机
            user= CacheManager.getCache("user") as User?
            if (user!=null){
                // Without a cached user the screen closes at once, so the model is only set up
                // when a user exists.
                mViewModel?.user = user
                mDataBinding?.etInputPhne?.hint="请输入新手机号"
                // An empty string tells the model there is no WeChat value.
                mViewModel?.setUI(this, mDataBinding, "")
            }else{
                finish()
            }

        }else{
            //说明是绑定微信信息
            mDataBinding?.tvType?.text="绑定手机号"
            mDataBinding?.etInputPhne?.hint="请输入新手机号"
            // Null and empty were ruled out above, so this cast cannot fail.
            val number = wxBindPhone as String
            mViewModel?.setUI(this, mDataBinding,number )
        }


    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_bing->{
                mViewModel?.bindPHone()
            }
            R.id.get_code->{
                mViewModel?.getPhoneCode()
            }
            R.id.zong ->{
                // Tapping the background container hides the keyboard opened for the code field.
                CallKitUtils.closeKeyBoard(mActivity,mDataBinding?.etInputCode)
            }
        }
    }
    override fun onDestroy() {
      if(mDataBinding!=null) {
          CallKitUtils.closeKeyBoard(mActivity,mDataBinding?.etInputCode)
      }
        // Cancelling stops the code-resend countdown from ticking after the screen is gone.
        mViewModel?.mCountDownTimer?.cancel()

        super.onDestroy()
    }
}
