/*
 * The coupon list view model. setUI stores the activity, the status index and the optional product
 * and pay-method filters. load builds a paged query from these and passes the reply to
 * CouponListCallback. setUI has to run before load for the filters to apply, and
 * CouponListCallback reads index, mActity and isfisrt back from the model.
 */
package com.by.libcommon.model

import android.app.Activity
import com.by.libcommon.base.AbsViewModel
import com.by.libcommon.bean.http.CouponBean

class MyCouponAbsModel : AbsViewModel<CouponBean>() {
    var index = 0
    var mActity: Activity? = null
    /**
     * Cleared by CouponListCallback after its first determine call.
     */
    var isfisrt = true
    fun setUI(mActity: Activity?, index: Int, productID: Int?, payType: Int?) {
        this.mActity = mActity
        this.index = index
        this.productID = productID
        this.payType = payType
    }

    /**
     * A value of -1 or null means the filter is left out of the query.
     */
    var productID: Int? = -1
    var payType: Int? = -1


    override fun load(page: Int) {
        launch({
            var map: HashMap<String, Any?> = HashMap()
            // Each request asks for 15 coupons and always filters by status, using index.
            map.put("page", page)
            map.put("per_page", 15)
            map.put("where[status]", index)
            if (productID != null) {
                if (productID != -1) {
                    map.put("where[product_id]", productID)
                }
            }
            if (payType != null) {
                if (payType != -1) {
                    map.put("where[pay_method]", payType)
                }

            }
            // The callback gets the same page number, so it can tell a refresh from a load-more.
            httpUtil()
                .getMyCoupons(map)
                .enqueue(CouponListCallback(page, this@MyCouponAbsModel))
        }, { e ->
            showError(e)
        })
    }
}
