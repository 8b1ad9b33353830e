/*
 * Loads the user's feedback history one page at a time, 15 records per page, and publishes each
 * page through LiveData inherited from AbsViewModel. Page 1 replaces the list through
 * refreshListData, and later pages go to moreListData. An empty page publishes an empty list on
 * the same channel, so observers can end refreshing or paging. A non-200 code goes to toEEor with
 * the error body, and thrown exceptions and network failures go to showError.
 */
package com.telvivo.other.modle

import com.by.libcommon.base.AbsViewModel
import com.by.libcommon.bean.http.HttpResponse2
import com.by.libcommon.http.FeedBackHistoryBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FeedBackHistoryModel : AbsViewModel<FeedBackHistoryBean>() {

    private var list    = ArrayList<FeedBackHistoryBean>()

    override fun load(page: Int) {
        // The second lambda passed to launch reports errors thrown while building or enqueuing the
        // request.
        launch({
            val map = HashMap<String, Any>()
            map["page"]         = page
            map["per_page"]     = 15
            httpUtil().getFeedHistroy(map)
            .enqueue(object : Callback<HttpResponse2<List<FeedBackHistoryBean>>> {
                override fun onResponse(call: Call<HttpResponse2<List<FeedBackHistoryBean>>>, response: Response<HttpResponse2<List<FeedBackHistoryBean>>>) {
                    try {
                        if (200 == response.code()) {
                            // A null body or null data throws here, and the catch below passes it
                            // to showError.
                            if (response.body()?.data!!.size > 0) {
                                if (page == 1) {
                                    // The cast expects the parsed list to be an ArrayList. Any
                                    // other type throws and is reported through showError.
                                    refreshListData.value = response.body()?.data as ArrayList<FeedBackHistoryBean>
                                } else {
                                    moreListData.value = response.body()?.data as ArrayList<FeedBackHistoryBean>
                                }
                            } else {
                                if (page == 1) {
                                    refreshListData.value = ArrayList()
                                } else {
                                    moreListData.value = ArrayList()
                                }
                            }
                        } else {
                            toEEor(response.code(), response.errorBody()?.string())
                        }
                    } catch (e: Exception) {
                        showError(e)
                    }
                }

                override fun onFailure(call: Call<HttpResponse2<List<FeedBackHistoryBean>>>, t: Throwable) {
                    showError(t)
                }
            })
        }, { e ->
            showError(e)
        })
    }

}
