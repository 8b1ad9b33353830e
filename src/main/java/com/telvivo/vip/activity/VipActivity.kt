/*
 * Runs the membership center screen, with VipModel owning the price adapter, the selected coupon
 * and payment while this activity routes clicks and returned results to it. Actions that need an
 * account launch LoginActivity through the startActivity launcher, and LoginType records which
 * action to resume. Coupon choices return through onActivityResult, which updates the model's
 * selection and the coupon state of the price item at the adapter's selcetPosont.
 */
package com.telvivo.vip.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.telvivo.vip.R
import com.telvivo.vip.adapter.PriceAdapter
import com.telvivo.vip.databinding.ActivityVipBinding
import com.telvivo.vip.model.VipModel
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.activity.LoginActivity
import com.by.libcommon.activity.MyCouponActivity
import com.by.libcommon.activity.WebViewActivity
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.bean.http.CouponBean
import com.by.libcommon.bean.http.VipPriceBean
import com.by.libcommon.bean.user.User
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.CheckUtils
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.StartActivityUtils
import com.by.libcommon.utils.StatusBar

class VipActivity :BaseVmActivity<VipModel,ActivityVipBinding>(),View.OnClickListener{

    /**
     * Unlike the other screens, the bar is styled with two color resources rather than a title
     * view.
     */
    override fun initImmersionBar() {
        StatusBar.setBar(mActivity,darkMode,
            com.by.libcommon.R.color.f0f0f0,
            com.by.libcommon.R.color.f7f7f7
            )
    }

    override fun initDataBind(): ActivityVipBinding {
        return ActivityVipBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        mDataBinding?.titelLayout?.titel?.text="会员中心"
        mDataBinding?.titelLayout?.back?.setOnClickListener {
            finish()
        }
        mDataBinding?.titelLayout?.rightView?.setOnClickListener(this)
        mDataBinding?.titelLayout?.order?.visibility=View.VISIBLE
        mDataBinding?.toLogin?.setOnClickListener(this)
        mDataBinding?.tvSubmit?.setOnClickListener(this)
        mDataBinding?.tvQuanyi?.setOnClickListener(this)
        mDataBinding?.goXieyi?.setOnClickListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel?.setUI(this,mDataBinding)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (MyCouponActivity.code==resultCode){
            val couponBean = data!!.getSerializableExtra("data")
            // A returned coupon becomes the model's selection, and trialPrice recomputes the price
            // with it.
            if (couponBean!=null){
                mViewModel?.selectcouponBean = couponBean as CouponBean
                mViewModel?.trialPrice()
            }
            val determine : Boolean= data.getBooleanExtra("determine", false)
            // Confirming with no coupon clears the selection, sets realityPricie to "-1" and
            // recomputes payment for the price item at selcetPosont without a coupon.
            if (determine && couponBean==null){
                mViewModel?.selectcouponBean=null
                mViewModel?.realityPricie="-1"
                mViewModel?.let {
                    val get = mViewModel!!.priceAdapter!!.data[(mViewModel!!.priceAdapter as PriceAdapter).selcetPosont] as VipPriceBean
                    it.payPrice(get)
                }
            }
            val exchange : Boolean= data.getBooleanExtra("exchange", false)
            LogUtils.e("兑换了嘛"+exchange)
            // After an exchange, the selected price item's coupon list is emptied; otherwise its
            // selcetCouponPosion is set to the selected coupon's index in that list.
            if (exchange){
                val data1 =  mViewModel!!.priceAdapter!!.data[(mViewModel!!.priceAdapter as PriceAdapter).selcetPosont] as VipPriceBean
                data1.cononBens.clear()
            }else{
                // Stays 0 when nothing is selected or no id matches; for example, coupon ids [5,
                // 8, 9] with selected id 8 give select = 1.
                var select=0
                for ((index,bean) in ( mViewModel!!.priceAdapter!!.data[(mViewModel!!.priceAdapter as PriceAdapter).selcetPosont] as VipPriceBean).cononBens.withIndex()){
                    if ( mViewModel?.selectcouponBean!=null && bean.id==mViewModel?.selectcouponBean!!.id){
                        select=index
                        break
                    }
                }
                val data1 =  mViewModel!!.priceAdapter!!.data[(mViewModel!!.priceAdapter as PriceAdapter).selcetPosont] as VipPriceBean
                data1.selcetCouponPosion=select
            }
        }
    }

    /**
     * Records why login was started: 1 resumes payment, 2 opens the order list, and -1 (also the
     * initial value) only refreshes user data.
     */
    var LoginType =-1
    /**
     * Registered as a field initializer so it exists before the activity starts, as the Activity
     * Result API requires. On LoginActivity.code, the cached "user" is reloaded into the model and
     * the user section is redrawn before the LoginType follow-up runs.
     */
    val startActivity: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == LoginActivity.code) {
            mViewModel?.user = CacheManager.getCache("user") as User?
            mViewModel?.setUersData()
            when(LoginType){
                1->{
                    mViewModel?.showPay()
                }
                2->{
                    StartActivityUtils.startActivity(this, VipOrderActy::class.java)
                }
            }
        }
    }

    override fun createViewModel(): VipModel {
        return VipModel()
    }

    override fun onClick(v: View?) {
        when(v?.id){
            // Logged-in users go straight to payment; others log in first with LoginType 1 so
            // payment opens afterwards. Either path stops when CheckUtils.activityCheck() returns
            // true.
            R.id.tv_submit->{   //支付
                if (CommonUtils.getInstance().isLogin()){
                    if (CheckUtils.activityCheck())return
                    mViewModel?.showPay()
                }else{
                    if (CheckUtils.activityCheck())return
                    LoginType=1
                    startActivity.launch(Intent(this, LoginActivity::class.java))

                }
            }
            com.by.libcommon.R.id.right_view->{//订单
                if (CommonUtils.getInstance().isLogin()){
                    StartActivityUtils.startActivity(this, VipOrderActy::class.java)
                }else{
                    if (CheckUtils.activityCheck())return
                    LoginType=2
                    startActivity.launch(Intent(this, LoginActivity::class.java))
                }
            }
            R.id.to_login->{ //登录
                if (CheckUtils.activityCheck())return
                // Reset to -1 so a plain login does not repeat a follow-up left over from an
                // earlier attempt.
                LoginType=-1
                startActivity.launch(Intent(this, LoginActivity::class.java))
            }
            R.id.tv_quanyi->{   //权益对比
                StartActivityUtils.startActivity(this, EquityComparisonActivity::class.java)
            }
            R.id.go_xieyi->{
                if (CheckUtils.activityCheck())return
                val intent = Intent(mActivity, WebViewActivity::class.java)
                // The agreement URL comes from the model's member_service_agreement and is opened
                // in WebViewActivity with a fixed title.
                intent.putExtra("url", mViewModel?.member_service_agreement)
                intent.putExtra("title", "必有会员服务协议")
                mActivity.startActivity(intent)
            }
        }
    }

    override fun createObserver() {

    }
}
