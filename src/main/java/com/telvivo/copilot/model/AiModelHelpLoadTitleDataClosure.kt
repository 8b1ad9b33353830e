/*
 * Loads role data for an optional role id. It shows the loading indicator when asked, enqueues the
 * aiPeoples request on the AiModelHelp HTTP utility, and on a 200 reply parses the body's "row"
 * object into a HomeDataBean for the success listener. Other status codes go to toEEor with the
 * error body text. Parse exceptions and transport failures go to showError.
 */
package com.telvivo.copilot.model

import com.alibaba.fastjson.JSON
import com.by.libcommon.bean.http.HomeDataBean
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

/**
 * 角色数据加载：
 *  - 是否显示 loading
 *  - 调用 aiPeoples(), 成功回调解析 row -> HomeDataBean
 */
internal class AiModelHelpLoadTitleDataClosure(
    private val isshowLoding: Boolean,
    private val help: AiModelHelp,
    private val roleId: Int?,
    private val sucessListener: (HomeDataBean) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isshowLoding) {
            help.showLoading()
        }
        help.httpUtil().aiPeoples(roleId).enqueue(object : Callback<JsonObject> {

            override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
                try {
                    // Dismissed on every response before parsing, whether or not this call showed
                    // the loading indicator.
                    help.dismissLoading()
                    if (HttpURLConnection.HTTP_OK == response.code()) {
                        val jsonObject = JSON.parseObject(response.body().toString())
                        val row = jsonObject.getJSONObject("row")
                        sucessListener.invoke(JSON.parseObject(row.toString(), HomeDataBean::class.java))
                    } else {
                        // A missing error body is passed to toEEor as null.
                        help.toEEor(response.code(), response.errorBody()?.string())
                    }
                } catch (ee: Exception) {
                    help.showError(ee)
                }
            }

            override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                help.showError(t)
            }
        })
    }
}
