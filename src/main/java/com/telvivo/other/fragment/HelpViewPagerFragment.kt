/*
 * Provides one help page inside a pager as a list fragment. The page index reaches
 * HelpViewPagerModel through setUI, and rows are drawn by HelpViewPagerAdapter.
 */
package com.telvivo.other.fragment

import com.telvivo.other.adapter.HelpViewPagerAdapter
import com.telvivo.other.bean.HelpBean
import com.telvivo.other.databinding.ItemAdapterBinding
import com.telvivo.other.modle.HelpViewPagerModel
import com.by.libcommon.R
import com.by.libcommon.base.AbsListFragment
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.view.LodingDataView

class HelpViewPagerFragment : AbsListFragment<HelpBean, HelpViewPagerModel,ItemAdapterBinding > {

    var index: Int = 0

    constructor(index : Int){
        this.index= index
    }

    /**
     * The no-argument constructor, which Android uses to re-create fragments, gives index 0.
     */
    constructor():this(0)

    override fun createViewModel(): HelpViewPagerModel {
        return HelpViewPagerModel()
    }

    /**
     * Runs once the view model exists, so mViewModel is forced non-null. It sets the empty-state
     * title, passes the index to the model and lets a tap on the empty view show loading and
     * reload from page 1.
     */
    override fun modelCreated() {
        loadingView.steNODataTitle("这里还没有内容")
        mViewModel!!.setUI(requireContext(),index)
        mRecyclerView?.setBackgroundResource(R.drawable.button_write_16)
        loadingView?.setClickListener(object : LodingDataView.OnNotDataClickListener {
            override fun click() {
                showLoading()
                mViewModel?.load(1)
            }
        })
    }


    override fun getAdapter(): BaseAdapter<HelpBean, ItemAdapterBinding> {
        return HelpViewPagerAdapter(requireContext())
    }


}
