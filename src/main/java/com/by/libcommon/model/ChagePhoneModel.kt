/*
 * A view model for a phone-number screen that either binds a number through login or changes the
 * account's number. setUI must run first, because every other method reads the activity, the
 * binding and `other` that it stores. Text watchers on the two inputs reformat the phone field and
 * call setEndbled to enable or grey out the buttons. getPhoneCode checks the number and requests
 * an SMS code, and bindPHone checks both fields and submits them. A 60-second countdown started at
 * time "statTime" in SPUtils is resumed across screen openings by setTIme.
 */
package com.by.libcommon.model

import android.app.Activity
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.by.libcommon.R
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.bean.user.User
import com.by.libcommon.databinding.ActChagePhoneBinding
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.utils.StringUtils
import com.by.libcommon.utils.YoYoUtils
import com.by.libcommon.utils.ZToast
import com.daimajia.androidanimations.library.Techniques

class ChagePhoneModel : BaseViewModel() {
    var mConText: Activity? = null
    var mDataBinding: ActChagePhoneBinding? = null
    var user: User? = null
    /**
     * When non-empty, both network methods take the login and sendPhone path. When null or empty,
     * they take the verify path, and getPhoneCode rejects a number equal to user.mobilePhone.
     */
    var other: String? = null
    /**
     * bindPHone stops with a toast and a shake on the get-code button while this is false.
     */
    var send=false
    /**
     * setTIme runs before the watchers are attached, so a countdown still pending from an earlier
     * visit restarts at once.
     */
    fun setUI(settingActivity: Activity, mDataBinding: ActChagePhoneBinding?,other: String) {
        mConText = settingActivity
        this.mDataBinding = mDataBinding
        this.other=other
        setTIme()
        mDataBinding?.etInputCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                setEndbled()
            }

