/*
 * Acts as a callback taking an order string and an order id, hands the string to model.aliPay, and
 * handles each payment result on the UI thread. On success it closes the popup and asks
 * model.payHelp to confirm the order by id. The returned expiry is then saved as a new Member on
 * model.user. Failure and cancel only show a toast. All state is shared through the VipModel and
 * DialogPopup passed in.
 */
package com.telvivo.vip.model

import android.os.Handler
import com.by.libcommon.bean.Member
import com.by.libcommon.pay.IPayCallback
import com.by.libcommon.pay.bean.AlipayInfoImpli
import com.by.libcommon.utils.ZToast
import com.by.libcommon.utils.ktxRunOnUi

/**
 * Pays the given order with Alipay and, on success, confirms the order and refreshes the user's membership.
 */
class VipModelDialogPopupOnCreateClosure7x1(
    private val popup: VipModel.DialogPopup,
    private val model: VipModel
) : (String, Int?) -> Unit {
    override fun invoke(otderInfo: String, id: Int?) {
        model.setNet(false)
        // Runs 1000 ms later whatever the payment result. Handler() binds to the calling thread's
        // Looper, so this must be called on a Looper thread.
        Handler().postDelayed({
            model.setNet(false)
            model.dismissLoading()
        }, 1000L)
        val impli = AlipayInfoImpli()
        impli.orderInfo = otderInfo
        model.aliPay?.pay(model.mActivity, impli, object : IPayCallback {
            override fun success() {
                ktxRunOnUi {
                    // Clears cononBens of the price item at selcetPosont; the !! throws if
                    // priceAdapter is null.
                    model.priceAdapter!!.data[model.priceAdapter!!.selcetPosont].cononBens.clear()
                    ZToast.showToast(model.mActivity!!, "支付成功")
                    popup.dialog?.dismiss()
                    model.showLoading()
                    // Both callbacks dismiss the loading that showLoading just opened.
                    model.payHelp?.payOrders(id, { expiredAt: String ->
                        val member = Member()
                        member.expired_at = expiredAt
                        model.user?.member = member
                        model.setUersData()
                        model.dismissLoading()
                    }, {
                        model.dismissLoading()
                    })
                }
            }

            override fun failed() {
                ktxRunOnUi {
                    ZToast.showToast(model.mActivity!!, "抱歉,支付失败")
                }
            }

            override fun cancel() {
                ktxRunOnUi {
                    ZToast.showToast(model.mActivity!!, "用户已取消支付！")
                }
            }
        })
    }
}
