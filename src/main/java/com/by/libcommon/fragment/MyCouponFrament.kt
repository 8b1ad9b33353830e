/*
 * Coupon list screen built on the generic list fragment. Constructor values are passed to the view
 * model when it is created and to the adapter it builds. Taps on the empty state and loadNew
 * reload from page 1.
 */
package com.by.libcommon.fragment

import com.by.libcommon.adapter.MyCouponAdapter
import com.by.libcommon.base.AbsListFragment
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.bean.http.CouponBean
import com.by.libcommon.databinding.AdapterMyCouponBinding
import com.by.libcommon.model.MyCouponAbsModel
import com.by.libcommon.view.LodingDataView

class MyCouponFrament : AbsListFragment<CouponBean, MyCouponAbsModel, AdapterMyCouponBinding> {
    /**
     * Runs after the field initializers, so these values replace the defaults below.
     */
    constructor(index: Int, type: Int, ccouponId: Int, productID: Int?, payType: Int?){
        this.index=index
        this.type=type
        this.ccouponId=ccouponId
        this.productID= productID
        this.payType=payType
    }
    constructor(){}
    var productID: Int? = -1
    /**
     * Copies productID's initial value, so it is -1 unless a constructor sets it.
     */
    var payType: Int? = productID
    var index=0
    var type = 0
    var ccouponId: Int? = null
    var mAdapter:MyCouponAdapter?=null
    override fun modelCreated() {
        mViewModel.setUI(requireActivity(),index,productID,payType)
        loadingView?.steNODataTitle("没有任何劵包")
        loadingView?.clickListener = (object : LodingDataView.OnNotDataClickListener {
            override fun click() {
                showLoading()
                mViewModel?.load(1)
            }
        })
    }
    fun loadNew(){
        showLoading()
        mViewModel?.load(1)
    }
    override fun createViewModel(): MyCouponAbsModel {
        return MyCouponAbsModel()
    }

    override fun getAdapter(): BaseAdapter<CouponBean,AdapterMyCouponBinding> {
        mAdapter=MyCouponAdapter(requireActivity(),index,type)
        // Both null and -1 mean no preselected coupon, and the adapter's couponId is then left
        // untouched.
        if (ccouponId!=null&& ccouponId!=-1){
            mAdapter?.couponId = ccouponId
        }
        return mAdapter!!
    }
}
