/*
 * Processes the reply after a change-phone verification code is requested. On 200 it shows the
 * sent message, sets send, stores the current time and starts the countdown. A 422 validation
 * reply becomes an ApiException for showError, and any other status is passed to toEEor.
 * Exceptions raised while reading the reply also go to showError.
 */
package com.by.libcommon.model

import com.alibaba.fastjson.JSON
import com.by.libcommon.R
import com.by.libcommon.bean.EEorJson
import com.by.libcommon.bean.http.ApiException
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.utils.ZToast
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//发送更换手机验证码
class ChagePhoneModelGetPhoneCodeClosure1x2(private val chagePhoneModel: ChagePhoneModel) : Callback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        chagePhoneModel.showError(t)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        chagePhoneModel.setNet(false)
        chagePhoneModel.dismissLoading()
        try {
            val code = response.code()
            if (200 == code) {
                ZToast.showToast(chagePhoneModel.mConText!!, chagePhoneModel.mConText?.getString(R.string.send_sucess))
                chagePhoneModel.send = true
                // The send time is saved under "statTime" before the countdown starts. The
                // countdown of 60000 ms gives 60 one-second ticks.
                SPUtils.putLong("statTime", System.currentTimeMillis())
                chagePhoneModel.startTime(60000L)
            } else if (422 == response.code()) {
                val eEorJson = JSON.parseObject(response.errorBody()?.string(), EEorJson::class.java)
                var e: Throwable = ApiException(response.code(), eEorJson.message)
                // The first mobile_phone message, when one exists, takes the place of the general
                // message. For example, errors.mobile_phone = [a] shows a rather than message.
                if (null != eEorJson.errors && eEorJson.errors?.mobile_phone?.isNotEmpty()!!) {
                    e = ApiException(response.code(), eEorJson.errors?.mobile_phone?.get(0)!!)
                }
                chagePhoneModel.showError(e)
            } else {
                chagePhoneModel.toEEor(response.code(), response.errorBody()?.string())
            }
        } catch (e: Exception) {
            chagePhoneModel.showError(e)
        }
    }

}
