package com.by.libcommon.pay

/** 支付结果回调 */
interface IPayCallback {
    fun success()
    fun failed()
    fun cancel()
}
