/*
 * Suspend function object that enqueues homeModel.httpUtil().getClientId() and returns once the
 * call is queued. The result arrives later in the Retrofit callback. On HTTP 200, a non-empty
 * client_id is saved to the "ClientId" preference and geConfig() chains the config request.
 * setNet(false) runs after every outcome of onResponse, errors and exceptions included, and in
 * onFailure.
 */
package com.telvivo.copilot.model

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.utils.SPUtils
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class HomeModelLoadDataClosure1x2 constructor(
    private val homeModel: HomeModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * 调用方法：获取 client_id，成功后再拉取配置
     */
    override suspend fun invoke(scope: CoroutineScope) = homeModel.httpUtil().getClientId().enqueue(object : Callback<JsonObject?> {
        override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
            // Only responses cancel a pending fisrtRunnable; onFailure leaves it queued.
            homeModel.handler.removeCallbacks(homeModel.fisrtRunnable)
            try {
                if (HttpURLConnection.HTTP_OK == response.code()) {
                    val jobj = JSON.parseObject("${response.body()}")
                    jobj.getString("client_id").let {
                        // return@let leaves only the let block, so an empty or missing client_id
                        // skips the save but geConfig() still runs.
                        if (it.isNullOrEmpty()) return@let
                        SPUtils.putString("ClientId", it)
                    }
                    homeModel.geConfig()
                } else {
                    homeModel.toEEor(response.code(), response.errorBody()?.string())
                }
            } catch (e: Exception) {
                homeModel.showError(e)
            }

            // Placed after the try/catch, so it runs whether the request succeeded, returned an
            // error code or threw.
            homeModel.setNet(false)
        }

        override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
            LogUtils.e("错误：$t")
            homeModel.setNet(false)
            homeModel.showError(t)
        }
    })
}
