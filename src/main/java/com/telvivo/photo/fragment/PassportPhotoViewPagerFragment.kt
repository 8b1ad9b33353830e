/*
 * Shows a paged list of PassportPhotoBean items on one pager page, where index picks the mode. The
 * base list fragment drives loading and display. modelCreated sets the empty-state title, passes
 * the context and index to the view model, and wires the empty view to reload. The same index also
 * goes to the adapter.
 */
package com.telvivo.photo.fragment

import com.telvivo.photo.adapter.PassportPhotoViewPagerAdapter
import com.telvivo.photo.databinding.AdapterPassportPhotoBinding
import com.telvivo.photo.model.PassportPhotoViewPagerModel
import com.by.libcommon.base.AbsListFragment
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.bean.http.PassportPhotoBean
import com.by.libcommon.view.LodingDataView

class PassportPhotoViewPagerFragment(
    var index: Int = 0
) : AbsListFragment<PassportPhotoBean, PassportPhotoViewPagerModel, AdapterPassportPhotoBinding>() {

    override fun startInit() {
        super.startInit()
        isFalls = true
    }

    override fun createViewModel(): PassportPhotoViewPagerModel {
        return PassportPhotoViewPagerModel()
    }

    override fun modelCreated() {
        // Index 0 gets one empty-state title; any other index gets the second title.
        if (index == 0) {
            loadingView.steNODataTitle("暂无照片模板")
        } else {
            loadingView.steNODataTitle("暂无生成历史")
        }
        mViewModel.setUI(
            requireContext(),
            index
        )
        // Tapping the empty view shows the loading indicator and reloads starting from page 1.
        loadingView?.setClickListener(object : LodingDataView.OnNotDataClickListener {
            override fun click() {
                showLoading()
                mViewModel?.load(1)
            }
        })
    }

    override fun getAdapter(): BaseAdapter<PassportPhotoBean, AdapterPassportPhotoBinding> {
        // The adapter gets the same index that setUI passed to the view model.
        return PassportPhotoViewPagerAdapter(requireContext(), index)
    }


}
