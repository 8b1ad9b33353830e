/*
 * Handles a VIP purchase through Alipay. setUI must run first to store the activity and create
 * PayHelp and AliPay. startPay then validates the selection, creates an order and passes its order
 * string to Alipay. The result is published through paySucess: true on success, and false on
 * failure, cancel or an order-creation error.
 */
package com.telvivo.copilot.model

import android.app.Activity
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import com.telvivo.copilot.bean.VipPayBean
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.model.PayHelp
import com.by.libcommon.pay.AliPay
import com.by.libcommon.pay.IPayCallback
import com.by.libcommon.pay.bean.AlipayInfoImpli
import com.by.libcommon.utils.ktxRunOnUi
import com.by.libcommon.utils.ZToast

class WebVipModel : BaseViewModel() {

    /**
     * Used for toasts and for Alipay; it stays null until setUI runs, and the toasts force-unwrap
     * it.
     */
    var mActivity:Activity?=null
    var payHelp:PayHelp?=null
    var aliPay: AliPay? = null
    //这里是判断支付是否成功
    var paySucess = MutableLiveData<Boolean>()


    fun setUI( vipActivity: Activity){
        mActivity=vipActivity
        payHelp = PayHelp()
        aliPay= AliPay()
    }

    /**
     * Checks run in order: no pay type (-1), pay type 2, price "-1", then no package (-1). The
     * first check that fails shows a toast and returns.
     */
    fun startPay(vipbean:VipPayBean) {
        //用户没选支付方式
        if (vipbean!!.payType==-1){
            ZToast.showToast(mActivity!!,"请选择支付方式");
            return
        }
        if (vipbean!!.payType==2){
            ZToast.showToast(mActivity!!,"微信支付暂未开通,请敬请期待")
            return
        }
        if (vipbean!!.realityPricie=="-1"){
            ZToast.showToast(mActivity!!,"请填入正确的价格")
            return
        }
        //用户没选套餐
        if (vipbean!!.vipPriceBeanId==-1){
            ZToast.showToast(mActivity!!,"请选择购买哪种套餐")
            return
        }

        // If an order request is already running, the tap is ignored; setNet(true) marks the model
        // busy until a callback clears it.
        if (isNet()) {
            return
        }
        setNet(true)
        showLoading()
        // The first lambda receives the created order string, and the trailing lambda handles
        // order-creation failure.
        payHelp?.createOrders(vipbean!!.payType,vipbean!!.realityPricie,vipbean!!.vipPriceBeanId,
            vipbean!!.couponId,vipbean!!.points, { orderinfo:String,vipPriceID:Int?->

            //支付宝
            setNet(false)
            // The loading indicator stays up for one second after the order is created; the
            // Handler binds to the looper of the thread running this callback.
            val handler = Handler()
            handler.postDelayed({
                setNet(false)
                dismissLoading()
            }, 1000)
            val impli = AlipayInfoImpli()
            impli.orderInfo = orderinfo
            aliPay?.pay(mActivity, impli, object : IPayCallback {
                override fun success() {
                    // The toast and the LiveData write are wrapped in ktxRunOnUi, since
                    // LiveData.value may only be set on the main thread.
                    ktxRunOnUi {
                        ZToast.showToast(mActivity!!, "支付成功")
                        paySucess.value=true
                    }
                }

                override fun failed() {
                    ktxRunOnUi {
                        paySucess.value=false
                        ZToast.showToast(mActivity!!, "抱歉,支付失败")
                    }
                }

                override fun cancel() {
                    ktxRunOnUi {
                        paySucess.value=false
                        ZToast.showToast(mActivity!!, "用户已取消支付！")
                    }
                }
            })
        }
        ) {
            // Order creation failed: publish false, clear the busy flag and hide the loading
            // indicator.
            paySucess.value=false
            setNet(false)
            dismissLoading()

        }
    }

}
