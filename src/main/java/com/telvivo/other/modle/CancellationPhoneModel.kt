/*
 * Drives the phone-verification screen for deleting an account: it binds to the screen's views,
 * enables the get-code and cancel buttons from field lengths, requests a verification code, then
 * sends the sign-out request with that code. setUI must run first, because it stores the context
 * and binding that every other method reads, often through !!. A successful code request sets the
 * send flag, stores the send time under statTime and starts a 60-second countdown. setTIme reads
 * that stored time to resume the countdown when the screen is set up again, and a successful
 * sign-out posts an outApp event on EventBus.
 */
package com.telvivo.other.modle

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import com.telvivo.other.databinding.ActCancellationPhoneBinding
import com.by.libcommon.R
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.bean.EventData
import com.by.libcommon.bean.user.User
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.DilogHintUtils
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.utils.StringUtils
import com.by.libcommon.utils.YoYoUtils
import com.by.libcommon.utils.ZToast
import com.daimajia.androidanimations.library.Techniques
import com.google.gson.JsonObject
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CancellationPhoneModel() : BaseViewModel() {
    /**
     * Set only by setUI, and later dereferenced with !!, so calling any UI method before setUI
     * throws.
     */
    var mConText: Context? = null
    /**
     * Read by setEndbled: while it is true, the get-code button stays disabled even when the phone
     * length is valid.
     */
    var isTimeing = false
    var mCountDownTimer: CountDownTimer? = null
    /**
     * Becomes true only after a code request returns 200, and cancell refuses to go on until then.
     */
    var send = false

    var mDataBinding: ActCancellationPhoneBinding? = null

    /**
     * Restores any running countdown before the watcher is attached, so setEndbled later sees the
     * timer state.
     */
    fun setUI(settingActivity: Activity, mDataBinding: ActCancellationPhoneBinding?, user: User?) {
        this.mConText = settingActivity
        this.mDataBinding = mDataBinding
        setTIme()
        // Only the code field gets a watcher here, so the buttons are rechecked on each code edit.
        mDataBinding?.etInputCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setEndbled()
            }

            override fun afterTextChanged(s: Editable?) {


            }

        })

        // Prefills the phone with spaces added and enables get-code right away, without checking
        // length or a running timer.
        if (!TextUtils.isEmpty(user?.mobilePhone)) {
            val mobile = StringUtils.getInstance().addSpeaceByCredit(user?.mobilePhone)
            mDataBinding?.etInputPhne?.setText(mobile)
            mDataBinding?.getCode?.setTextColor(ContextCompat.getColor(mConText!!, R.color.zhu))
            mDataBinding?.getCode?.isEnabled = true
        }
    }

    /**
     * Recomputes both buttons' enabled state and colour from the current field contents.
     */
    fun setEndbled() {

        // Length counts inner spaces, since trim only strips the ends, so 13 is the length the
        // spaced phone text must reach.
        val phoneLength = mDataBinding?.etInputPhne?.text?.toString()?.trim()?.length
        val codeLength = mDataBinding?.etInputCode?.text?.toString()?.trim()?.length

        // Get-code is active only for a phone text of exactly 13 characters while no countdown
        // runs; any other length greys it out.
        if (phoneLength == 13 && !isTimeing)
        { mDataBinding?.getCode?.setTextColor(ContextCompat.getColor(mConText!!, R.color.zhu))
            mDataBinding?.getCode?.isEnabled = true
        }else{  mDataBinding?.getCode?.setTextColor(ContextCompat.getColor(mConText!!, R.color.b1b2b2))
            mDataBinding?.getCode?.isEnabled = false}

        // codeLength is null only when the binding or code field is missing, and then the cancel
        // button is left as it was.
        if (codeLength != null) {

            if ((phoneLength == 13) && codeLength > 0) {
                mDataBinding?.tvCancell?.isEnabled = true
                mDataBinding?.tvCancell?.setTextColor(Color.parseColor("#ffffff"))
            } else {
                mDataBinding?.tvCancell?.isEnabled = false
                mDataBinding?.tvCancell?.setTextColor(
                    ContextCompat.getColor(
                        mConText!!,
                        R.color.b1b2b2
                    )
                )
            }
        }
    }


    /**
     * 注销账号
     */
    fun cancell() {
        launch(
            {
                val mobile = mDataBinding?.etInputPhne?.text?.toString()?.trim()
                val code = mDataBinding?.etInputCode?.text?.toString()?.trim()

                // If either field is empty nothing happens and no message is shown; a null value
                // still passes this check.
                if (mobile?.isEmpty() != true && code?.isEmpty() != true) {
                    if (!CommonUtils.getInstance().isPhoneNo(mobile)) {
                        YoYoUtils.start(Techniques.Shake, mDataBinding?.etInputPhne)
                        ZToast.showToast(mConText!!, mConText?.getString(R.string.phone_eeor))
                        return@launch
                    }
                    // Guards against submitting a code that was never requested on this model
                    // instance.
                    if (!send) {
                        ZToast.showToast(
                            mConText!!,
                            mConText?.getString(R.string.plase_send_phone)
                        )
                        YoYoUtils.start(Techniques.Shake, mDataBinding?.getCode)
                        return@launch
                    }

                    // The request is sent only from the dialog's confirm callback.
                    DilogHintUtils.showDilog(
                        mConText, "确认注销账号？",
                        "注销账号后将无法继续使用它登录"
                    ) {
                        // Drops a second confirm while an earlier request is still marked in
                        // flight.
                        if (isNet()) {
                            return@showDilog
                        }
                        setNet(true)
                        showLoading()

                        val params = HashMap<String, Any?>()
                        // Only the code is sent, not the phone number.
                        params["message_code"] = code

                        httpUtil().signOut(params).enqueue(object : Callback<JsonObject?> {
                            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                                showError(t)
                            }

                            override fun onResponse(
                                call: Call<JsonObject?>,
                                response:
                                Response<JsonObject?>
                            ) {
                                setNet(false)
                                try {

                                    // Only status 200 counts as success; other codes pass their
                                    // error body to toEEor.
                                    if (200 == response.code()) {
                                        ZToast.showToast(mConText!!, "您已注销账号")
                                        val data = EventData()
                                        data.type = "outApp"
                                        EventBus.getDefault().post(data)
                                    } else {
                                        toEEor(response.code(), response.errorBody()?.string())
                                    }
                                } catch (e: java.lang.Exception) {
                                    showError(e)
                                }
                                // Runs after both success and a caught exception, so the loading
                                // view closes in either case.
                                dismissLoading()
                            }
                        })
                    }
                }
            },
            {
                showError(it)
            }
        )
    }


    /**
     * 注销账号时请求的验证码
     */
    fun getPhoneCode() {
        launch(onError = {
            showError(it)
        }, block = {
            val mobile = mDataBinding?.etInputPhne?.text?.toString()?.trim()!!
            if (mobile.isEmpty()) {
                YoYoUtils.start(Techniques.Shake, mDataBinding?.etInputPhne)
                ZToast.showToast(
                    mConText!!,
                    mConText?.getString(R.string.plase_input_phone)
                )
                return@launch
            }
            if (!CommonUtils.getInstance().isPhoneNo(mobile)) {
                YoYoUtils.start(Techniques.Shake, mDataBinding?.etInputPhne)
                ZToast.showToast(mConText!!, mConText?.getString(R.string.phone_eeor))
                return@launch
            }
            if (isNet()) {
                return@launch
            }
            setNet(true)
            showLoading()
            val params: MutableMap<String, Any?> = HashMap()
            params["mobile_phone"] = mobile.replace(" ", "")
            httpUtil().verify(params).enqueue(object : Callback<JsonObject?> {
                override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                    // The in-flight flag and loading are cleared before the body is parsed, so a
                    // parse exception still leaves them reset.
                    setNet(false)
                    dismissLoading()
                    try {
                        if (200 == response.code()) {
                            ZToast.showToast(
                                mConText!!,
                                mConText?.getString(R.string.send_sucess)
                            )
                            // Storing statTime before startTime lets setTIme resume the same
                            // countdown if the screen is rebuilt.
                            send = true
                            SPUtils.putLong("statTime", System.currentTimeMillis())
                            startTime(60000L)
                        } else {
                            toEEor(response.code(), response.errorBody()?.string())
                        }
                    } catch (e: Exception) {
                        showError(e)
                    }
                }

                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    showError(t)
                }
            })
        })


    }


    /**
     * 重新检测计时
     */
    fun setTIme() {
        // Elapsed time since the last successful code request decides whether a countdown resumes.
        val sta = SPUtils.getLong("statTime")
        if (sta > 0) {
            val currJie = System.currentTimeMillis() - sta
            // For example, a send 15000 ms ago resumes with 45000 ms left; 0 ms or over 60000 ms
            // falls to the else branch.
            if (currJie in 1..60000) {

                    startTime(60000-currJie)

            } else {
                // A stale or missing timestamp is removed so the next setup starts with no
                // countdown.
                SPUtils.clear("statTime")
            }
        } else {
            SPUtils.clear("statTime")

        }

    }

    /**
     * The default of 1000*60 equals the 60000 ms used by callers; the get-code button is disabled
     * before the timer starts.
     */
    internal fun startTime(time: Long=1000*60) {
        mDataBinding?.getCode?.isEnabled = false
        // The new timer replaces the reference to any earlier one and receives this model.
        mCountDownTimer = CancellationPhoneModelStartTimeClosure(time, this)
        mCountDownTimer?.start()
    }
}
