/*
 * Shows the user's coupon wallet and returns a result to the launching screen when it closes.
 * initView closes at once when there is no "user" cache entry, and otherwise passes the intent
 * extras to the view model, which builds the UI. Pressing confirm sets tv_determine and then calls
 * finish, which builds the result.
 */
package com.by.libcommon.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.by.libcommon.R
import com.by.libcommon.adapter.MyCouponAdapter
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.databinding.ActCouponBinding
import com.by.libcommon.model.MyCouponModel
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.StatusBar
import java.io.Serializable

class MyCouponActivity : BaseVmActivity<MyCouponModel, ActCouponBinding>(), View.OnClickListener {
    /**
     * Set only by the confirm button; it tells finish to attach the selected coupon and the
     * determine flag.
     */
    var tv_determine = false

    override fun initImmersionBar() {
        StatusBar.setBar(mActivity, mDataBinding?.titelLayout?.root, darkMode)
    }

    override fun initDataBind(): ActCouponBinding {
        return ActCouponBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding?.titelLayout?.titel?.text = "我的券包"
        mDataBinding?.titelLayout?.back?.setOnClickListener { finish() }
        mDataBinding?.tvRedemptionCode?.setOnClickListener(this)
        mDataBinding?.tvDetermine?.setOnClickListener(this)
        //判断是否存在
        if (CacheManager.getCache("user")==null) {
            finish()
            return
        }
        // Absent extras default to 0 for type and -1 for selected_id, ProductID and payType.
        mViewModel?.setUi(mActivity,mDataBinding,supportFragmentManager,intent.getIntExtra("type",0), intent.getIntExtra("selected_id",-1),intent.getIntExtra("ProductID",-1),intent.getIntExtra("payType",-1))
    }

    override fun initListener() {

    }

    override fun createObserver() {

    }

    companion object {
        /**
         * Result code passed to setResult; only this class can change it.
         */
        var code = 30
            private set

    }

    override fun createViewModel(): MyCouponModel {
        return MyCouponModel()
    }

    override fun finish() {
        // No result is set when the first fragment's adapter has no coupons or is missing.
        if ((mViewModel?.myCouponFrament1?.mAdapter?.data?.size ?: 0) > 0){
            val intent = Intent();
            if (tv_determine) {
                val adapter: MyCouponAdapter? = mViewModel?.myCouponFrament1?.mAdapter
                // only return a coupon when one is actually selected
                if (!(adapter != null && adapter.selecetPosion == -1)) {
                    intent.putExtra("data", adapter!!.data[adapter.selecetPosion] as Serializable)
                }
                intent.putExtra("determine",true)
            }
            intent.putExtra("exchange",mViewModel?.exchange);
            setResult(code,intent)
        }
        super.finish()
    }

    override fun onClick(view: View?) {


        when (view?.id) {
            R.id.tv_redemption_code -> mViewModel?.showRedemption()
            R.id.tv_determine->{
                tv_determine=true
                finish()
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the redemption popup before destroying it.
        mViewModel?.redemptionPopup?.dismiss()
        mViewModel?.redemptionPopup?.destroy()
    }
}
