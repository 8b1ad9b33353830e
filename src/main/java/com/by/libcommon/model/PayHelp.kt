/*
 * A view model that sends the payment flow's HTTP requests: VIP rights, pay methods, VIP prices,
 * coupons, trial pricing, a coupon-order check, order creation and payment. Each method runs its
 * request inside launch, with a second block that handles errors raised there. Retrofit enqueues
 * the calls, and their callbacks report back through the caller's success and failure lambdas.
 * Some methods hand their callbacks and this view model to separate closure objects. The others
 * write the callbacks inline and turn non-success status codes into toEEor calls.
 */
package com.by.libcommon.model

import com.alibaba.fastjson.JSON
import com.by.libcommon.base.AppGlobalss
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.bean.http.CouponBean
import com.by.libcommon.bean.http.EquityComparisonBean
import com.by.libcommon.bean.http.PayTypeBean
import com.by.libcommon.bean.http.VipPriceBean
import com.by.libcommon.utils.ZToast
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PayHelp : BaseViewModel() {
    /**
     * Asks for page 1 with up to 100 entries in one request. The only error path shown is
     * showError in the launch error block, and it never calls back the caller.
     */
    fun loadAllRole(sucessListener: (ArrayList<EquityComparisonBean>) -> Unit) {
        launch({
            val maps = HashMap<String,Any>()
            maps["page"]=1
            maps["per_page"]=100
            httpUtil().rightsInterestsVip(maps).enqueue(
                PayHelpLoadAllRoleClosure1x1(sucessListener)
            )
        }, {
            showError(it)
        })
    }

    /**
     * The request callback and the launch error block both get fildListener and this view model,
     * so a failure at either stage can reach the caller.
     */
    fun  loadPayType(sucessListener: (ArrayList<PayTypeBean>) -> Unit,fildListener: () -> Unit){
        launch({
            httpUtil().getPayMethods().enqueue(
                PayHelpLoadPayTypeClosure1x1(sucessListener, fildListener,this@PayHelp)
            )
        }, PayHelpLoadPayTypeClosure2(fildListener,this))
    }
    /**
     * Only launch errors are shown here. Reporting the response is left to the closure object, and
     * the caller has no failure lambda.
     */
    fun loadPRice(sucessListener: (ArrayList<VipPriceBean>) -> Unit){
        launch({
            httpUtil().getVipPrice().enqueue(
                PayHelpLoadPRiceClosure1x1(
                    this@PayHelp,
                    sucessListener
                )
            )
        }, {
            showError(it)

        })
    }
    /**
     * The whole request is built inside a closure from pos. A launch error shows the error and
     * then calls fildListener.
     */
    fun getHaveCoupon(
        pos:Int,
        sucessListener: (ArrayList<CouponBean>,String) -> Unit,
        fildListener: () -> Unit
    ){
        launch( PayHelpGetHaveCouponClosure(pos,this,sucessListener,fildListener),{
            showError(it)
            fildListener()
        })
    }
    /**
     * The coupon list, the chosen coupon and the nullable integer all go to the closure. Failure
     * handling is the same as in getHaveCoupon.
     */
    fun trialPrice(  integer: Int?,couponBeans: List<CouponBean>,bean: CouponBean?,
        sucessListener: (ArrayList<CouponBean>,String) -> Unit,
        fildListener: () -> Unit){
        launch( PayHelpTrialPriceClosure(integer,bean,this,sucessListener,couponBeans,fildListener),{
            showError(it)
            fildListener()
        })

    }
    /**
     * On every failure path, fildListener runs whatever isShow is. isShow only decides whether the
     * error is displayed.
     */
    fun checkCouponOrder(isShow: Boolean,
        sucessListener: () -> Unit,
        fildListener: () -> Unit){
        launch({
            httpUtil().checkCouponOrder().enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    try {
                        // Only an exact 200 counts as success. Any other code, 204 for example,
                        // takes the failure branch.
                        if (200 ==response.code()){
                            sucessListener(  )
                        }else{
                            fildListener()
                            if (isShow) {
                                toEEor(response.code(), response.errorBody()?.string())
                            }
                        }
                    }catch (e:Exception){
                        fildListener()
                        if (isShow) {
                            showError(e)
                        }
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    fildListener()
                    if (isShow) {
                        showError(t)
                    }
                }

            })

        }, {
            fildListener()
            if (isShow) {
                showError(it)
            }
        })
    }
    /**
     * Runs the failure lambda on every error path, whether it is a non-201 status, a missing
     * pay_data, an exception or a network failure. Errors are always displayed.
     */
    fun createOrders(payMode: Int , pay: String?, vipId: Int?, couponId: Int?,points: Int?,sucessListener: (String,Int?) -> Unit,fildListener: () -> Unit){
        launch({
            val maps= HashMap<String,Any?>()
            maps["pay_mode"]=payMode
            maps["pay"]=pay
            maps["vip_id"]=vipId
            // coupon_id is left out when it is 0
            if (couponId!=0){
                maps["coupon_id"]=couponId
            }
            maps["points"]=points
            httpUtil().createOrders(maps).enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    try {
                        // Success here means 201 Created. The Gson body is turned back into JSON
                        // text and parsed again with fastjson.
                        if (201==response.code()){
                            val json = JSON.parseObject(response.body().toString())
                            val payData = json.getString("pay_data")
                            // A missing or empty pay_data is treated as a failure: the user sees a
                            // toast and the caller gets fildListener.
                            if (null ==payData||payData.isEmpty()){
                                ZToast.showToast(AppGlobalss.getApplication(),"抱歉，支付失败无法获取到支付环境")
                                fildListener()
                            }else{
                                // getInteger returns null when the id field is absent, which is
                                // why the callback takes Int?.
                                sucessListener(payData, json.getInteger("id")  )
                            }
                        }else{
                            fildListener()
                            toEEor(response.code(), response.errorBody()?.string())
                        }
                    }catch (e:Exception){
                        fildListener()
                        showError(e)
                    }
                }
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    fildListener()
                    showError(t)
                }
            })
        }, {
            fildListener()
            showError(it)
        })
    }

    /**
     * Follows the same pattern as loadPayType. The closure objects take the callbacks and this
     * view model for the response and for launch errors.
     */
    fun payOrders(id: Int?,sucessListener: (String) -> Unit,fildListener: () -> Unit){

        launch({
            httpUtil().payOrders(id).enqueue(
                PayHelpPayOrdersClosure1x1(sucessListener, fildListener,this@PayHelp)
            )
        }, PayHelpPayOrdersClosure2(fildListener,this))
    }
}
