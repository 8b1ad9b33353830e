/*
 * Loads one page of the order list per load(page) call and publishes it through the base view
 * model's list data. Page 1 goes to refreshListData and later pages to moreListData. The Retrofit
 * call is enqueued, so results arrive later in onResponse or onFailure. Non-200 codes go to
 * toEEor. Thrown exceptions and network failures go to showError.
 */
package com.telvivo.vip.model

import com.by.libcommon.base.AbsViewModel
import com.by.libcommon.bean.http.HttpResponse2
import com.by.libcommon.bean.http.OrderListBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VipOrderAbsModel : AbsViewModel<OrderListBean>() {
    var index = 0

    fun setUI(index: Int) {
        this.index = index
    }

    override fun load(page: Int) {
        launch({
            val map = HashMap<String, Any>()
            map.put("page", page)
            // Page size is fixed at 15 orders per request.
            map.put("per_page", 15)
            httpUtil().getOrderList(map).enqueue(object : Callback<HttpResponse2<List<OrderListBean>>> {
                override fun onResponse(
                    call: Call<HttpResponse2<List<OrderListBean>>>,
                    response: Response<HttpResponse2<List<OrderListBean>>>
                ) {
                    try {
                        if (200 == response.code()) {
                            // A null or empty data list still publishes an empty list. For
                            // example, if page 3 returns [], moreListData receives an empty
                            // ArrayList.
                            if (response.body()?.data != null && response.body()?.data?.size!! > 0) {

                                if (page == 1) {
                                    // The cast requires the parsed list to be an ArrayList; any
                                    // other list type throws and is caught below.
                                    refreshListData.value = response.body()?.data as ArrayList<OrderListBean>
                                }
                                // 更多
                                else {
                                    moreListData.value = response.body()?.data as ArrayList<OrderListBean>
                                }
                            } else {
                                if (page == 1) {
                                    refreshListData.value = java.util.ArrayList()
                                } else {
                                    moreListData.value = java.util.ArrayList()
                                }
                            }
                        } else {
                            // For example, a 401 passes 401 and the raw error body text to toEEor,
                            // and no list is published.
                            toEEor(response.code(), response.errorBody()?.string())
                        }
                    } catch (e: Exception) {
                        showError(e)
                    }
                }

                override fun onFailure(call: Call<HttpResponse2<List<OrderListBean>>>, t: Throwable) {
                    showError(t)
                }

            })

        }, {
            // The second lambda given to launch forwards its throwable to showError, as onFailure
            // does.
            showError(it)
        })
    }


}
