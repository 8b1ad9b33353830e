/*
 * Drives a VIP purchase screen: it fills the member header from a cached user, feeds plan prices
 * and role benefits into two horizontal lists, and runs a bottom-sheet checkout. setUI must run
 * first, because every other method reads the mActivity, mDataBinding and payHelp it sets.
 * Checkout runs in order: showPay loads pay types when the list is empty, showPay2 prices the
 * selected plan with a coupon, and showPay3 builds DialogPopup, whose onCreate wires the sheet and
 * the order button. Mutable fields such as realityPricie, selectcouponBean, payType and the
 * sheet's view references carry state between these steps and trialPrice/payPrice, which recompute
 * the shown total.
 */
package com.telvivo.vip.model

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
import com.telvivo.vip.R
import com.telvivo.vip.activity.VipActivity
import com.telvivo.vip.adapter.PriceAdapter
import com.telvivo.vip.adapter.RoleAdapter
import com.telvivo.vip.databinding.ActivityVipBinding
import com.by.libcommon.R.color
import com.by.libcommon.R.mipmap
import com.by.libcommon.activity.MyCouponActivity
import com.by.libcommon.adapter.PayTypeAdapter
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.bean.http.AppConfig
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
import com.by.libcommon.utils.TimeUtils
import com.by.libcommon.utils.YoYoUtils
import com.by.libcommon.utils.ZToast
import com.daimajia.androidanimations.library.Techniques
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import java.math.BigDecimal
import java.util.ArrayList

class VipModel : BaseViewModel() {
    var priceAdapter: PriceAdapter? = null
    var roleAdapter: RoleAdapter? = null
    /**
     * Index of the last clicked price item, compared with the next click to pick the scroll
     * direction; lastPosion2 plays the same role for the role list.
     */
    var lastPosion = 0
    var lastPosion2 = 0
    var mActivity: Activity? = null
    var mDataBinding: ActivityVipBinding? = null
    var user: User? = null
    var payHelp: PayHelp? = null
    var dialog: BasePopupView? = null
    var dialogPopup: BasePopupView? = null
    var selcet_pay: View? = null
    var llPay: View? = null
    var tv_pay: TextView? = null
    var tvPrice: TextView? = null
    var selectcouponBean: CouponBean? = null
    var vipPriceBean: VipPriceBean? = null
    var tvName: TextView? = null
    var ll_pay_type: View? = null
    /**
     * -1 means no usable method; setSelstPay sets 2 for a WeChat-named entry and 1 for an
     * Alipay-named one.
     */
    var payType = -1
    var payList = ArrayList<PayTypeBean>()
    var tvPayText: TextView? = null
    var iv_pay: ImageView? = null
    var payTypeAdapter: PayTypeAdapter? = null
    var member_service_agreement: String? = null
    var tvCoupon: TextView? = null
    fun setUI(vipActivity: VipActivity, mDataBinding: ActivityVipBinding?) {
        this.mActivity = vipActivity
        this.mDataBinding = mDataBinding
        payHelp = PayHelp()
        // Without a cached user, user stays null, the header keeps its default state and the
        // pay-type refresh below is skipped.
        val cache = CacheManager.getCache("user")
        if (cache != null) {
            user = cache as User
            setUersData()
        }
        // keep a neighbouring item visible in the scroll direction
        priceAdapter = PriceAdapter(mActivity!!) {
            // Example: lastPosion 2 and a tap on 4 scrolls to 5; a later tap on 0 scrolls to 0,
            // because the clamp stops it asking for -1.
            if (it > lastPosion) {
                mDataBinding!!.recyclerView.smoothScrollToPosition(it + 1)
            } else {
                mDataBinding?.recyclerView?.smoothScrollToPosition(if (it - 1 < 0) 0 else it - 1)
            }
            lastPosion = it
        }
        // Orientation 0 is horizontal and false keeps the normal, non-reversed item order.
        mDataBinding?.recyclerView?.layoutManager = LinearLayoutManager(mActivity, 0, false)
        mDataBinding?.recyclerView?.adapter = priceAdapter

        roleAdapter = RoleAdapter(mActivity!!) {
            if (it > lastPosion2) {
                mDataBinding?.roleRecyclerView?.smoothScrollToPosition(it + 1)
            } else {
                mDataBinding?.roleRecyclerView?.smoothScrollToPosition(if (it - 1 < 0) 0 else it - 1)
            }
            lastPosion2 = it
        }

        // Roles come from the cache when present and are only fetched through loadAllRole when it
        // is empty, so a cached list is not refreshed here.
        val cache2 = CacheManager.getCache("allRoleDataBeandata")
        if (cache2 != null)
            roleAdapter?.setData(cache2 as ArrayList<EquityComparisonBean>)
        else
            payHelp?.loadAllRole {
                roleAdapter?.setData(it)
            }
        mDataBinding?.roleRecyclerView?.layoutManager = LinearLayoutManager(mActivity, 0, false)
        mDataBinding?.roleRecyclerView?.adapter = roleAdapter
        val cache3 = CacheManager.getCache("payType")
        if (cache3 != null) {
            // The cached list is used until loadPayType replaces it, and that load only happens
            // for a logged-in user.
            payList = cache3 as ArrayList<PayTypeBean>
        }
        if (user != null) {
            payHelp?.loadPayType(
                { payList = it },
                VipModelSetUIClosure5
            )
        }

        // Cached prices are shown at once, then loadPRice always runs and replaces them with fresh
        // data.
        val priceCache = CacheManager.getCache("vipprice")
        if (priceCache != null)
            priceAdapter?.setData(priceCache as ArrayList<VipPriceBean>)
        payHelp?.loadPRice {
            priceAdapter?.setData(it)
        }
        val cache1 = CacheManager.getCache("config")
        if (cache1 != null) {
            member_service_agreement = (cache1 as AppConfig).member_service_agreement
        }
    }

