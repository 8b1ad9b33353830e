/*
 * Retrofit callback that fills the home screen's category list. Each response first cancels any
 * pending homeModel.fisrtRunnable on homeModel.handler. A non-empty list hides the loading view,
 * becomes homeModel.titils, drives setAdapter and replaces the "HomeCategories" cache. An empty
 * list shows the no-data view and clears that cache. Error codes, exceptions and failures repost
 * fisrtRunnable with no delay, then report the error.
 */
package com.telvivo.copilot.model

import android.view.View
import com.by.libcommon.bean.http.HttpResponse2
import com.by.libcommon.http.HomeCategories
import com.by.libcommon.room.CacheManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class HomeModelLoadCategoriesClosure1x1 constructor(
    private val homeModel: HomeModel
) : Callback<HttpResponse2<List<HomeCategories>>> {
    override fun onResponse(call: Call<HttpResponse2<List<HomeCategories>>>, response: Response<HttpResponse2<List<HomeCategories>>>) {
        try {
            // Removing it first stops a runnable queued earlier from firing after this result is
            // handled.
            homeModel.handler.removeCallbacks(homeModel.fisrtRunnable)
            if (HttpURLConnection.HTTP_OK == response.code()) {
                // A null body or null data makes !! throw, so the catch reposts fisrtRunnable and
                // shows the error instead of the empty page.
                if ((response.body() as HttpResponse2<List<HomeCategories>>?)?.data?.let { (it as List<*>).size }!! > 0) {
                    homeModel.mDataBinding?.loading?.visibility = View.GONE
                    homeModel.titils = (response.body() as HttpResponse2<List<HomeCategories>>?)?.data as ArrayList<HomeCategories>
                    // titils is assigned before setAdapter runs, so the adapter is built from the
                    // new list.
                    homeModel.setAdapter()
                    CacheManager.delete("HomeCategories", (response.body() as HttpResponse2<List<HomeCategories>>?)?.data)
                    CacheManager.save("HomeCategories", (response.body() as HttpResponse2<List<HomeCategories>>?)?.data)
                } else {
                    // 无数据时显示空页面
                    homeModel.mDataBinding?.loading?.visibility = View.VISIBLE
                    // Within the loading container, the spinner is hidden and only the no-data
                    // view stays visible.
                    homeModel.mDataBinding?.loading?.loadingDing?.visibility =
                        View.GONE
                    homeModel.mDataBinding?.loading?.no_data?.visibility =
                        View.VISIBLE
                    CacheManager.delete("HomeCategories", (response.body() as HttpResponse2<List<HomeCategories>>?)?.data)
                }
            } else {
                // A zero delay queues the runnable on the handler rather than running it inside
                // this callback.
                homeModel.handler.postDelayed(homeModel.fisrtRunnable, 0)
                homeModel.toEEor(response.code(), response.errorBody()?.string())
            }
        } catch (e: Exception) {
            homeModel.handler.postDelayed(homeModel.fisrtRunnable, 0)
            homeModel.showError(e)
        }
    }

    override fun onFailure(call: Call<HttpResponse2<List<HomeCategories>>>, t: Throwable) {
        // Removing before posting leaves at most one pending copy of fisrtRunnable on the handler.
        homeModel.handler.removeCallbacks(homeModel.fisrtRunnable)
        homeModel.handler.postDelayed(homeModel.fisrtRunnable, 0)
        homeModel.showError(t)
    }
}
