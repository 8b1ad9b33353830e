/*
 * View model for the About page. setUI keeps the activity, binding and AppBean, and shows the app
 * label and installed version, noting a newer ver_no when the AppBean has one. check fetches
 * version info and uses the isNet flag to allow one request at a time while loading shows. On a
 * 200 reply it passes the body and current version to VersionUtils.showVieron, along with a toast
 * callback for the up-to-date case.
 */
package com.telvivo.other.modle

import android.app.Activity
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.bean.http.AppBean
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.VersionUtils
import com.by.libcommon.utils.ZToast
import com.google.gson.JsonObject
import com.telvivo.other.databinding.ActAboutMeBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 关于我们：当前版本、检查更新
 */
class AboutMeModel : BaseViewModel() {
    var mCount: Activity? = null
    var mDataBinding: ActAboutMeBinding? = null
    var appBean: AppBean? = null

    fun setUI(act: Activity, mDataBinding: ActAboutMeBinding?, appBean: AppBean?) {
        mCount = act
        this.mDataBinding = mDataBinding
        this.appBean = appBean
        mDataBinding?.tvAbout?.text = act.applicationInfo.loadLabel(act.packageManager)
        // A null or empty ver_no shows "v" plus the installed version name; otherwise the new
        // ver_no is added in parentheses.
        mDataBinding?.tvVersion?.text = if (appBean?.ver_no.isNullOrEmpty()) {
            "v${CommonUtils.getInstance().getVersionName(act)}"
        } else {
            "v${CommonUtils.getInstance().getVersionName(act)}（发现新版本 v${appBean?.ver_no}）"
        }
    }

    //检查更新：有新版本时弹出更新对话框
    fun check() {
        launch({
            // Returns while an earlier check is still in flight.
            if (isNet()) return@launch
            setNet(true)
            showLoading()
            httpUtil().versionInfo().enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    // Clears the flag before handling, so the next check can start.
                    setNet(false)
                    dismissLoading()
                    try {
                        if (200 == response.code()) {
                            VersionUtils.showVieron(
                                mCount,
                                response.body().toString(),
                                CommonUtils.getInstance().getVersionName(mCount!!),
                                { ZToast.showToast(mCount!!, "已是最新版本") },
                                false
                            )
                        } else {
                            // Non-200 codes go to toEEor with the error body text.
                            toEEor(response.code(), response.errorBody()?.string())
                        }
                    } catch (e: Exception) {
                        showError(e)
                    }
                }

                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    showError(t)
                }
            })
        }, {
            // Receives errors thrown inside the launch block.
            showError(it)
        })
    }
}
