/*
 * Fetches the user's coupons for one product and turns them into a trial price, reporting through
 * the success or failure listener. The class is itself a suspend lambda taking a CoroutineScope.
 * invoke does not use the scope: it only enqueues a Retrofit call and returns, and the listeners
 * fire later from the callback. When coupons exist, the final answer comes from
 * PayHelp.trialPrice, which receives the same listeners.
 */
package com.by.libcommon.model

import com.alibaba.fastjson.JSON
import com.by.libcommon.bean.http.CouponBean
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList
import java.util.HashMap

class PayHelpGetHaveCouponClosure(
    private val id: Int,
    private val help: PayHelp,
    private val sucessListener: (list: ArrayList<CouponBean>, price: String) -> Unit,
    private val fildListener: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val map: MutableMap<String, Any> = HashMap()
        // The product id is sent under the filter key "where[product_id]".
        map["where[product_id]"] = id
        help.httpUtil()
            .getMyCoupons(map)
            .enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    try {
                        if (200 == response.code()) {
                            val obj: com.alibaba.fastjson.JSONObject
                            obj = JSON.parseObject(response.body().toString())
                            // Coupons sit under body.list.data. If "list" or "data" is missing,
                            // the call throws, which ends in the catch and calls the failure
                            // listener.
                            val list: List<CouponBean> = JSON.parseArray(
                                obj.getJSONObject("list").getJSONArray("data")
                                    .toString(), CouponBean::class.java
                            )
                            if (list.size > 0) {
                                // The first coupon is the one priced. For example, with three
                                // coupons trialPrice gets the whole list plus list[0].
                                help.trialPrice(id, list, list[0], sucessListener, fildListener)
                            } else {
                                // With no coupons there is no trial request, and success reports
                                // an empty list with price "-1".
                                sucessListener.invoke(ArrayList(), "-1")
                            }
                        } else {
                            // The failure listener runs before the HTTP code and error body go to
                            // toEEor.
                            fildListener.invoke()
                            help.toEEor(response.code(), response.errorBody()?.string())
                        }
                    } catch (e: Exception) {
                        help.showError(e)
                        fildListener.invoke()
                    }
                }

                // Transport errors report the throwable, then notify failure.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    help.showError(t)
                    fildListener.invoke()
                }
            })
    }
}
