/*
 * Handles the server reply to binding a phone number. On HTTP 200 it parses the body as UserInfo,
 * replaces the cached user, stores the token and any WeChat binding in preferences, then hands the
 * user back to the caller and closes the activity. Other status codes go to toEEor and thrown
 * exceptions to showError. In both cases dismissLoading runs afterwards.
 */
package com.by.libcommon.model

import android.content.Intent
import com.alibaba.fastjson.JSON
import com.by.libcommon.activity.ChangePhoneActivity
import com.by.libcommon.bean.http.Ousers
import com.by.libcommon.bean.user.UserInfo
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.utils.ZToast
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChagePhoneModelBindPHoneClosure1x1(private val chagePhoneModel: ChagePhoneModel) : Callback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        chagePhoneModel.showError(t)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // This runs first, so the flag is reset on every response before any branch can throw.
        chagePhoneModel.setNet(false)
        try {
            val body = response.body()?.toString()
            if (200 == response.code()) {
                ZToast.showToast(chagePhoneModel.mConText!!, "绑定成功")
                val jsonObject = JSON.parseObject(body, UserInfo::class.java)
                // The user is deleted and then saved, so the "user" cache entry is rewritten with
                // the user just returned.
                CacheManager.delete("user", jsonObject.user)
                CacheManager.save("user", jsonObject.user)
                SPUtils.putString("token", jsonObject.token)
                try {
                    val parseObject = JSON.parseObject(body)
                    // The raw body is read a second time to pull user.ousers out as a list. Any
                    // failure here, such as a missing ousers array, is swallowed so the bind still
                    // completes.
                    val parseArray = JSON.parseArray(parseObject.getJSONObject("user")
                        .getJSONArray("ousers").toJSONString(), Ousers::class.java)
                    if (parseArray.size > 0) {
                        // Store the first WeChat binding (type 2)
                        for (ousers in parseArray) {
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

                // The result code ChangePhoneActivity.code carries the new user as the "user"
                // extra. This is only reached after the cache and token writes above succeed.
                chagePhoneModel.mConText!!.setResult(ChangePhoneActivity.code, Intent().putExtra("user", jsonObject.user))
                chagePhoneModel.mConText!!.finish()
            } else {
                chagePhoneModel.toEEor(response.code(), response.errorBody()?.string())
            }
        } catch (e: Exception) {
            chagePhoneModel.showError(e)
        }
        chagePhoneModel.dismissLoading()
    }

}
