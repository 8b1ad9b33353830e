/*
 * Parses the payment-method list and stores the server's selected_id in SPUtils. It removes every
 * entry whose name contains the filtered substring, then passes the list to the listener and
 * caches it under "payType". Non-200 codes, exceptions and transport failures call the failure
 * listener before reporting the error. An empty or missing "data" array only shows a toast and
 * calls neither listener.
 */
package com.by.libcommon.model

import com.alibaba.fastjson.JSON
import com.by.libcommon.base.AppGlobalss
import com.by.libcommon.bean.http.PayTypeBean
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.utils.ZToast
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PayHelpLoadPayTypeClosure1x1(
    private val sucessListener: (priceData: ArrayList<PayTypeBean>) -> Unit,
    private val fildListener: () -> Unit,
    private val help: PayHelp
) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            if (200 == response.code()) {
                val obj = JSON.parseObject(response.body().toString())
                // selected_id is stored before the data check, so it is saved even when no methods
                // are returned.
                val selected_id = obj.getInteger("selected_id")
                SPUtils.putInt("selected_id", selected_id)
                if (!obj.isEmpty() && obj.getJSONArray("data") != null && obj.getJSONArray("data").size > 0) {
                    val list: ArrayList<PayTypeBean> = JSON.parseArray(
                        obj.getJSONArray("data").toString(),
                        PayTypeBean::class.java
                    ) as ArrayList<PayTypeBean>
                    if (list.size > 0) {
                        // A null name makes !! throw. The inner catch ends filtering at that
                        // point, and the partly filtered list is still delivered.
                        try {
                            // drop the Apple pay types
                            for (i in (list.size - 1) downTo 0) {
                                // Walking from the last index down means removeAt only shifts
                                // items already checked. For example, in [a, b, c], removing index
                                // 1 moves c to index 1, which has already been visited.
                                if (list.get(i).name!!.contains("苹果")) {
                                    list.removeAt(i)
                                }
                            }
                        } catch (e: Exception) {
                        }
                    }
                    // The filtered list may be empty if every entry was removed; it is still
                    // delivered and cached.
                    sucessListener.invoke(list)
                    CacheManager.delete("payType", list)
                    CacheManager.save("payType", list)
                } else {
                    // There is no listener call here, so a caller waiting on success or failure
                    // gets neither.
                    ZToast.showToast(
                        AppGlobalss.getApplication(),
                        "没有支付方式"
                    )
                }
            } else {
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
