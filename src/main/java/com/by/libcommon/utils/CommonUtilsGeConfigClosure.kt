/*
 * Checks connectivity first and enqueues the config request only when a network is available;
 * otherwise it shows the no_net string and nothing is sent. A 200 response becomes an AppConfig,
 * which replaces the cached "config" entry, and then goChat runs with rights_interest and both
 * listeners. Other status codes go to toEEor, and transport failures go to showError.
 */
package com.by.libcommon.utils

import android.content.Context

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.R
import com.by.libcommon.bean.http.AppConfig
import com.by.libcommon.bean.http.RightsInterest
import com.by.libcommon.room.CacheManager
import com.google.gson.JsonObject

import kotlinx.coroutines.CoroutineScope

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Coroutine body that loads the app config, caches it and then continues to the chat.
internal class CommonUtilsGeConfigClosure(
    private val context: Context,
    private val commonUtils: CommonUtils,
    private val rights_interest: RightsInterest?,
    private val nextListener: () -> Unit,
    private val vipListener: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (CommonUtils.getInstance().isInternetAvailable(context)) {
            commonUtils.httpUtil().getConfig().enqueue(object : Callback<JsonObject> {
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    commonUtils.showError(t)
                }

                override fun onResponse(
                    call: Call<JsonObject>,
                    response: Response<JsonObject>
                ) {
                    LogUtils.e("chidngod")
                    if (200 == response.code()) {
                        // The Gson JsonObject is turned into text and parsed again with fastjson,
                        // first as a generic object and then as AppConfig.
                        val jsonObject = JSON.parseObject(response.body().toString())
                        val appConfig = JSON.parseObject(jsonObject.toString(), AppConfig::class.java)
                        // If parsing gives null, an error toast is shown and goChat is never
                        // reached.
                        if (appConfig != null) {
                            // The old "config" entry is deleted before the new one is saved, and
                            // goChat runs only after both steps.
                            CacheManager.delete("config", appConfig)
                            CacheManager.save("config", appConfig)
                            commonUtils.goChat(context,rights_interest,nextListener,vipListener)
                        } else {
                            ZToast.showToast(context, "数据返回有误")
                        }
                    } else {
                        // For non-200 codes, the code and the error body text (null if there is no
                        // body) go to toEEor, and goChat does not run.
                        commonUtils.toEEor(response.code(), response.errorBody()?.string())
                    }
                }
            })
        } else {
            ZToast.showToast(context, context.getString(R.string.no_net))
        }
    }
}
