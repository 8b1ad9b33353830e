/*
 * Holds the account settings screen's state and runs the WeChat unbind and bind requests. setUI
 * stores the activity, binding and user, shows the phone number and renders the binding label.
 * unWx and wxLogin each send one request through httpUtil, and return early while isNet() is true;
 * setNet(true) is set before the call and cleared in onResponse. On success each request rewrites
 * the preference keys wxBind, wxNickname and wxId, then calls setWx, so the label follows those
 * keys and not the reply. setUI must run before either request, since the success toasts use
 * mConText with !!.
 */
package com.telvivo.other.modle

import android.app.Activity
import com.alibaba.fastjson.JSON
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.bean.http.Ousers
import com.by.libcommon.bean.user.User
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.utils.StringUtils
import com.by.libcommon.utils.ZToast
import com.google.gson.JsonObject
import com.telvivo.other.databinding.ActAboutSettingBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 账号设置：手机号、微信绑定 / 解绑
 */
class AboutSetingModel : BaseViewModel() {
    var mConText: Activity? = null
    var mDataBinding: ActAboutSettingBinding? = null
    var user: User? = null

    fun setUI(act: Activity, mDataBinding: ActAboutSettingBinding?, user: User?) {
        mConText = act
        this.mDataBinding = mDataBinding
        this.user = user
        // The phone text comes from the user passed in here; it is not redrawn when wxLogin later
        // replaces user.
        mDataBinding?.tvPhone?.text = StringUtils.getInstance().addSpeaceByCredit(user?.mobilePhone)
        setWx()
    }

    //微信绑定状态
    fun setWx() {
        // The label depends only on stored preferences: wxBind true with a blank saved nickname
        // shows the fixed bound text, wxBind true with a nickname shows that nickname, and
        // anything else shows the unbound text.
        mDataBinding?.tvWx?.text = if (SPUtils.getBoolean("wxBind")) {
            SPUtils.getString("wxNickname").let { if (it.isNullOrEmpty()) "已绑定" else it }
        } else "未绑定"
    }

    /**
     * 解除微信绑定
     */
    fun unWx() {
        launch({
            // While a request is marked as running, a second call does nothing at all.
            if (isNet()) return@launch
            setNet(true)
            showLoading()
            val map = HashMap<String, Any?>()
            // The id sent for unbinding is the one wxLogin saved from the linked account list.
            map["unbind_ouser_id"] = SPUtils.getInt("wxId")
            httpUtil().unWx(map).enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    setNet(false)
                    dismissLoading()
                    try {
                        if (200 == response.code()) {
                            // Clearing all three keys makes setWx fall through to the unbound
                            // text.
                            SPUtils.clear("wxNickname")
                            SPUtils.clear("wxId")
                            SPUtils.clear("wxBind")
                            setWx()
                            ZToast.showToast(mConText!!, "解绑成功")
                        } else {
                            // Non-200 codes hand the raw error body to toEEor, which
                            // BaseViewModelTest shows turning a JSON message into a toast.
                            toEEor(response.code(), response.errorBody()?.string())
                        }
                    } catch (e: Exception) {
                        showError(e)
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    showError(t)
                }
            })
        }, {
            showError(it)
        })
    }

    /**
     * 微信授权 code 绑定到当前账号
     */
    fun wxLogin(code: String?) {
        launch({
            if (isNet()) return@launch
            setNet(true)
            showLoading()
            val map = HashMap<String, Any?>()
            map["code"] = code
            httpUtil().wxlogin2("weixin", map).enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    setNet(false)
                    dismissLoading()
                    try {
                        if (200 == response.code()) {
                            // The Gson body is turned back into text and reparsed with fastjson so
                            // the nested user object can be read.
                            val json = JSON.parseObject(response.body().toString())
                            val userJson = json.getJSONObject("user")
                            if (userJson != null) {
                                val newUser = JSON.parseObject(userJson.toString(), User::class.java)
                                // The old cached user is deleted before the new one is saved under
                                // the same key, the order CacheManagerTest also follows.
                                CacheManager.delete("user", newUser)
                                CacheManager.save("user", newUser)
                                user = newUser
                                // Only the first linked account with type 2 is stored; if none has
                                // that type, the earlier preference values stay and the label
                                // keeps its previous state.
                                val ousers = userJson.getJSONArray("ousers")
                                if (ousers != null) {
                                    for (o in JSON.parseArray(ousers.toJSONString(), Ousers::class.java)) {
                                        if (2 == o.type) {
                                            SPUtils.putString("wxNickname", o.data?.nickname)
                                            SPUtils.putInt("wxId", o.id)
                                            SPUtils.putBoolean("wxBind", true)
                                            break
                                        }
                                    }
                                }
                            }
                            // setWx and the success toast run even when the reply has no user
                            // object.
                            setWx()
                            ZToast.showToast(mConText!!, "绑定成功")
                        } else {
                            toEEor(response.code(), response.errorBody()?.string())
                        }
                    } catch (e: Exception) {
                        showError(e)
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    showError(t)
                }
            })
        }, {
            showError(it)
        })
    }
}
