/*
 * Drives a phone-number login screen through a view binding that the activity hands over in setUI,
 * which must be called before the other methods. The two text watchers call setEndbled on each
 * edit to enable or grey out the code and login buttons. getPhoneCode, login and wxLogin run the
 * same guard chain, set the shared network flag and queue a request whose callback object gets
 * this model. goLogin stores the parsed user and token, then ends the activity with a result. A
 * sixty-second resend countdown is resumed across screen restarts through the "statTime"
 * preference.
 */
package com.by.libcommon.model

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod

import androidx.core.content.ContextCompat

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.R
import com.by.libcommon.activity.LoginActivity
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.bean.http.AppConfig
import com.by.libcommon.bean.http.Ousers
import com.by.libcommon.bean.user.UserInfo
import com.by.libcommon.databinding.ActivitiyLoginBinding
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.CallKitUtils
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.utils.StringUtils
import com.by.libcommon.utils.YoYoUtils
import com.by.libcommon.utils.ZToast
import com.daimajia.androidanimations.library.Techniques

class LoginModel : BaseViewModel() {
    var mDataBinding: ActivitiyLoginBinding? = null
    var mConText: Activity? = null
    /**
     * Must be true before getPhoneCode or login send anything; when false they close the keyboard,
     * show a toast and shake yinsiZong.
     */
    var isseledt: Boolean = false
    /**
     * Read by setEndbled, which keeps getCode disabled while this is true even when the phone
     * length is valid.
     */
    var isTimeing: Boolean = false
    var appcofig: AppConfig? = null
    var mCountDownTimer: CountDownTimer? = null;
    var send: Boolean = false;

    /**
     * Keeps the binding and activity in fields, loads the cached "config" AppConfig if one exists,
     * then resumes any countdown, builds the text and watchers, and sets up keyboard dismissal.
     * Each call registers another pair of text watchers.
     */
    fun setUI(mActivity: Activity, mDataBinding: ActivitiyLoginBinding?) {
        this.mDataBinding = mDataBinding
        this.mConText = mActivity
        val cache = CacheManager.getCache("config")
        if (cache != null) {
            appcofig = cache as AppConfig?
        }
        setTIme()
        setxieyi(mActivity)
        CommonUtils.getInstance()
            .dissKeyBord(mActivity, mDataBinding?.etInputPhne, mDataBinding?.zong)
        // Runs after setTIme, so getCode starts disabled whether or not a countdown resumed;
        // setEndbled enables it later.
        mDataBinding?.getCode?.isEnabled = false

    }

    /**
     * "statTime" holds a start time in epoch milliseconds. Elapsed time from 1 to 60000 ms resumes
     * the timer with the rest, e.g. 15000 ms elapsed gives startTime(45000). Any other value,
     * including zero, negative or stale, clears the key.
     */
    fun setTIme() {
        var statTIme: Long = SPUtils.getLong("statTime");
        if (statTIme > 0) {
            //上次倒计时未结束时继续计时。
            var stoptime: Long = System.currentTimeMillis() - statTIme;
            if (1 <= stoptime && stoptime < 60000 + 1) {
                startTime(60000 - stoptime)
            } else {
                SPUtils.clear("statTime");
            }
        } else {
            SPUtils.clear("statTime");
        }
    }

