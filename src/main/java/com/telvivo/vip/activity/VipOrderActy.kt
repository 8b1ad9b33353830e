/*
 * Lists membership orders on top of the shared list activity. It supplies VipOrderAbsModel, a
 * VipOrderAdapter for OrderListBean rows and the title, while the base class drives the loading.
 */
package com.telvivo.vip.activity

import com.telvivo.vip.adapter.VipOrderAdapter
import com.telvivo.vip.databinding.AdapterOrderListBinding
import com.telvivo.vip.model.VipOrderAbsModel
import com.by.libcommon.base.AbsListActivity
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.bean.http.OrderListBean
import com.by.libcommon.utils.StatusBar
import com.by.libcommon.view.LodingDataView

class VipOrderActy :
    AbsListActivity<OrderListBean, VipOrderAbsModel, AdapterOrderListBinding>() {
    override fun initImmersionBar() {
        StatusBar.setBar(mActivity,mDataBinding?.titel?.root, darkMode)
    }

    /**
     * Left empty, so returning to this screen triggers no reload here.
     */
    override fun loadResume() {

    }

    override fun createViewModel(): VipOrderAbsModel? {
        return VipOrderAbsModel()
    }

    override fun getTitleText(): String {
        return "会员订单"
    }

    override fun getAdapter(): BaseAdapter<OrderListBean, AdapterOrderListBinding> {
        return VipOrderAdapter(this)
    }

    override fun modelCreated() {
        // Tapping the empty state shows the loading view and calls load(1) to fetch again; the
        // empty-state title gets a no-orders message.
        loadingView?.setClickListener(object : LodingDataView.OnNotDataClickListener {
            override fun click() {
                showLoading()
                mViewModel?.load(1)
            }
        })
        mDataBinding?.loading?.steNODataTitle("暂无相关订单")
    }
}
