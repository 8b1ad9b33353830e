/*
 * Lists the user's past feedback entries on top of the generic AbsListActivity. That base class is
 * typed by item bean, view model and item binding. This subclass only supplies the title, the
 * FeedBackAdapter rows, the view model and the behaviour of the empty-state view.
 */
package com.telvivo.other.activity

import com.telvivo.other.adapter.FeedBackAdapter
import com.telvivo.other.databinding.AdapterFeedBackHistroyBinding
import com.telvivo.other.modle.FeedBackHistoryModel
import com.by.libcommon.base.AbsListActivity
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.http.FeedBackHistoryBean
import com.by.libcommon.utils.StatusBar
import com.by.libcommon.view.LodingDataView

class FeedBackHistoryAct :
    AbsListActivity<FeedBackHistoryBean, FeedBackHistoryModel, AdapterFeedBackHistroyBinding>() {
    override fun getTitleText(): String {
        return "反馈历史"
    }

    override fun initImmersionBar() {
        StatusBar.setBar(mActivity, mDataBinding?.titel?.root, darkMode)
    }

    override fun getAdapter(): BaseAdapter<FeedBackHistoryBean, AdapterFeedBackHistroyBinding> {
        return FeedBackAdapter(mActivity)
    }

    override fun createViewModel(): FeedBackHistoryModel? {
        return FeedBackHistoryModel()
    }

    /**
     * The retry listener is attached here because it calls mViewModel. Tapping the no-data view
     * shows the loading state again and calls load(1). The no-data view also gets its own fixed
     * message.
     */
    override fun modelCreated() {
        loadingView?.setClickListener(object : LodingDataView.OnNotDataClickListener {
            override fun click() {
                showLoading()
                mViewModel?.load(1)
            }
        })
        mDataBinding?.loading?.steNODataTitle("没有任何历史记录")
    }

    override fun loadResume() {

    }
}
