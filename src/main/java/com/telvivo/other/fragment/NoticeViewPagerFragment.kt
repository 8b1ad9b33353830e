/*
 * Shows one notice page inside a pager as a list fragment. Its MsgType goes both to
 * NoticeViewPagerModel.setUI and to the Noticedapter constructor, so the model and the rows share
 * the same type.
 */
package com.telvivo.other.fragment

import com.telvivo.other.adapter.Noticedapter
import com.telvivo.other.databinding.AdapterNoticeBinding
import com.telvivo.other.modle.NoticeViewPagerModel
import com.by.libcommon.base.AbsListFragment
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.bean.http.MsgType
import com.by.libcommon.bean.http.NoticeListBean
import com.by.libcommon.view.LodingDataView

class NoticeViewPagerFragment : AbsListFragment<NoticeListBean, NoticeViewPagerModel, AdapterNoticeBinding> {

    /**
     * Stays null when the no-argument constructor is used, for example on re-creation, and null is
     * then passed to the model and the adapter.
     */
    var msgType : MsgType? = null

    constructor(index : MsgType) : this(){
        this.msgType= index
    }

    constructor():super() {
    }

    override fun createViewModel(): NoticeViewPagerModel {
        return NoticeViewPagerModel()
    }

    /**
     * Tapping the empty view shows loading and asks the model for page 1 again.
     */
    override fun modelCreated() {
        mViewModel!!.setUI(requireContext(),msgType)
        loadingView?.setClickListener(object : LodingDataView.OnNotDataClickListener {
            override fun click() {
                showLoading()
                mViewModel?.load(1)
            }
        })
    }


    override fun getAdapter(): BaseAdapter<NoticeListBean, AdapterNoticeBinding> {
        return Noticedapter(requireContext(),msgType)
    }


}
