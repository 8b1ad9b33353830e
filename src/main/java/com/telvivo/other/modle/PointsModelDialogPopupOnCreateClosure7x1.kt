/*
 * Acts as the two-argument callback that starts an Alipay payment from an order string. It clears
 * the model's network flag at once, and again after one second, when it also dismisses the loading
 * view. It wraps the order string in AlipayInfoImpli and passes it to model.aliPay. On cancel or
 * failure that payment call shows a toast on the UI thread.
 */
package com.telvivo.other.modle

import android.os.Handler
import com.by.libcommon.pay.IPayCallback
import com.by.libcommon.pay.bean.AlipayInfoImpli
import com.by.libcommon.utils.ktxRunOnUi

class PointsModelDialogPopupOnCreateClosure7x1(
    private val settlementPopup: PointsModel.DialogPopup,
    private val model: PointsModel
) : Function2<String, Int?, Unit> {

    override fun invoke(otderInfo: String, integer: Int?) {


        model.setNet(false)

        // reset the request state and hide the loading view after a short delay
        Handler().postDelayed({


            model.setNet(false)
            model.dismissLoading()
        }, 1000)
        var mIOrderInfo: AlipayInfoImpli = AlipayInfoImpli()
        mIOrderInfo.setOrderInfo(otderInfo)

        // When aliPay is null the payment is skipped, but the delayed cleanup above still runs.
        model.aliPay?.pay(model.mActivity, mIOrderInfo, object : IPayCallback {
            override fun success() {
            }

            override fun cancel() {
                // The toast runs through ktxRunOnUi so it reaches the UI thread, and mActivity!!
                // throws if the activity has been cleared.
                ktxRunOnUi {
                    com.by.libcommon.utils.ZToast.showToast(model.mActivity!!, "用户已取消支付！")

                }
            }


            override fun failed() {
                ktxRunOnUi {
                    com.by.libcommon.utils.ZToast.showToast(model.mActivity!!, "抱歉,支付失败")
                }
            }


        })


    }

}
