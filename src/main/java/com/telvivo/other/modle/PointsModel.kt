/*
 * Drives a points purchase screen. setUI shows the cached user's point count, fills the price list
 * with two fixed packages, and loads role and payment-type lists from cache or through PayHelp.
 * showPay makes sure payment types exist, then showPay2 clears any chosen coupon and hands off to
 * PayHelp's coupon check, and showPay3 opens a bottom payment popup that is built once and reused.
 * The popup's onCreate stores its views in the model's fields, so payPrice and setSelstPay only
 * change the UI after it has been created. The pay button creates an order through PayHelp only
 * when payType is 1.
 */
package com.telvivo.other.modle

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvivo.other.R
import com.telvivo.other.adapter.PointsPricedapter
import com.telvivo.other.adapter.PointsRoleAdapter
import com.telvivo.other.databinding.ActivityPointsBinding
import com.by.libcommon.R as CommonR
import com.by.libcommon.activity.MyCouponActivity
import com.by.libcommon.adapter.PayTypeAdapter
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.bean.PointsBean
import com.by.libcommon.bean.http.CouponBean
import com.by.libcommon.bean.http.EquityComparisonBean
import com.by.libcommon.bean.http.PayTypeBean
import com.by.libcommon.bean.http.VipPriceBean
import com.by.libcommon.bean.user.User
import com.by.libcommon.model.PayHelp
import com.by.libcommon.pay.AliPay
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.CheckUtils
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.utils.YoYoUtils
import com.by.libcommon.utils.ZToast
import com.daimajia.androidanimations.library.Techniques
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import java.math.BigDecimal
import java.util.ArrayList

class PointsModel : BaseViewModel() {
    var mDataBinding: ActivityPointsBinding? = null
    var dialog: BasePopupView? = null
    var payTypeAdapter: PayTypeAdapter? = null
    var dialogPopup: BasePopupView? = null
    var mActivity: Activity? = null
    var list = arrayListOf<PointsBean>()
    var pointsPricedapter: PointsPricedapter? = null
    var pointsRoleAdapter: PointsRoleAdapter? = null
    var user: User? = null

    /**
     * These view fields stay null until DialogPopup.onCreate assigns them, so any ?. writes made
     * before the popup exists are skipped.
     */
    var tv_pay: TextView? = null
    var tvPayText: TextView? = null
    var iv_pay: ImageView? = null
    var selcet_pay: View? = null
    var llPay: View? = null
    var tvPrice: TextView? = null
    var tvCoupon: TextView? = null
    var ll_pay_type: View? = null
    var tvName: TextView? = null


    var aliPay: AliPay? = null
    var payHelp: PayHelp? = null
    /**
     * -1 means nothing is selected, and only setSelstPay changes it, based on the chosen payment
     * name.
     */
    var payType = -1// 1: 支付宝  2： 微信
    var payList = arrayListOf<PayTypeBean>()

    var vipPriceBean: VipPriceBean? = null
    var selectcouponBean: CouponBean? = null
    /**
     * "-1" works as a marker for no adjusted price: payPrice and the order call fall back to
     * vipPriceBean.price when this is "-1" or null.
     */
    var realityPricie: String? = "-1"


    @SuppressLint("SetTextI18n")
    fun setUI(vipActivity: Activity, mDataBinding: ActivityPointsBinding?) {
        payHelp = PayHelp()
        mActivity = vipActivity
        this.mDataBinding = mDataBinding
        (CacheManager.getCache("user") as User?)?.let {
            user = it
            mDataBinding?.tvNum?.text = it.points_count.toString()
        }

        // Two fixed packages are appended to list, for example 520 points at price 50 with givel
        // 20. Calling setUI again adds them a second time, because list is never cleared here.
        var   PointsBean1 = PointsBean()
        PointsBean1.givel = 20
        PointsBean1.num = 520
        PointsBean1.price = 50
        list.add(PointsBean1)
        var   PointsBean2 = PointsBean()
        PointsBean2.givel = 10
        PointsBean2.num = 310
        PointsBean2.price = 30
        list.add(PointsBean2)

        // The !! relies on mActivity having been assigned from vipActivity a few lines above.
        pointsPricedapter = PointsPricedapter(mActivity!!)
        mDataBinding?.recyclerViewPrice?.adapter = pointsPricedapter
        pointsPricedapter?.setList(list)


        pointsRoleAdapter = PointsRoleAdapter(mActivity!!)
        mDataBinding?.recyclerViewRole?.layoutManager = LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false)
        mDataBinding?.recyclerViewRole?.adapter = pointsRoleAdapter

        //获取全部角色
        var data = CacheManager.getCache("allRoleDataBeandata") as ArrayList<EquityComparisonBean>?
        data?.let {
            pointsRoleAdapter?.setList(it)
        }?:run {
            // PayHelp is asked for the roles only when the cache has no role list.
            payHelp?.loadAllRole({
                pointsRoleAdapter?.setList(it)
            })
        }

