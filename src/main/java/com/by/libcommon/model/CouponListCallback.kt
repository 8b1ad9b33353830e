/*
 * Handles the reply to one page of the coupon list request by parsing the body with fastjson and
 * storing the coupons on the model. Page 1 is written to refreshListData and later pages to
 * moreListData, so a reload and an append stay apart. After a non-empty page for status index 0,
 * it asks the activity's view model to show its determine control, and the isfisrt flag limits
 * that to once. Non-200 codes go to toEEor, while exceptions and transport failures go to
 * showError.
 */
package com.by.libcommon.model

import com.alibaba.fastjson.JSON
import com.by.libcommon.activity.MyCouponActivity
import com.by.libcommon.bean.http.CouponBean
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CouponListCallback(
    private val page: Int,
    private val model: MyCouponAbsModel
) :
    Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        try {
            if (200 == response.code()) {
                var j = JSON.parseObject("${response.body()}")
                var list =
                    j.getJSONObject("list")
                // A missing or empty list object, or a missing or empty data array, counts as no
                // results, and an empty list is still stored in this page's field.
                if (list == null
                    || list.isEmpty()
                    || list.getJSONArray("data") == null
                    || list.getJSONArray("data").size <= 0
                ) {
                    if (page == 1) {
                        model.refreshListData.value =
                            arrayListOf()
                    } else {
                        model.moreListData.value =
                            arrayListOf()
                    }
                    return
                }
                // Serializes the data array back to text and maps each element to CouponBean.
                var data = JSON.parseArray(
                    list.getJSONArray("data").toString(),
                    CouponBean::class.java
                )
                if (page == 1) {
                    model.refreshListData.value =
                        data as ArrayList<CouponBean>
                } else {
                    model.moreListData.value =
                        data as ArrayList<CouponBean>
                }
                // The determine step only runs for status index 0, and only after a page that had
                // data.
                if (model.index != 0) {
                    return
                }
                if (!model.isfisrt) {
                    return
                }
                // isfisrt is cleared before the call, so if the cast fails and the exception is
                // swallowed, the step is not tried again.
                try {
                    model.isfisrt = false
                    (model.mActity as MyCouponActivity).mViewModel?.setShowDetermine()
                } catch (e: Exception) {

                }
            } else {
                // For a non-200 reply, the status code and raw error body go to toEEor.
                model.toEEor(response.code(), response.errorBody()?.string())
            }
        } catch (e: Exception) {
            model.showError(e)
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        model.showError(t)
    }
}