    fun setxieyi(mActivity: Activity) {

        // The four strings are joined and a "。" is appended; trimIndent strips the raw-string
        // indentation and the leading and trailing blank lines.
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(
            """
            ${mActivity.getString(R.string.yinsi1) + mActivity.getString(
                R.string.yinsi2
            ) + mActivity.getString(
                R.string.yinsi3
            ) + mActivity.getString(R.string.yinsi4)}。
            
        """.trimIndent()
        )
        // LinkMovementMethod lets the clickable spans get taps, and the transparent highlight
        // hides the tap flash.
        mDataBinding?.tvYinsi?.setMovementMethod(LinkMovementMethod.getInstance())
        mDataBinding?.tvYinsi?.setHighlightColor(
            ContextCompat.getColor(
                mActivity, android.R.color.transparent
            )
        )
        // Finds the first case-sensitive match of yinsi2 in the built text, so the span covers
        // that string's first occurrence.
        var startIndex: Int =
            spannableStringBuilder.toString()
                .indexOf(mActivity.getString(R.string.yinsi2),
                    0, false)
        spannableStringBuilder.setSpan(
            LoginModelSetxieyiClosure(mActivity,
                this),
            startIndex,
            startIndex + mActivity.getString(R.string.yinsi2).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Same lookup for yinsi4, which gets its own span object.
        startIndex =
            spannableStringBuilder.toString()
                .indexOf(mActivity.getString(R.string.yinsi4),
                    0, false)
        spannableStringBuilder.setSpan(
            LoginModelSetxieyiClosure2(mActivity,
                this),
            startIndex,
            startIndex + mActivity.getString(R.string.yinsi4).length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        mDataBinding?.tvYinsi?.setText(spannableStringBuilder)

        mDataBinding?.etInputCode?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setEndbled()
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
        mDataBinding?.etInputPhne?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                setEndbled()
            }

            override fun afterTextChanged(s: Editable) {
                // Replacing the text re-runs this watcher. The inequality check stops the loop
                // once the formatted text no longer changes, and the selection puts the cursor at
                // the end.
                val textString: String? = mDataBinding?.etInputPhne?.getText()?.toString()?.trim()
                if (TextUtils.isEmpty(textString)) {
                    return
                }
                val textAfter: String = StringUtils.getInstance()
                    .addSpeaceByCredit(textString)
                if (textString != textAfter) {
                    mDataBinding?.etInputPhne?.setText(textAfter)
                    mDataBinding?.etInputPhne?.setSelection(textAfter.length)
                }
            }
        })
    }

    /**
     * The phone check uses the trimmed length including any inserted spaces, so exactly 13
     * characters enables getCode, as long as no countdown is running. login removes the spaces
     * only when it builds the request.
     */
    fun setEndbled() {
        val re: Int? = mDataBinding?.etInputPhne?.text?.toString()?.trim()?.length
        val cd: Int? = mDataBinding?.etInputCode?.text?.toString()?.trim()?.length
        if (re != null && re == 13 && !isTimeing) {
            mDataBinding?.getCode?.setTextColor(
                ContextCompat.getColor(
                    mConText!!,
                    R.color.zhu
                )
            )
            mDataBinding?.getCode?.isEnabled = true
        } else {
            mDataBinding?.getCode?.setTextColor(
                ContextCompat.getColor(
                    mConText!!,
                    R.color.b1b2b2
                )
            )
            mDataBinding?.getCode?.isEnabled = false
        }
        // The login button changes only when the code field text exists. It needs the 13-character
        // phone and at least one code character; the countdown does not matter.
        cd?.let {
            if (re != null && re == 13 && cd > 0) {
                mDataBinding?.tvLogin?.isEnabled = true
                mDataBinding?.tvLogin?.setTextColor(Color.parseColor("#ffffff"))
            } else {
                mDataBinding?.tvLogin?.isEnabled = false
                mDataBinding?.tvLogin?.setTextColor(
                    ContextCompat.getColor(
                        mConText!!,
                        R.color.b1b2b2
                    )
                )
            }
        }
    }

    /**
     * The guards run in order: empty fields, phone format, isseledt, then the in-flight flag from
     * isNet. Only after all pass is the flag set, so a second tap while a request is pending does
     * nothing.
     */
    fun login() {
        launch({
            val re: String? = mDataBinding?.etInputPhne?.text?.toString()?.trim()
            val cd: String? = mDataBinding?.etInputCode?.text?.toString()?.trim()
            if (re?.isEmpty() == true || cd?.isEmpty() == true) {
                return@launch
            }
            if (!CommonUtils.getInstance().isPhoneNo(re)) {
                ZToast.showToast(mConText!!, mConText?.getString(R.string.phone_eeor))
                YoYoUtils.start(Techniques.Shake, mDataBinding?.etInputPhne)
                return@launch
            }
            if (!isseledt) {
                CallKitUtils.closeKeyBoard(mConText!!, mDataBinding?.etInputPhne)
                ZToast.showToast(mConText!!, mConText?.getString(R.string.plseae_gou))
                YoYoUtils.start(Techniques.Shake, mDataBinding?.yinsiZong)
                return@launch
            }
            if (isNet()) {
                return@launch
            }
            setNet(true)
            val channel_code: String? = SPUtils.getString("channel")

            showLoading()
            val hashMap: HashMap<String, Any?> = HashMap<String, Any?>()
            hashMap["login_type"] = 1
            hashMap["username"] = re?.replace(" ", "")
            hashMap["message_code"] = cd
            // channel_code is sent only when a "channel" preference is stored.
            if (channel_code != null) {
                hashMap["channel_code"] = channel_code
            }
            httpUtil().login(hashMap).enqueue(LoginModelLoginClosure1x1(this@LoginModel))
        }, { error ->
            showError(error)
        })
    }

    /**
     * data is parsed twice, once into UserInfo and once as raw JSON, to reach user.ousers. The
     * "user" cache entry is deleted before saving, so it holds only this user.
     */
    fun goLogin(data: String) {
        val userInfo: UserInfo = JSON.parseObject(data, UserInfo::class.java)
        CacheManager.delete("user", userInfo.user)
        CacheManager.save("user", userInfo.user)
        // Any parse failure here, such as a missing "user" or "ousers", is swallowed, so the token
        // is still saved and the activity still finishes.
        try {
            var jsonObject: JSONObject = JSON.parseObject(data);
            var wx: List<Ousers> = JSON.parseArray(
                jsonObject.getJSONObject("user").getJSONArray("ousers").toJSONString(),
                Ousers::class.java
            )
            if (wx.size > 0) {
                // Only the first entry whose type equals 2 sets the three wx preferences; other
                // entries leave them unchanged.
                for (ousers in wx) {
                    if (2 == ousers.type) {
                        SPUtils.putString("wxNickname", ousers.data?.nickname)
                        SPUtils.putInt("wxId", ousers.id)
                        SPUtils.putBoolean("wxBind", true)
                        break
                    }
                }
            }
        } catch (e: Exception) {
        }
        SPUtils.putString("token", userInfo.token)
        val intent: Intent = Intent()
        intent.putExtra("user", userInfo.user)
        // The caller gets the result code LoginActivity.code with the user under the "user" extra.
        mConText!!.setResult(LoginActivity.code, intent)
        mConText!!.finish()
    }

    /**
     * 获取下一步的验证码
     */
    fun getPhoneCode() {
        launch({
            val re: String? = mDataBinding?.etInputPhne?.text?.toString()?.trim()
            // The guard order matches login but checks emptiness first with its own prompt. The
            // spaces are stripped from the username before sending.
            if (re!!.isEmpty()) {
                YoYoUtils.start(Techniques.Shake, mDataBinding?.etInputPhne)
                ZToast.showToast(mConText!!, mConText?.getString(R.string.plase_input_phone))
                return@launch
            }
            if (!CommonUtils.getInstance().isPhoneNo(re)) {
                YoYoUtils.start(Techniques.Shake, mDataBinding?.etInputPhne)
                ZToast.showToast(mConText!!, mConText?.getString(R.string.phone_eeor))
                return@launch
            }
            if (!isseledt) {
                CallKitUtils.closeKeyBoard(mConText!!, mDataBinding?.etInputPhne)
                ZToast.showToast(mConText!!, mConText?.getString(R.string.plseae_gou))
                YoYoUtils.start(Techniques.Shake, mDataBinding?.yinsiZong)
                return@launch
            }
            if (isNet()) {
                return@launch
            }
            setNet(true)
            showLoading()
            val data: HashMap<String, String> = HashMap<String, String>()
            data["username"] = re.replace(" ", "")
            LogUtils.e("用户名：：" + data["username"])
            httpUtil().sendPhone(data).enqueue(LoginModelGetPhoneCodeClosure1x1(this@LoginModel))
        }, {
            showError(it)
        })
    }

    /**
     * Defaults to a full 60000 ms; setTIme passes the remaining time. getCode is disabled first,
     * and the timer object is kept in mCountDownTimer after it starts.
     */
    fun startTime(TIME: Long = 60000) {
        mDataBinding?.getCode?.isEnabled = false
        mCountDownTimer = LoginModelStartTimeClosure(TIME, this)
        mCountDownTimer?.start()
    }

    /**
     * The only check is the in-flight flag. The code goes unchanged under "code", and
     * sucessListener is handed to the callback object, which receives the response.
     */
    fun wxLogin(code: String?, sucessListener: (data: String) -> Unit) {
        launch({
            if (isNet()) {
                return@launch
            }
            setNet(true)
            showLoading()
            val data = HashMap<String, Any?>()
            data["code"] = code
            httpUtil().wxlogin("weixin", data).enqueue(LoginModelWxLoginClosure1x1(this@LoginModel, sucessListener))
        }, {
            showError(it)
        })
    }
}
