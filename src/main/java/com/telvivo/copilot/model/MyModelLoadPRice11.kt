/*
 * Handles the VIP price response started by MyModelLoadPRiceClosure. On HTTP 200, a non-empty data
 * list replaces the "vipprice" cache and becomes model.vipPriceBeanList, and then sucessListener
 * fires. Other codes go to toEEor, and exceptions and failures go to showError.
 */
package com.telvivo.copilot.model

import com.by.libcommon.bean.http.HttpResponse2
import com.by.libcommon.bean.http.VipPriceBean
import com.by.libcommon.room.CacheManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class MyModelLoadPRice11(private val model: MyModel, private val sucessListener:()->Unit) :
    Callback<HttpResponse2<List<VipPriceBean>>> {

    override fun onResponse(
        call: Call<HttpResponse2<List<VipPriceBean>>>,
        response: Response<HttpResponse2<List<VipPriceBean>>>
    ) {
        // Loading is dismissed and setNet(false) is called before any parsing, so both happen for
        // error codes and exceptions too.
        model.dismissLoading()
        model.setNet(false)
        try {
            if (HttpURLConnection.HTTP_OK == response.code()) {
                // A missing data list throws here and is reported through showError
                if (null != response.body() && response.body()?.data!!.isNotEmpty()) {
                    // If the list is not an ArrayList, the cast throws and the error is reported
                    // through showError.
                    val bean: ArrayList<VipPriceBean> = response.body()?.data!! as ArrayList<VipPriceBean>
                    CacheManager.delete("vipprice", bean)
                    CacheManager.save("vipprice", bean)
                    model.vipPriceBeanList = bean
                    // An empty list skips the cache, the model and the listener, and shows no
                    // message.
                    sucessListener()
                }
            } else {
                model.toEEor(
                    response.code(),
                    response.errorBody()?.string()
                )
            }
        } catch (e: Exception) {
            model.showError(e)
        }
    }

    override fun onFailure(call: Call<HttpResponse2<List<VipPriceBean>>>, t: Throwable) {
        model.showError(t)
    }
}