    @SuppressLint("SetTextI18n")
    fun setUersData() {
        mDataBinding?.toLogin?.visibility = View.GONE
        mDataBinding?.tvName?.text = user?.name
        mDataBinding?.tvYu?.visibility = View.VISIBLE
        if (user?.member != null) {

            // Membership counts as expired once the current time reaches expired_at as parsed by
            // getLongTime.
            if (System.currentTimeMillis() >= TimeUtils.instance()
                    .getLongTime(user?.member?.expired_at)
            ) {
                mDataBinding?.tvSublne?.text = "已过期，开通可重拾 20+ 权益"
                mDataBinding?.tvSublne?.setTextColor(
                    ContextCompat.getColor(
                        mActivity!!,
                        color.A4B4C4D
                    )
                )
                mDataBinding?.tvName?.setTextColor(
                    ContextCompat.getColor(
                        mActivity!!,
                        color.A27262A
                    )
                )
                mDataBinding?.vipBg?.setBackgroundResource(mipmap.vip_bg)
                // d is milliseconds since expiry and the division by 86,400,000 truncates, so 36
                // hours gives 1 day and 50 hours gives 2.
                val d = System.currentTimeMillis() - TimeUtils.instance()
                    .getLongTime(user?.member?.expired_at)
                // whole days, shown as at least 1
                mDataBinding?.tvYu?.text =
                    "已放弃权益 ${(d / (1000 * 60 * 60 * 24)).let { if (it == 0L) 1L else it }} 天"
                mDataBinding?.tvSubmit?.text = "确认协议并支付"
            } else {
                mDataBinding?.tvSublne?.text = "已开通，尊享 20+ 权益"
                mDataBinding?.tvSublne?.setTextColor(
                    ContextCompat.getColor(
                        mActivity!!,
                        color.f7ecd2
                    )
                )
                mDataBinding?.tvName?.setTextColor(
                    ContextCompat.getColor(
                        mActivity!!,
                        color.f2ca79
                    )
                )
                mDataBinding?.vipBg?.setBackgroundResource(mipmap.vip_bg_balck)
                mDataBinding?.img?.setBackgroundResource(mipmap.vip_bg_yellow)
                mDataBinding?.tvYu?.text =
                    "有效期:${TimeUtils.instance().getTime1(TimeUtils.instance().getLongTime(user?.member?.expired_at))}"
                mDataBinding?.tvYu?.setTextColor(
                    ContextCompat.getColor(
                        mActivity!!,
                        color.f7ecd2
                    )
                )
                mDataBinding?.tvSubmit?.text = "立即续费"
            }
        } else {
            mDataBinding?.tvSublne?.text = "未开通，开通可尊享 20+ 权益"
            // Same day count from the account's createdAt; for example, 3.5 days after
            // registration the text shows 3.
            val d = System.currentTimeMillis() - TimeUtils.instance()
                .getLongTime(user?.createdAt)
            // whole days since registration, shown as at least 1
            mDataBinding?.tvYu?.text =
                "与必有相遇的第 ${(d / (1000 * 60 * 60 * 24)).let { if (it == 0L) 1L else it }} 天"
            mDataBinding?.tvSubmit?.text = "确认协议并支付"
        }

    }


