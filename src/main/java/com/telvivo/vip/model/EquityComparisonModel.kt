/*
 * Drives the rights comparison screen. setUi wires the RecyclerView, pull-to-refresh and retry
 * view, shows any cached list at once, then calls load. load fetches one page of up to 100 entries
 * and passes them to setList, which replaces the adapter data and calls finish(true); each failure
 * path calls finish(false) before reporting the error. finish uses whether the adapter is empty
 * and whether the last attempt succeeded to pick which of the loading, empty-data and no-network
 * views is shown. setUi must run first, because finish returns at once while mDataBinding is null.
 */
package com.telvivo.vip.model

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.telvivo.vip.adapter.EquityComparisonAdapter
import com.telvivo.vip.databinding.ActEquityComparisonBinding
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.bean.http.EquityComparisonBean
import com.by.libcommon.room.CacheManager
import com.by.libcommon.view.LodingDataView
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**  --- 完整权益对比：每个角色的会员/普通用户次数及模板
 */
class EquityComparisonModel : BaseViewModel() {
    var mActivity: Activity? = null
    var mDataBinding: ActEquityComparisonBinding? = null
    var adapter: EquityComparisonAdapter? = null

    fun setUi(act: Activity, mDataBinding: ActEquityComparisonBinding?) {
        this.mActivity = act
        this.mDataBinding = mDataBinding
        adapter = EquityComparisonAdapter(act)
        mDataBinding?.recyclerView?.layoutManager = LinearLayoutManager(act)
        mDataBinding?.recyclerView?.adapter = adapter
        // Load-more is off because load only ever asks for page 1.
        mDataBinding?.refreshLayout?.setEnableLoadMore(false)
        mDataBinding?.refreshLayout?.setOnRefreshListener { load() }
        // Retry hides the no-network view and shows the spinner before reloading; finish hides the
        // spinner again.
        mDataBinding?.loading?.setClickListener(object : LodingDataView.OnNotDataClickListener {
            override fun click() {
                val loading = this@EquityComparisonModel.mDataBinding?.loading
                loading?.no_net?.visibility = View.GONE
                loading?.loadingDing?.visibility = View.VISIBLE
                load()
            }
        })
        //先显示缓存的权益
        val cache = CacheManager.getCache("allRoleDataBeandata")
        // Nothing in this class saves under this key. A cached list is shown first, and the list
        // from load then replaces it.
        if (cache != null) setList(cache as ArrayList<EquityComparisonBean>)
        load()
    }

    fun load() {
        launch({
            val map = HashMap<String, Any?>()
            // Only the first page of 100 is requested; any entries beyond that are never fetched.
            map["page"] = 1
            map["per_page"] = 100
            httpUtil().rightsInterests(map).enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    try {
                        if (200 == response.code()) {
                            val obj = JSON.parseObject(response.body().toString())
                            // A reply without list or list.data yields an empty list, which still
                            // counts as success and shows the empty-data view.
                            val array: JSONArray? = obj.getJSONObject("list")?.getJSONArray("data")
                            val list = if (array == null) arrayListOf() else
                                JSON.parseArray(array.toString(), EquityComparisonBean::class.java) as ArrayList<EquityComparisonBean>
                            setList(list)
                        } else {
                            finish(false)
                            toEEor(response.code(), response.errorBody()?.string())
                        }
                    } catch (e: Exception) {
                        finish(false)
                        showError(e)
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    finish(false)
                    showError(t)
                }
            })
        }, {
            finish(false)
            showError(it)
        })
    }

    fun setList(list: ArrayList<EquityComparisonBean>) {
        adapter?.setData(list)
        // Cached data passes through here too, so an empty cached list shows the empty-data view
        // until the network reply arrives.
        finish(true)
    }

    /** 结束刷新，并按有无数据切换加载/空数据/无网络提示 */
    private fun finish(ok: Boolean) {
        val binding = mDataBinding ?: return
        binding.refreshLayout.finishRefresh()
        binding.loading.loadingDing?.visibility = View.GONE
        // Worked cases: an empty list after success shows the loading container with no_data, and
        // an empty list after a failure shows no_net. Any rows hide the container whatever ok is,
        // so a failed refresh keeps the old rows on screen.
        val empty = adapter == null || adapter!!.data.isEmpty()
        binding.loading.visibility = if (empty) View.VISIBLE else View.GONE
        binding.loading.no_data?.visibility = if (empty && ok) View.VISIBLE else View.GONE
        binding.loading.no_net?.visibility = if (empty && !ok) View.VISIBLE else View.GONE
    }
}
