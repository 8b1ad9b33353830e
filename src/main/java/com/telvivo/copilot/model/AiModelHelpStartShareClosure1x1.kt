/*
 * Retrofit callback for fetching share resources. On any response it clears the helper's net flag
 * and calls the listener before parsing. A 200 reply's "show" object becomes a ShareShow that
 * starts sharing from the activity, or a toast appears if it parses to null. Other codes go to
 * toEEor. Exceptions and transport failures call the listener and showError.
 */
package com.telvivo.copilot.model

import android.app.Activity
import com.alibaba.fastjson.JSON
import com.by.libcommon.help.ShareHelp
import com.by.libcommon.http.ShareShow
import com.by.libcommon.utils.ZToast
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * 分享资源加载回调（成功拉起分享 / 其余 toEEor 或提示）
 */
internal class AiModelHelpStartShareClosure1x1(
    private val help: AiModelHelp,
    private val sucessListener: () -> Unit,
    private val mActity: Activity?
) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
        // Cleared before parsing, so the flag is reset even when the body later throws.
        help.setNet(false)
        sucessListener.invoke()
        try {
            if (HttpURLConnection.HTTP_OK == response.code()) {
                val jsonObject = JSON.parseObject(response.body().toString())
                val show = jsonObject.getJSONObject("show")
                val bean = JSON.parseObject(show.toString(), ShareShow::class.java)
                if (bean != null) {
                    ShareHelp.getInstance().startShare(mActity, bean)
                } else {
                    ZToast.showToast(mActity!!,"没有获取到分享资源")
                }
            } else {
                help.toEEor(response.code(), response.errorBody()?.string())
            }
        } catch (ee: Exception) {
            sucessListener.invoke()
            help.showError(ee)
        }
    }

    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
        sucessListener.invoke()
        help.showError(t)
    }
}
