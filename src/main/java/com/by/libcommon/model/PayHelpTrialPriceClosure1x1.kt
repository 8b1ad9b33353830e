/*
 * Retrofit callback for a trial-price request. On HTTP 200 it returns the coupon list supplied at
 * construction together with the "pay" field of the response. Any other code, any parse exception
 * or a transport failure calls the failure listener and then reports through PayHelp.
 */
package com.by.libcommon.model

import com.alibaba.fastjson.JSON
import com.by.libcommon.bean.http.CouponBean
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PayHelpTrialPriceClosure1x1(
    private val sucessListener: (list: ArrayList<CouponBean>, price: String) -> Unit,
    private val couponBeans: List<CouponBean>,
    private val fildListener: () -> Unit,
    private val help: PayHelp
):Callback<JsonObject>{
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            if (200 == response.code()) {
                val obj: com.alibaba.fastjson.JSONObject
                obj = JSON.parseObject(response.body().toString())
                // couponBeans is cast to ArrayList, so a caller must pass an ArrayList or this
                // throws into the catch. The price is read as a string whatever its JSON type.
                sucessListener.invoke(couponBeans as ArrayList<CouponBean>, obj.getString("pay"))
            } else {
                // The failure listener runs before toEEor gets the status code and error body.
                fildListener.invoke()
                help.toEEor(response.code(), response.errorBody()?.string())
            }
        } catch (e: Exception) {
            fildListener.invoke()
            help.showError(e)
        }
    }

    /**
     * Transport errors notify failure, then show the throwable.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        fildListener.invoke()
        help.showError(t)
    }

}
