/*
 * Handles the VIP price response wrapped in HttpResponse2. A non-empty data list is written to the
 * "vipprice" cache and then passed to the listener. onResponse clears PayHelp's net flag first and
 * calls dismissLoading after every branch, including the catch. onFailure only calls showError.
 */
package com.by.libcommon.model

import com.by.libcommon.bean.http.HttpResponse2
import com.by.libcommon.bean.http.VipPriceBean
import com.by.libcommon.room.CacheManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PayHelpLoadPRiceClosure1x1(
    private val help: PayHelp,
    val sucessListener:(priceData:ArrayList<VipPriceBean>)->Unit
):Callback<HttpResponse2<List<VipPriceBean>>>{
    override fun onResponse(call: Call<HttpResponse2<List<VipPriceBean>>>, response: Response<HttpResponse2<List<VipPriceBean>>>) {
        help.setNet(false)
        try {
            if (200 == response.code()) {
                // A null body skips everything. Null data makes the !! throw, which reaches
                // showError. An empty list is cached nowhere and never reaches the listener.
                if (response.body() != null && !(response.body() as HttpResponse2<List<VipPriceBean>>?)?.data!!.isEmpty()) {
                    val list: List<VipPriceBean> =
                        (response.body() as HttpResponse2<List<VipPriceBean>>?)?.data as List<VipPriceBean>
                    val arrayList = list as ArrayList<VipPriceBean>
                    // The cache is replaced before the listener runs, so a listener exception does
                    // not stop the save.
                    CacheManager.delete("vipprice", arrayList)
                    CacheManager.save("vipprice", arrayList)
                    sucessListener.invoke(arrayList)
                }

            } else {
                // Non-200 responses forward the status code and raw error body.
                help.toEEor(response.code(), response.errorBody()?.string())
            }

        } catch (e: Exception) {
            help.showError(e)
        }
        help.dismissLoading()
    }

    override fun onFailure(call: Call<HttpResponse2<List<VipPriceBean>>>, t: Throwable) {
        help.showError(t)
    }

}