            override fun afterTextChanged(p0: Editable?) {

            }
        })
        mDataBinding?.etInputPhne?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                setEndbled()
            }

            override fun afterTextChanged(p0: Editable?) {
                // setText below fires this watcher again, and the editable != content check ends
                // that second pass once the text is already formatted.
                val editable: String? = mDataBinding.etInputPhne.text?.toString()?.trim()
                if (TextUtils.isEmpty(editable)) {
                    return
                }
                // Insert separating spaces into the phone number
                val content: String = StringUtils.getInstance().addSpeaceByCredit(editable)
                if (editable != content) {
                    mDataBinding.etInputPhne.setText(content)
                    // setText moves the cursor, so it is put back at the end to let typing
                    // continue.
                    mDataBinding.etInputPhne.setSelection(content.length)
                }
            }
        })
        mDataBinding?.getCode?.isEnabled = false
    }
    /**
     * getCode is enabled only when the phone field is exactly 13 characters and no countdown is
     * running. tvBing additionally needs a non-empty code. With 12 characters, both stay disabled.
     */
    fun setEndbled() {
        mDataBinding?.apply {
            val phoneSize: Int? = etInputPhne.text?.toString()?.trim()?.length
            val codeSize: Int? = etInputCode.text?.toString()?.trim()?.length
            // 13 = 11 digits plus the two inserted spaces
            if (phoneSize == null||phoneSize != 13||isTimeing) {
                getCode.setTextColor(ContextCompat.getColor(mConText!!, R.color.b1b2b2))
                mDataBinding?.getCode?.isEnabled = false
            } else {
                getCode.setTextColor(ContextCompat.getColor(mConText!!, R.color.zhu))
                mDataBinding?.getCode?.isEnabled = true
            }
            if(codeSize!=null)
            if (phoneSize == 13 && codeSize > 0) {
                tvBing.isEnabled = true
                tvBing.setTextColor(Color.parseColor("#ffffff"))
            } else {
                tvBing.isEnabled = false
                tvBing.setTextColor(ContextCompat.getColor(mConText!!, R.color.b1b2b2))
            }

        }
    }
    fun bindPHone(){
        launch({
            val phone=mDataBinding?.etInputPhne?.text?.toString()?.trim()
            val code=mDataBinding?.etInputCode?.text?.toString()?.trim()
            // A blank field in either input silently ends the attempt, with no toast.
            if(phone?.isEmpty()==true || code?.isEmpty()==true)
                return@launch

            if (!CommonUtils.getInstance().isPhoneNo(phone)) {
                YoYoUtils.start(Techniques.Shake,mDataBinding?.etInputPhne)
                ZToast.showToast(mConText!!,mConText?.getString(R.string.phone_eeor))
                return@launch
            }
            if (!send){
                ZToast.showToast(mConText!!,mConText?.getString(R.string.plase_send_phone))
                YoYoUtils.start(Techniques.Shake, mDataBinding?.getCode)
                return@launch
            }

            // setNet(true) marks a request in flight, so repeated taps return here instead of
            // sending twice.
            if (isNet()) return@launch
            setNet(true)
            showLoading()
            val param: MutableMap<String, Any?> = HashMap()
            if (!other.isNullOrEmpty()){
                SPUtils.getString("channel")?.let {
                    param["channel_code"] = it
                }
                param["other"] = other
                param["login_type"] = 1
                // The display spaces are removed before the number is sent.
                param["username"] = phone?.replace(" ","")
                param["message_code"] = code
                httpUtil().login(param).enqueue(ChagePhoneModelBindPHoneClosure1x1(this@ChagePhoneModel))
            }else{
                param["message_code"] = code
                // The callback receives the map, phone and code so it can act on them after
                // verification.
                httpUtil().verifyMessageCode(param).enqueue(ChagePhoneModelBindPHoneClosure1x2(this@ChagePhoneModel,param,phone,code))
            }

        },{ showError(it) })
    }

    /**
     * The checks run in order: empty, then format, then same-as-current-number (only when `other`
     * is empty). Each failure shakes the offending view and shows a toast.
     */
    fun getPhoneCode(){
        launch({
            var phone=mDataBinding?.etInputPhne?.text?.toString()?.trim()!!
            if (phone.isEmpty()){
                YoYoUtils.start(Techniques.Shake,mDataBinding?.etInputPhne)
                ZToast.showToast(mConText!!,mConText?.getString(R.string.plase_input_phone))
                return@launch
            }
            if (!CommonUtils.getInstance().isPhoneNo(phone)) {
                YoYoUtils.start(Techniques.Shake,mDataBinding?.etInputPhne)
                ZToast.showToast(mConText!!,mConText?.getString(R.string.phone_eeor))
                return@launch
            }
            if (other.isNullOrEmpty()){
                // This compares the number with its spaces removed, because the stored number has
                // no display formatting.
                if (phone.replace(" ","")==user?.mobilePhone){
                    YoYoUtils.start(Techniques.Shake,mDataBinding?.etInputPhne)
                    ZToast.showToast(mConText!!,"新手机号不能和原先的手机号一致")
                    return@launch
                }
            }

            if (isNet()) return@launch
            setNet(true)
            showLoading()
            val pr: MutableMap<String, Any?> = HashMap()
            if (other.isNullOrEmpty()){
                pr["mobile_phone"] = phone.replace(" ","")
                pr["change_mobile_phone"] = 1
                httpUtil().verify(pr).enqueue(ChagePhoneModelGetPhoneCodeClosure1x2(this@ChagePhoneModel))
            }else{
                pr["username"] = phone.replace(" ","")
                httpUtil().sendPhone(pr).enqueue(ChagePhoneModelGetPhoneCodeClosure1x1(this@ChagePhoneModel))
            }


        },{ showError(it) })
    }


    // Resume a countdown that was started less than a minute ago
    fun setTIme(){
        // Example: a start time saved 20,000 ms ago gives cu = 20000, so startTime(40000) runs the
        // remaining 40 s. A stored value of zero or less, or an elapsed time outside 1..60000 ms,
        // clears the key instead.
        val time= SPUtils.getLong("statTime")
        if (time> 0){
            val cu= System.currentTimeMillis()-time
            if (1<=cu && cu<60001){
                startTime(60000-cu)
            }else{
                SPUtils.clear("statTime")
            }
        }else{
            SPUtils.clear("statTime")
        }
    }
    var isTimeing=false

    var mCountDownTimer: CountDownTimer? = null

    /**
     * The default is the full 60-second wait. The button is disabled before the timer object is
     * created, so it cannot be tapped during setup.
     */
    fun startTime(tim:Long=60000) {
        mDataBinding?.getCode?.isEnabled=false
        // The timer is kept in a field so the same instance that was started can be reached later.
        mCountDownTimer= ChagePhoneModelStartTimeClosure(tim,this)
        mCountDownTimer?.start()
    }
}
