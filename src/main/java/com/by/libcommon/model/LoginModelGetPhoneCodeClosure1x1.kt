/*
 * Handles the reply to the phone code request. It first clears the network flag and the loading
 * dialog. On HTTP 200 it shows a sent toast, marks the code as sent, stores the send time under
 * "statTime" and starts a 60000 ms countdown. Other codes go to toEEor.
 */
package com.by.libcommon.model

import com.by.libcommon.R
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.utils.ZToast
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginModelGetPhoneCodeClosure1x1(private val model: LoginModel) :
    Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        model.setNet(false)
        model.dismissLoading()
        try {
            if (200 == response.code()) {
                ZToast.showToast(
                    model.mConText!!,
                    model.mConText?.getString(R.string.send_sucess)
                )
                model.send = true

                SPUtils.putLong(
                    "statTime",
                    System.currentTimeMillis()
                )
                // With the timer's 1000 ms tick, this countdown lasts about 60 seconds.
                model.startTime(60000L)
            } else {
                model.toEEor(response.code(), response.errorBody()?.string())
            }
        } catch (e: Exception) {
            model.showError(e)
        }
    }

    /**
     * onFailure only calls showError and skips the setNet and dismissLoading calls made in
     * onResponse.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        model.showError(t)
    }

}
