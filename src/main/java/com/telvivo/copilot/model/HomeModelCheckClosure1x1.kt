/*
 * Retrofit callback for the version check. setNet(false) and dismissLoading run on every response
 * before the code is checked. An HTTP 200 body is handed as text, with the app's version name, to
 * VersionUtils.showVieron. Other codes go to homeModel.toEEor, and thrown exceptions and transport
 * failures go to showError.
 */
package com.telvivo.copilot.model

import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.VersionUtils
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

class HomeModelCheckClosure1x1 constructor(
    private val homeModel : HomeModel
) : Callback<JsonObject?> {
    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {
        homeModel.setNet(false)
        homeModel.dismissLoading()
        try {
            if (HttpURLConnection.HTTP_OK == response.code()) {
                // String templating turns a null body into the text "null" rather than throwing.
                val s = "${response.body()}"
                // mContent is asserted non-null; if it is null, the exception lands in the catch
                // below.
                VersionUtils.showVieron(homeModel.mContent, s,
                    CommonUtils.getInstance().getVersionName(homeModel.mContent!!),{

                    }, false)

            } else {
                homeModel.toEEor(response.code(), response.errorBody()?.string())
            }
        } catch (e: Exception) {
            homeModel.showError(e)
        }
    }

    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
        homeModel.showError(t)
    }

}
