/*
 * Checks a server response for a newer app version and, when one exists, records it and may offer
 * an upgrade dialog. showVieron reads version_info from resp, compares its latest version with
 * localVersion through compareVersion, and passes newer versions to showVersion. showVersion saves
 * the version under the VersionUpdata preference key, and showVieron clears that key once the app
 * is current.
 */
package com.by.libcommon.utils

import android.content.Context
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.JsonUtils
import com.by.libcommon.bean.http.VersionInfo
import com.by.libcommon.http.UpdateManager

object VersionUtils {
    /**
     * Returns the latest ver_no when an update is found and an empty string otherwise; for
     * example, local 1.2 against latest 1.3 returns "1.3".
     */
    fun showVieron(
        context: Context?,
        resp: String,
        localVersion: String?,
        callback1: () -> Unit,//已是最新版本时调用
        callback2: Boolean,//是否校验最低版本号
        callback3: Boolean=true,//是否弹出更新对话框
    ):String {
        var geViersion=""
        try {
            val versionInfo = JSON.parseObject(
                JsonUtils.getJSONObject(resp, "version_info", null).toString(),
                VersionInfo::class.java
            )

            //最低版本号
            if (callback2) {
                // Runs only when callback2 is true: a missing or empty minimum version ends here
                // with a toast and an empty result.
                if (versionInfo?.minimum_ver?.ver_no.isNullOrEmpty()) {
                    ZToast.showToast(context!!, "获取不到要更新的版本号")
                    return ""
                }
            }

            // A null localVersion or latest version throws here and ends in the catch, which gives
            // an empty result.
            if (compareVersion(localVersion!!, versionInfo.latest_ver?.ver_no!!) >= 0) {
                callback1()
                SPUtils.clear("VersionUpdata")
            } else {
                // Both branches record the same version; forced_update only decides the flag
                // passed to showVersion.
                if (versionInfo.forced_update != 0) {
                    geViersion=versionInfo.latest_ver?.ver_no.toString()
                    showVersion(context, true, versionInfo,callback3)
                } else {
                    geViersion=versionInfo.latest_ver?.ver_no.toString()
                    showVersion(context, false, versionInfo,callback3)
                }
            }
        } catch (e: Exception) {
            // This catch also handles number format errors from compareVersion.
            ZToast.showToast(context!!, "解析出错")
        }
        return geViersion
    }

    /**
     * Compares dotted numeric versions part by part and treats missing parts as 0, so "1.2" equals
     * "1.2.0" and "1.10" is greater than "1.9"; a non-numeric part throws NumberFormatException.
     */
    private fun compareVersion(a: String, b: String): Int {
        val x = a.split(".").map { Integer.parseInt(it) }
        val y = b.split(".").map { Integer.parseInt(it) }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    fun showVersion(context: Context?, forcedUpdate: Boolean, versionInfo: VersionInfo,isSave: Boolean) {
        // The version is saved before the isSave check, so it is recorded even when no dialog is
        // shown.
        SPUtils.putString("VersionUpdata",versionInfo.latest_ver?.ver_no)
        if(!isSave){
            return
        }
        DilogHintUtils.showDilog(
            context,
            "发现新版本",
            "更新了重大功能，体验更好啦！",
            "立即升级",
            i = 1,
            z = !forcedUpdate
        ) {
            //立即跟新
            if (versionInfo.latest_ver?.apk_url.isNullOrEmpty()) {
                ZToast.showToast(context, "获取不到下载地址")
            } else {
                // Without storage permission, an explanation and a permission request come first,
                // and the download starts only after the request succeeds.
                if (PermissionUtils.checkPermissionsGroup(
                        context,
                        arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
                    )
                ) {
                    val updateManager = UpdateManager(context)
                    updateManager.showDownloadDialog(
                        versionInfo.latest_ver?.apk_url,
                        versionInfo.latest_ver?.ver_no
                    )
                } else {
                    CommonExtensions.showPermissionsBefore(
                        context!!,
                        "方便访问您安装新包，需要您授权【文件读写】权限,若同意请点击确认。",
                        !forcedUpdate
                    ) {
                        CommonExtensions.requestPermissions(
                            context,
                            arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"),
                            "读写"
                        ) {
                            val updateManager = UpdateManager(context)
                            updateManager.showDownloadDialog(
                                versionInfo.latest_ver?.apk_url,
                                versionInfo.latest_ver?.ver_no
                            )
                        }
                    }


                }

            }
        }
    }

}