        var paydata = CacheManager.getCache("payType") as ArrayList<PayTypeBean>?
        paydata?.let {
            // A cached payment list is usable at once, so showPay can skip loading.
            payList = it
        }
        user?.let {
            // With a cached user, the payment types are fetched again, and when the callback fires
            // its result replaces whatever payList held from the cache.
            payHelp?.loadPayType({
                payList = it

            }, PointsModelSetUIClosure3)

        }
    }

    fun trialPrice() {
    }


    @SuppressLint("SetTextI18n")
    fun showPay() {
        // An empty list is loaded first behind a loading indicator, which is dismissed in both the
        // success and the error callback.
        if (payList.size < 1) {
            showLoading()
            payHelp?.loadPayType({
                payList = it
                showPay2()
                dismissLoading()
            }, {
                ZToast.showToast(mActivity!!, "支付方式遇到错误")
                dismissLoading()
            })
        } else {
            showPay2()
        }
    }

    fun showPay2() {
        // The coupon is reset so each payment flow starts without one, and payPrice then shows the
        // "暂无可用" state.
        selectcouponBean = null
        payHelp?.checkCouponOrder(false, PointsModelShowPay2Closure, PointsModelShowPay2Closure2)
    }


    fun showPay3() {
        aliPay = AliPay()
        // The popup view is created only once. With isDestroyOnDismiss(false), later shows reuse
        // the same view and its listeners, while aliPay is replaced on every call.
        if (dialogPopup == null) {
            dialogPopup = DialogPopup(mActivity)
        }
        dialog = XPopup.Builder(mActivity).isDestroyOnDismiss(false)
            .setPopupCallback(PointsModelShowPay3Closure())
            .asCustom(dialogPopup).show()
    }

    @SuppressLint("SetTextI18n")
    fun payPrice(vipPriceBean: VipPriceBean) {
        // The price text is normalised for display: "30.50" becomes "30.5" and "50.00" becomes
        // "50", because toPlainString avoids exponent notation.
        val price = BigDecimal(vipPriceBean.price).stripTrailingZeros().toPlainString()
        // An adjusted price wins when present, so realityPricie "45.00" shows "确认并支付 ¥45".
        tv_pay?.text =
            "确认并支付 ¥" + (if (realityPricie != null && realityPricie != "-1") BigDecimal(realityPricie).stripTrailingZeros()
                .toPlainString() else price)
        if (selectcouponBean != null) {
            tvCoupon?.setTextColor(ContextCompat.getColor(mActivity!!, CommonR.color.red))
            // useType 1 is formatted as a discount, so value 8 shows "-8折". Any other type is
            // formatted as an amount, so value 5 shows "-￥5".
            if (selectcouponBean?.useType == 1) {
                tvCoupon?.text = "-" + selectcouponBean?.value + "折"
            } else {
                tvCoupon?.text = "-￥" + selectcouponBean?.value
            }
        } else {
            tvCoupon?.setTextColor(ContextCompat.getColor(mActivity!!, CommonR.color.A7E7F80))
            tvCoupon?.text = "暂无可用"
        }
    }


    fun setSelstPay() {
        // The saved index is clamped to the last entry, so with 3 payment types and a saved index
        // of 5 it becomes 2. This assumes the adapter holds at least one type.
        if (payTypeAdapter!!.selectPositon >= payTypeAdapter!!.data.size) {
            payTypeAdapter!!.selectPositon = payTypeAdapter!!.data.size - 1
        }

        val pay = payTypeAdapter!!.data[payTypeAdapter!!.selectPositon]
        tvPayText?.text = pay.name
        // payType is chosen by a substring of the name: "微信" gives 2 and "支付宝" gives 1. Any other
        // name is still shown in tvPayText but leaves payType unchanged.
        if (pay.name != null && pay.name!!.isNotEmpty()) {
            if (pay.name!!.contains("微信")) {
                payType = 2
                iv_pay?.setImageResource(CommonR.mipmap.wexin)
                tvPayText?.setTextColor(ContextCompat.getColor(mActivity!!, CommonR.color.A07C160))
            } else if (pay.name!!.contains("支付宝")) {
                payType = 1
                iv_pay?.setImageResource(CommonR.mipmap.alipay)
                tvPayText?.setTextColor(ContextCompat.getColor(mActivity!!, CommonR.color.A1777ff))
            }
        }
    }


    /**
     * It is an inner class so it can read and write the model's fields and call its methods.
     */
    inner class DialogPopup(context: Context?) : BottomPopupView(context!!) {
        override fun getImplLayoutId(): Int {
            return R.layout.dialog_pay_points
        }

        @SuppressLint("SetTextI18n")
        override fun onCreate() {
            super.onCreate()

            findViewById<View>(R.id.close).setOnClickListener { dialog?.dismiss() }

            tvName = findViewById<TextView>(R.id.tv_name)

            selcet_pay = findViewById<View>(R.id.selcet_pay)
            llPay = findViewById<View>(R.id.ll_pay)
            tvPrice = findViewById<TextView>(R.id.tv_price)  //会员价格
            tvCoupon = findViewById<TextView>(R.id.tv_coupon) //优惠卷
            iv_pay = findViewById<ImageView>(R.id.iv_pay)  //支付类型对应图片
            tvPayText = findViewById<TextView>(R.id.tv_pay_text)  //支付类型对应名称
            tv_pay = findViewById<TextView>(R.id.tv_pay)  //支付按钮
            ll_pay_type = findViewById<View>(R.id.ll_pay_type)  // 支付方式页面

            var pay_type_recylcer = findViewById<RecyclerView>(R.id.pay_type_recylcer) //支付方式列表
            payTypeAdapter = PayTypeAdapter(mActivity!!)  // 支付方式适配器
            pay_type_recylcer.adapter = payTypeAdapter  // 给列表设定适配器

            findViewById<View>(R.id.ll_coupon).setOnClickListener {
                if (CheckUtils.activityCheck())
                    return@setOnClickListener
                // The coupon screen opens with type 2 and the current coupon, product and payType,
                // and its result returns to mActivity under request code 6551.
                val intent = Intent(mActivity, MyCouponActivity::class.java)
                intent.putExtra("type", 2)
                intent.putExtra("selected_id", selectcouponBean?.id)
                intent.putExtra("ProductID", vipPriceBean?.id)
                intent.putExtra("payType", payType)
                mActivity?.startActivityForResult(intent, 6551)
            }

            ll_pay_type?.setOnClickListener {
                // llPay goes INVISIBLE rather than GONE, so it keeps its space while the selection
                // panel is shown over it.
                selcet_pay?.visibility = View.VISIBLE
                llPay?.visibility = View.INVISIBLE
            }
            findViewById<View>(R.id.back).setOnClickListener {
                selcet_pay?.visibility = View.GONE
                llPay?.visibility = View.VISIBLE
            }
            findViewById<View>(R.id.close).setOnClickListener { dialog?.dismiss() }
            // Confirming closes the selection panel and applies the adapter's current choice
            // through setSelstPay.
            findViewById<View>(R.id.tv_confirm).setOnClickListener {
                selcet_pay?.visibility = View.GONE
                llPay?.visibility = View.VISIBLE
                setSelstPay()
            }

            // The previous selection index is restored from SPUtils before data is set, and
            // setSelstPay clamps it if it is out of range.
            payTypeAdapter?.selectPositon = SPUtils.getInt("selected_id")
            payTypeAdapter?.data = payList

            selcet_pay?.visibility = View.GONE
            llPay?.visibility = View.VISIBLE
            // The selection is applied before the price is shown, so payType is known when the pay
            // button is first tapped.
            setSelstPay()
            // vipPriceBean must be set before the popup is first shown, because it is dereferenced
            // with !! here and on the next line.
            payPrice(vipPriceBean!!)
            tvPrice?.text = "¥" + BigDecimal((vipPriceBean)!!.price).stripTrailingZeros().toPlainString()

            tv_pay?.setOnClickListener {
                // Only payType 1 goes on to create an order. No selection or WeChat (2) shakes the
                // payment row and shows a toast instead.
                if (payType == -1) {
                    YoYoUtils.start(Techniques.Shake, ll_pay_type)
                    ZToast.showToast(mActivity!!, "请选择支付方式")
                } else if (payType == 2) {
                    YoYoUtils.start(Techniques.Shake, ll_pay_type)
                    ZToast.showToast(mActivity!!, "微信支付暂未开通,请敬请期待")
                } else {
                    // Taps are ignored while isNet() reports true, and setNet(true) marks a
                    // request as started before the loading indicator appears.
                    if (isNet())
                        return@setOnClickListener
                    setNet(true)

                    showLoading()
                    payHelp?.createOrders(
                        payType,
                        if (realityPricie != "-1" && realityPricie != null) realityPricie else vipPriceBean?.price,
                        vipPriceBean?.id,
                        selectcouponBean?.id,
                        vipPriceBean?.points,
                        PointsModelDialogPopupOnCreateClosure7x1(this@DialogPopup, this@PointsModel),
                        PointsModelDialogPopupOnCreateClosure7x2(this@PointsModel)
                    )
                }
            }

            tvName?.text = vipPriceBean?.name

        }


        override fun getMaxHeight(): Int {
            // The popup height is capped at 85% of the screen, so a 2000 px screen allows 1700 px.
            return (XPopupUtils.getScreenHeight(context) * .85f).toInt()
        }
    }
}
