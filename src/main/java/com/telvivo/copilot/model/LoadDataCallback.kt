/*
 * Handles the recommend page's role-list reply for a RecommendModel. A 200 reply has its list.data
 * array parsed with Fastjson into HomeDataBean items, cached under "homeDataBean" and handed to
 * the model's adapter. An empty or missing array shows the no-data view, but only when the model
 * holds no earlier data. Other status codes and parse errors go to the model's error handlers, and
 * every delivered reply then stops refresh and loading.
 */
package com.telvivo.copilot.model

import android.view.View
import com.alibaba.fastjson.JSON
import com.by.libcommon.bean.http.HomeDataBean
import com.by.libcommon.room.CacheManager
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

/** 推荐页角色列表回调：list.data 转成角色列表，缓存后显示 */
class LoadDataCallback(private val model: RecommendModel) : Callback<JsonObject> {
    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // Any reply cancels the model's pending first-load runnable.
        model.handler.removeCallbacks(model.fisrtRunnable)
        try {
            if (HttpURLConnection.HTTP_OK == response.code()) {
                // The body is turned into a string and parsed again; a missing "list" object gives
                // null and leads to the empty branch.
                val data = JSON.parseObject("${response.body()}").getJSONObject("list")?.getJSONArray("data")
                if (data != null && data.size > 0) {
                    val list = JSON.parseArray(data.toString(), HomeDataBean::class.java) as ArrayList<HomeDataBean>
                    // The same key is deleted before it is saved, so the list is written fresh
                    // each time.
                    CacheManager.delete("homeDataBean", list)
                    CacheManager.save("homeDataBean", list)
                    model.mDataBinding?.loadingView?.visibility = View.GONE
                    model.setAdapter(list)
                } else if (model.oldData.isEmpty()) {
                    model.mDataBinding?.loadingView?.loadingDing?.visibility = View.GONE
                    model.mDataBinding?.loadingView?.no_data?.visibility = View.VISIBLE
                }
            } else {
                model.toEEor(response.code(), response.errorBody()?.string())
            }
        } catch (e: Exception) {
            model.showError(e)
        }
        // This runs after both the success path and caught errors, so the refresh spinner stops on
        // every delivered response.
        model.closeRefresh()
        model.dismissLoading()
    }

    /**
     * A network or conversion failure stops the refresh and reports the throwable.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        model.closeRefresh()
        model.showError(t)
    }
}
