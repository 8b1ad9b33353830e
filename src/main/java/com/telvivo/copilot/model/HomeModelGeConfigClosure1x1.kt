/*
 * Retrofit callback that stores the app configuration sent by the server. On HTTP 200 the body is
 * reparsed with fastjson into an AppConfig. That object replaces the cached "config" entry, then
 * WXEntryActivity.initWx runs and the "appIcon" preference is set from switch_logo. Non-200 codes
 * go to homeModel.toEEor, and transport failures go to showError.
 */
package com.telvivo.copilot.model

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.by.libcommon.base.AppGlobalss
import com.by.libcommon.bean.http.AppConfig
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.SPUtils
import com.google.gson.JsonObject
import com.telvivo.copilot.wxapi.WXEntryActivity
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class HomeModelGeConfigClosure1x1 constructor(
    private val homeModel: HomeModel
) : Callback<JsonObject?> {
    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
        if (HttpURLConnection.HTTP_OK == response.code()) {
            // The Gson body is turned into text and parsed again by fastjson, so both JSON
            // libraries see the same content.
            val jsonObject: JSONObject = JSON.parseObject("${response.body()}")
            val config: AppConfig? =
                JSON.parseObject(jsonObject.toString(), AppConfig::class.java)
            if (config != null) {
                config.let {
                    // Deleting before saving leaves one cached config under the key, and initWx is
                    // called only after the new entry is stored.
                    CacheManager.delete("config", config)
                    CacheManager.save("config", config)
                    WXEntryActivity.initWx(AppGlobalss.getApplication())

                    // 没有 switch_logo 时使用默认图标
                    if (it.switch_logo.isNullOrEmpty()){
                        SPUtils.putInt("appIcon", 1)
                    }else{
                        SPUtils.putInt("appIcon", 2)
                    }


                }
            }
        } else {
            homeModel.toEEor(response.code(), response.errorBody()?.string())
        }
    }

    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
        homeModel.showError(t)
    }


}
