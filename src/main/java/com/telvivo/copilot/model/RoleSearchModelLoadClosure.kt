/*
 * Runs one page of a search by name and renders the result into RoleSearchModel's views. It checks
 * the query and may show a loading indicator, then sends an asynchronous request with the page, a
 * page size of 15 and the name filter. A 200 response has its "list.data" array parsed into
 * HomeDataBean items. Page 1 replaces the adapter's list, while later pages append to it. The
 * callback reads and changes the model's binding, refresh layout, adapter and currentPage, so
 * these must be set up before invoke runs.
 */
package com.telvivo.copilot.model

import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.by.libcommon.bean.http.HomeDataBean
import com.by.libcommon.utils.ZToast
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements a suspend function type, so it can be launched as a coroutine block; enqueue is
 * callback-based, so invoke returns before the response arrives.
 */
internal class RoleSearchModelLoadClosure(
    private val str: String?,
    private val homeView: RoleSearchModel,
    private val show: Boolean,
    private val page: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null or empty query only stops the refresh animation and shows a toast, with no
        // request; a whitespace-only query still passes.
        if (str.isNullOrEmpty()) {
            homeView.closeRefresh()
            ZToast.showToast(homeView.mCount!!,"请输入内容")
            return
        }
        if (show) {
            homeView.showLoading()
        }
        // Query map, e.g. page 2 with "tea" gives {page=2, per_page=15, where[name]=tea}.
        val ret1 = HashMap<String, Any>()
        ret1["page"] = page!!
        ret1["per_page"] = 15
        ret1["where[name]"] = str!!
        homeView.httpUtil().getCategoriesByID(ret1)
            .enqueue(object : Callback<JsonObject?> {
                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    // The refresh animation is closed before parsing, so it stops even if parsing
                    // throws.
                    homeView.closeRefresh()
                    try {
                        homeView.mDataBinding?.ivRemove?.visibility=View.GONE
                        // Only HTTP 200 is parsed; any other code goes to toEEor with the error
                        // body text.
                        if (200 == response.code()) {
                            val jsonBar: JSONObject = JSON.parseObject(response.body().toString())
                            val jsonObject = jsonBar.getJSONObject("list")
                            // Results count as found only if "list" exists, is non-empty and holds
                            // a non-empty "data" array.
                            if ((jsonObject != null) && !jsonObject.isEmpty() && (jsonObject.getJSONArray(
                                    "data"
                                ) != null) && jsonObject.getJSONArray(
                                    "data"
                                ).size > 0
                            ) {
                                homeView.mDataBinding?.llHistroy?.visibility=View.GONE
                                homeView.mDataBinding?.noData?.visibility=View.GONE
                                //有数据

                                homeView.mRefreshLayout!!.setEnableRefresh(true)
                                homeView.mRefreshLayout!!.setEnableLoadMore(true)

                                val data = jsonObject.getJSONArray("data")

                                val listAll = JSON.parseArray(
                                    data.toString(),
                                    HomeDataBean::class.java
                                )

                                //为第一页
                                if (page==1) {
                                    // A first page replaces the list and clears the no-more-data
                                    // lock so loading more works again.
                                    homeView.focusAdapter?.setList(listAll as ArrayList<HomeDataBean>)
                                    //有一页数据,阀锁重置
                                    homeView.mRefreshLayout?.setNoMoreData(false)


                                } else {
                                    // Later pages append to the adapter's current list, e.g. 15
                                    // shown plus 15 new gives 30.
                                    val foodlist =
                                        homeView.focusAdapter?.data as ArrayList<HomeDataBean>?
                                    foodlist?.addAll(listAll as ArrayList<HomeDataBean>)
                                    homeView.focusAdapter?.setList(foodlist!!)
                                }

                            } else {
                                homeView.mRefreshLayout!!.setEnableRefresh(false)
                                homeView.mRefreshLayout!!.setEnableLoadMore(false)
                                homeView.mDataBinding?.llHistroy?.visibility=View.GONE

                                // Only an empty first page clears the list and shows the empty
                                // view; an empty later page keeps the items already shown.
                                if (page==1) {
                                    homeView.mDataBinding?.noData?.visibility = View.VISIBLE
                                    val dataNull=ArrayList<HomeDataBean>()
                                    homeView.focusAdapter?.setList(dataNull)
                                }

                                //没数据的时候加载更多被锁定
                                homeView.mRefreshLayout?.setNoMoreData(true)

                            }
                            // Records the page just loaded, after either branch; errors and
                            // failures leave it unchanged.
                            homeView.currentPage = page
                        } else {
                            homeView.toEEor(response.code(), response.errorBody()?.string())
                        }
                    } catch (e: Exception) {
                        // Parse or view exceptions go to showError, and the two lines below still
                        // run.
                        homeView.showError(e)
                    }
                    homeView.dismissLoading()
                    homeView.handler.removeCallbacks(homeView.runnable)
                }

                // A transport failure only closes the refresh animation and reports the error.
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    homeView.closeRefresh()
                    homeView.showError(t)
                }
            })
    }
}
