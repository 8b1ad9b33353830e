/*
 * Coroutine step that requests a QiNiuToken with disk set to qiniu_private and passes the parsed
 * body, possibly null, to the success listener on HTTP 200; other codes go to help.toEEor and
 * exceptions go to help.showError.
 */
package com.telvivo.copilot.model

import com.by.libcommon.bean.http.QiNiuToken
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AiModelHelpQiniuyunClosure(
    private val isShowLoading: Boolean,
    private val help: AiModelHelp,
    private val sucessListener: (QiNiuToken?) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The loading view appears only when asked for, but dismissLoading runs on every response
        // either way.
        if (isShowLoading) {
            help.showLoading()
        }
        val map = HashMap<String, Any>()
        map["disk"] = "qiniu_private"
        help.httpUtil()
            .qiNiuToken(map)
            .enqueue(object : Callback<QiNiuToken> {

                override fun onResponse(call: Call<QiNiuToken>, response: Response<QiNiuToken>) {
                    try {
                        // Dismissing inside the try means an exception from it is also reported
                        // through showError.
                        help.dismissLoading()
                        if (200 == response.code()) {
                            sucessListener.invoke(response.body())
                        } else {
                            help.toEEor(response.code(), response.errorBody()?.string())
                        }
                    } catch (e: Exception) {
                        help.showError(e)
                    }
                }

                override fun onFailure(call: Call<QiNiuToken>, t: Throwable) {
                    help.showError(t)
                }
            })
    }
}
