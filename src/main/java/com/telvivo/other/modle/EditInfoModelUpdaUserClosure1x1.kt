/*
 * Handles the Retrofit reply to a profile update. Every reply first ends loading and clears the
 * model's network flag. A 200 closes any open dialogs and copies the sent values into the cached
 * user before refreshing and saving. Other codes go to model.toEEor with the error body, and
 * exceptions and transport failures go to showError.
 */
package com.telvivo.other.modle

import com.by.libcommon.utils.ZToast
import com.google.gson.JsonObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditInfoModelUpdaUserClosure1x1(
    private val model: EditInfoModel,
    private val name: String?,
    private val avatar: String?,
    private val sex: Int?,
    private val birthday: String?
) : Callback<JsonObject> {
    override fun onResponse(
        call: Call<JsonObject>,
        response: Response<JsonObject>
    ) {
        model.dismissLoading()
        model.setNet(false)
        try {
            // Only exactly 200 counts as success, so a 201 or 204 goes to toEEor.
            if (200 == response.code()) {
                ZToast.showToast(model.mCount!!, "修改资料成功")

                // Each dialog is checked for null and for isShow first, so dismiss is called only
                // on one that is showing.
                if(null != model.nickNzameDialog && model.nickNzameDialog!!.isShow){
                    model.nickNzameDialog?.dismiss()
                }

                if(null != model.sexDialog && model.sexDialog!!.isShow){
                    model.sexDialog?.dismiss()
                }

                model.pvTime?.dismiss()

                model.mDataBinding?.tvName?.text = name
                // Writes the values captured when the call was made, nulls included, so a null
                // avatar here replaces the cached one.
                model.user?.avatar = avatar
                model.user?.sex = sex
                model.user?.name = name
                model.user?.birthday = birthday
                model.setData()
                model.saveUser()
            } else {
                model.toEEor(response.code(), response.errorBody()?.string())
            }
        } catch (e: Exception) {
            model.showError(e)
        }
    }

    override fun onFailure(
        call: Call<JsonObject>,
        t: Throwable
    ) {
        model.showError(t)
    }
}
