/*
 * Handles the first step of changing a phone number. A 200 reply must carry a change_token, which
 * is then sent with the new number and the SMS code to updaPhone. UpdatePhoneCallback handles that
 * second reply. A missing or empty token shows a toast and stops, and non-200 codes go to toEEor.
 */
package com.by.libcommon.model

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.utils.ZToast
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChagePhoneModelBindPHoneClosure1x2(private val chagePhoneModel: ChagePhoneModel,
                                         private val params: MutableMap<String, Any?>,
                                         private val phone : String?,
                                         private val code : String?
)
    : Callback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        chagePhoneModel.showError(t)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        chagePhoneModel.setNet(false)
        try {
            val code = response.code()
            val body = response.body().toString()
            if (200 == code) {
                val code_ = JSON.parseObject(body).getString("change_token")
                if (null == code_ || code_.isNullOrEmpty()){
                    ZToast.showToast(chagePhoneModel.mConText!!, "无法验证")
                    // The early return skips the dismissLoading at the end, so loading is closed
                    // here instead.
                    chagePhoneModel.dismissLoading()
                    return
                }
                LogUtils.e("开始走第二步")
                //绑定手机号
                params.clear()
                // The shared params map is cleared and refilled. Spaces are stripped from the
                // number, so "123 456" is sent as "123456".
                params["mobile_phone"] = phone?.replace(" ","")
                // this.code is the SMS code passed to the constructor. The local code above holds
                // the HTTP status.
                params["message_code"] = this.code
                params["change_token"] = code_
                chagePhoneModel.httpUtil().updaPhone(params).enqueue(
                    UpdatePhoneCallback(
                        chagePhoneModel,
                        phone
                    )
                )
            } else {
                chagePhoneModel.toEEor(response.code(), response.errorBody()?.string())
            }
        } catch (e: Exception) {
            chagePhoneModel.showError(e)
        }
        chagePhoneModel.dismissLoading()
    }

}
