/*
 * Handles the final reply when a changed phone number is submitted. On 200 it writes the new
 * number into the model's user, rewrites the "user" cache entry, sets the
 * ChangePhoneActivity.updaPhone result and closes the activity. Other codes go to toEEor and
 * exceptions to showError.
 */
package com.by.libcommon.model

import com.by.libcommon.activity.ChangePhoneActivity
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.ZToast
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdatePhoneCallback(private val chagePhoneModel: ChagePhoneModel,
                          private val phone : String?

)
    : Callback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        chagePhoneModel.showError(t)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // dismissLoading is called here and again after the try, so loading is closed even if a
        // branch below throws.
        chagePhoneModel.dismissLoading()
        chagePhoneModel.setNet(false)
        try {
            val code = response.code()
            if (200 == code) {
                ZToast.showToast(chagePhoneModel.mConText!!, "更改成功")
                // The spaces are stripped the same way as in the request, so "123 456" is stored
                // as "123456".
                chagePhoneModel.user?.mobilePhone = phone?.replace(" ","")
                CacheManager.delete("user", chagePhoneModel.user)
                CacheManager.save("user", chagePhoneModel.user)
                chagePhoneModel.mConText?.setResult(ChangePhoneActivity.updaPhone)
                chagePhoneModel.mConText?.finish()
            } else {
                chagePhoneModel.toEEor(response.code(), response.errorBody()?.string())
            }
        } catch (e: Exception) {
            chagePhoneModel.showError(e)
        }
        chagePhoneModel.dismissLoading()
    }

}
