/*
 * Puts the VIP id and, when present, the coupon id into a parameter map and enqueues the
 * trial-price request, with a PayHelpTrialPriceClosure1x1 built from sucessListener, couponBeans,
 * fildListener and payHelp as its callback.
 */
package com.by.libcommon.model

import com.by.libcommon.bean.http.CouponBean

import kotlinx.coroutines.CoroutineScope

// Coroutine body that asks the server for the trial price of a VIP item, optionally with a coupon.
internal class PayHelpTrialPriceClosure(
    private val id: Int?,
    private val coupon: CouponBean?,
    private val payHelp: PayHelp,
    private val sucessListener: (ArrayList<CouponBean>, String) -> Unit,
    private val couponBeans: List<CouponBean>,
    private val fildListener: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val map: HashMap<String, Any?> = HashMap()
        // vip_id is always put, even when id is null.
        map.put("vip_id", id)
        // coupon_id is added only when a coupon is given.
        if (coupon != null)
            map.put("coupon_id", coupon.id)
        payHelp.httpUtil().trialPrices(
            map
        ).enqueue(
            PayHelpTrialPriceClosure1x1(
                sucessListener,
                couponBeans,
                fildListener,
                payHelp
            )
        )
    }
}
