/*
 * Interprets an order-status response through row.pay_status. Status 1 passes
 * row.data.member_expired_at to the success listener. Statuses 0, 2 and 3 each show their own
 * toast and call the failure listener. Non-200 codes, parse errors and transport failures call
 * failure first and then report the error.
 */
package com.by.libcommon.model

import com.alibaba.fastjson.JSON
import com.by.libcommon.base.AppGlobalss
import com.by.libcommon.utils.ZToast
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PayHelpPayOrdersClosure1x1(
    private val sucessListener: (cdk: String) -> Unit,
    private val fildListener: () -> Unit,
    private val help: PayHelp
) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            if (200 == response.code()) {
                val obj = JSON.parseObject(response.body().toString())
                // A missing "row" makes the next line throw, which ends in the catch as a failure.
                val row = obj.getJSONObject("row")
                val pay_status = row.getInteger("pay_status")
                // For example, pay_status 1 sends the expiry string to success. A null status, or
                // a value such as 4, matches no branch, and neither listener is called.
                if (null != pay_status && 1 == pay_status) {
                    // A missing "data" object throws here and turns the paid case into a failure.
                    sucessListener.invoke(row.getJSONObject("data").getString("member_expired_at"))
                } else if (null != pay_status && 0 == pay_status) {
                    // In each non-paid branch the toast is shown before the failure listener runs.
                    ZToast.showToast(
                        AppGlobalss.getApplication(),
                        "未支付"
                    )
                    fildListener.invoke()
                } else if (null != pay_status && 2 == pay_status) {
                    ZToast.showToast(
                        AppGlobalss.getApplication(),
                        "已过期"
                    )
                    fildListener.invoke()
                } else if (null != pay_status && 3 == pay_status) {
                    ZToast.showToast(
                        AppGlobalss.getApplication(),
                        "已取消"
                    )
                    fildListener.invoke()
                }
            } else {
                // The failure listener runs before toEEor receives the code and error body.
                fildListener.invoke()
                help.toEEor(response.code(), response.errorBody()?.string())
            }
        } catch (e: Exception) {
            fildListener.invoke()
            help.showError(e)
        }
    }

    /**
     * Transport errors notify failure first, then show the throwable.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        fildListener.invoke()
        help.showError(t)
    }

}