    var aliPay: AliPay? = null

    @SuppressLint("SetTextI18n")
    fun showPay() {
        // An empty list forces a load first; on success the flow continues to showPay2, and on
        // error a toast is shown and checkout stops.
        if (payList.size < 1) {
            showLoading()
            payHelp?.loadPayType({ payList = it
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
        // Clears the previous run's coupon and resets realityPricie to the "-1" sentinel, so
        // payPrice and createOrders fall back to the list price until a trial price arrives.
        selectcouponBean = null
        val bean = priceAdapter!!.data[priceAdapter!!.selcetPosont] as VipPriceBean
        realityPricie = "-1"
        showLoading()
        // If the plan already holds coupons, the one at selcetCouponPosion is priced; otherwise
        // getHaveCoupon fetches the coupons and a price, stores them on the bean and preselects
        // the first one.
        if (bean.cononBens.size > 0)
            payHelp?.trialPrice(
                bean.id,
                bean.cononBens,
                bean.cononBens[bean.selcetCouponPosion],
                { _, realityPricie ->
                    this.realityPricie = realityPricie
                    selectcouponBean = bean.cononBens[bean.selcetCouponPosion]
                    showPay3()
                    dismissLoading()
                },
                { dismissLoading() }
            )
        else
            payHelp?.getHaveCoupon(
                bean.id,
                { s, it ->
                    realityPricie = it
                    (priceAdapter!!.data[priceAdapter!!.selcetPosont] as VipPriceBean).cononBens =
                        s
                    if (s.size > 0) {
                        bean.selcetCouponPosion = 0
                        selectcouponBean = bean.cononBens[0]
                    }
                    showPay3()
                    dismissLoading()
                },
                VipModelShowPay2Closure4
            )

        // Issued alongside the pricing request in both branches, without waiting for it.
        payHelp?.checkCouponOrder(false,
            VipModelShowPay2Closure5,
            VipModelShowPay2Closure6
        )
    }

    fun showPay3() {
        aliPay = AliPay()
        // Snapshots the selected plan; the sheet reads its name, price, id and points from this
        // field.
        vipPriceBean = priceAdapter!!.data[priceAdapter!!.selcetPosont] as VipPriceBean
        dialogPopup = DialogPopup(mActivity)
        // The popup view is kept rather than destroyed on dismiss, though every showPay3 call
        // still builds a new DialogPopup.
        dialog = XPopup.Builder(mActivity).isDestroyOnDismiss(false)
            .setPopupCallback(VipModelShowPay3Closure()).asCustom(dialogPopup)
        dialog?.show()
    }

    /**
     * Inner class so it can write the model's view fields, which then point at the most recently
     * created sheet's views.
     */
    inner class DialogPopup(context: Context?) : BottomPopupView(context!!) {
        override fun getImplLayoutId(): Int = R.layout.dialog_vip
        override fun getMaxHeight(): Int {
            // Caps the sheet at 85% of the screen; for example, a 2000 px screen gives 1700 px.
            return (XPopupUtils.getScreenHeight(context) * .85f).toInt()
        }

        @SuppressLint("SetTextI18n")
        override fun onCreate() {
            super.onCreate()
            findViewById<View>(R.id.close).setOnClickListener {
                dialog?.dismiss()
            }
            tvName = findViewById(R.id.tv_name)
            selcet_pay = findViewById(R.id.selcet_pay)
            llPay = findViewById(R.id.ll_pay)
            tvPrice = findViewById(R.id.tv_price)
            tvCoupon = findViewById(R.id.tv_coupon)
            iv_pay = findViewById(R.id.iv_pay)
            tvPayText = findViewById(R.id.tv_pay_text)
            tv_pay = findViewById(R.id.tv_pay)
            ll_pay_type = findViewById(R.id.ll_pay_type)
            val recylcerView = findViewById<RecyclerView>(R.id.pay_type_recylcer)
            payTypeAdapter = PayTypeAdapter(mActivity!!)
            recylcerView.adapter = payTypeAdapter
            findViewById<View>(R.id.ll_coupon).setOnClickListener {
                // When activityCheck returns true, the tap is ignored.
                if (CheckUtils.activityCheck()) return@setOnClickListener
                val intent = Intent(mActivity, MyCouponActivity::class.java)
                intent.putExtra("type", 2)
                intent.putExtra("selected_id", selectcouponBean?.id)
                intent.putExtra("ProductID", vipPriceBean?.id)
                intent.putExtra("payType", payType)
                // Passes the current coupon id, plan id and payType; the activity receives the
                // result under request code 6551.
                mActivity?.startActivityForResult(intent, 6551)
            }
            // Swaps the summary panel for the method list; INVISIBLE keeps the summary's layout
            // space while the list shows.
            ll_pay_type?.setOnClickListener {
                selcet_pay?.visibility = View.VISIBLE
                llPay?.visibility = View.INVISIBLE
            }
            findViewById<View>(R.id.back).setOnClickListener {
                selcet_pay?.visibility = View.GONE
                llPay?.visibility = View.VISIBLE
            }
            findViewById<View>(R.id.close).setOnClickListener {
                dialog?.dismiss()
            }
            findViewById<View>(R.id.tv_confirm).setOnClickListener {
                selcet_pay?.visibility = View.GONE
                llPay?.visibility = View.VISIBLE
                setSelstPay()
            }

            // Restores the saved method index from SPUtils; setSelstPay clamps it if it is beyond
            // the list.
            payTypeAdapter?.selectPositon = SPUtils.getInt("selected_id")
            payTypeAdapter?.setData(payList)
            selcet_pay?.visibility = View.GONE
            llPay?.visibility = View.VISIBLE
            // Sets payType from the default selection so the pay button works without opening the
            // list.
            setSelstPay()
            payPrice(vipPriceBean!!)
            if (tvPrice != null) {
                val price = vipPriceBean!!.price
                // stripTrailingZeros with toPlainString turns "30.00" into "30" and "19.90" into
                // "19.9" without scientific notation.
                tvPrice!!.text = "¥${BigDecimal(price).stripTrailingZeros().toPlainString()}"
            }
            tv_pay?.setOnClickListener {
                // Refuses to order with no recognised method, and blocks the WeChat code 2,
                // shaking the method row as a hint.
                if (payType == -1) {
                    YoYoUtils.start(Techniques.Shake, ll_pay_type)
                    ZToast.showToast(mActivity!!, "请选择支付方式")
                    return@setOnClickListener
                }
                if (payType == 2) {
                    YoYoUtils.start(Techniques.Shake, ll_pay_type)
                    ZToast.showToast(mActivity!!, "微信支付暂未开通,请敬请期待")
                    return@setOnClickListener
                }
                // While the isNet flag is set, further taps return early; the flag is raised
                // before the order request so a second tap cannot start another.
                if (isNet()) return@setOnClickListener
                setNet(true)
                showLoading()
                // The amount sent is the coupon-adjusted realityPricie unless it is null or the
                // "-1" sentinel, in which case the plan's list price is used.
                payHelp?.createOrders(
                    payType,
                    if (realityPricie == null || realityPricie == "-1") vipPriceBean?.price else realityPricie,
                    vipPriceBean?.id,
                    selectcouponBean?.id,
                    vipPriceBean?.points,
                    VipModelDialogPopupOnCreateClosure7x1(this@DialogPopup, this@VipModel),
                    VipModelDialogPopupOnCreateClosure7x2(this@VipModel)
                )
            }

            tvName?.text = vipPriceBean?.name
        }
    }

    @SuppressLint("SetTextI18n")
    fun payPrice(vipPriceBean: VipPriceBean) {
        // Same formatting as the sheet's price label, for example "99.00" becomes "99".
        val s = BigDecimal(vipPriceBean.price).stripTrailingZeros().toPlainString()
        tv_pay?.text =
            "确认并支付 ¥${if (realityPricie == null || realityPricie == "-1") s else BigDecimal(realityPricie).stripTrailingZeros().toPlainString()}"
        // useType 1 shows the coupon as a discount rate from discountValue; any other type shows a
        // fixed amount from value.
        if (selectcouponBean != null) {
            tvCoupon?.setTextColor(ContextCompat.getColor(mActivity!!, color.red))
            if (selectcouponBean?.useType == 1) {
                tvCoupon?.text = "-${selectcouponBean?.discountValue}折"
            } else
                tvCoupon?.text = "-￥${selectcouponBean?.value}"
        } else {
            tvCoupon?.setTextColor(ContextCompat.getColor(mActivity!!, color.A7E7F80))
            tvCoupon?.text = "暂无可用"
        }
    }

    /**
     * "-1" is the sentinel for no trial price yet, and showPay2 resets it on each checkout.
     */
    var realityPricie: String? = "-1"
    /**
     * Re-prices the selected plan with the current selectcouponBean and refreshes the pay button
     * through payPrice.
     */
    fun trialPrice() {
        val bean = priceAdapter!!.data[priceAdapter!!.selcetPosont] as VipPriceBean
        showLoading()
        payHelp?.trialPrice(
            bean.id,
            bean.cononBens,
            selectcouponBean,
            { _, realityPricie ->
                this.realityPricie = realityPricie
                payPrice(bean)
                dismissLoading()
            },
            { dismissLoading() }
        )
    }

    fun setSelstPay() {
        // Clamps a stale saved index to the last entry; for example, index 5 with three methods
        // becomes 2.
        if (payTypeAdapter!!.selectPositon >= payTypeAdapter!!.data.size)
            payTypeAdapter!!.selectPositon = payTypeAdapter!!.data.size - 1
        val bean = payTypeAdapter!!.data[payTypeAdapter!!.selectPositon] as PayTypeBean
        tvPayText?.text = bean.name
        // A name containing "微信" sets 2 and one containing "支付宝" sets 1; any other name leaves
        // payType, the icon and the text colour as they were.
        if (!bean.name.isNullOrEmpty())
            if (bean.name!!.contains("微信")) {
                payType = 2
                iv_pay?.setImageResource(mipmap.wexin)
                tvPayText?.setTextColor(ContextCompat.getColor(mActivity!!, color.A07C160))
            } else if (bean.name!!.contains("支付宝")) {
                payType = 1
                iv_pay?.setImageResource(mipmap.alipay)
                tvPayText?.setTextColor(ContextCompat.getColor(mActivity!!, color.A1777ff))
            }
    }


}
