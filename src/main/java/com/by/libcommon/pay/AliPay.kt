package com.by.libcommon.pay

import android.app.Activity
import com.alipay.sdk.app.PayTask
import com.by.libcommon.pay.bean.AlipayInfoImpli

/** 支付宝支付：在子线程调起 PayTask，按 resultStatus 回调（9000 成功，6001 取消，其余失败） */
class AliPay {
    fun pay(activity: Activity?, info: AlipayInfoImpli, callback: IPayCallback) {
        Thread {
            val result = PayTask(activity).payV2(info.orderInfo, true)
            when (result["resultStatus"]) {
                "9000" -> callback.success()
                "6001" -> callback.cancel()
                else -> callback.failed()
            }
        }.start()
    }
}
