/*
 * Shows the novice-mode list of NewHandBean items through the shared list-fragment base, with
 * NewHandAbsModel and NewHandAdapter. initview shows the title bar with a fixed title and adds
 * NewHandDecoration to the list. When the model is created, a list cached under "newHandBean" is
 * shown at once with the loading indicator hidden.
 */
package com.telvivo.copilot.fragment

import android.view.View

import com.telvivo.copilot.R
import com.telvivo.copilot.adapter.NewHandAdapter
import com.telvivo.copilot.databinding.AdapterNewHandBinding
import com.telvivo.copilot.model.NewHandAbsModel
import com.telvivo.copilot.view.NewHandDecoration
import com.by.libcommon.base.AbsListFragment
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.bean.http.NewHandBean
import com.by.libcommon.room.CacheManager
import com.by.libcommon.view.LodingDataView

/**
 *@Description:新手模式
 */
class NewHandFrament : AbsListFragment<NewHandBean, NewHandAbsModel, AdapterNewHandBinding>() {

    override fun createViewModel(): NewHandAbsModel? = NewHandAbsModel()
    override fun initview() {
        super.initview()
        binding.loading.marginBotton(R.dimen.dp_100)
        binding.titelLayout.visibility = View.VISIBLE
        binding.titel.text = "新手模式"
        binding.recyclerView.addItemDecoration(NewHandDecoration(requireContext()))
    }

    var newHandAdapter: NewHandAdapter? = null
    override fun modelCreated() {
        // The unchecked cast assumes the cache holds an ArrayList of NewHandBean. If
        // newHandAdapter is still null, the safe call skips setting the data.
        val cache = CacheManager.getCache("newHandBean")
        if (cache != null) {
            loadingView?.loadingDing?.visibility = View.GONE
            @Suppress("UNCHECKED_CAST")
            newHandAdapter?.setData(cache as ArrayList<NewHandBean>)
        }
        // The empty-view retry shows loading and reloads page 1.
        loadingView?.clickListener = (object : LodingDataView.OnNotDataClickListener {
            override fun click() {
                showLoading()
                mViewModel?.load(1)
            }
        })
    }

    //获取适配器
    override fun getAdapter(): BaseAdapter<NewHandBean, AdapterNewHandBinding> {
        // Keeping this reference lets modelCreated fill the adapter from the cache.
        newHandAdapter = NewHandAdapter(requireContext())
        return newHandAdapter!!
    }

}
