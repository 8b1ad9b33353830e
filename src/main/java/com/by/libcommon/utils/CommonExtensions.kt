/*
 * Wraps XXPermissions requests and an explanation dialog shown before them. requestPermissions
 * runs block only when every permission is granted. On denial it runs denied first, then shows
 * either a dialog that leads to the settings screen or a failure toast.
 */
package com.by.libcommon.utils

import android.content.Context

import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.base.AppGlobalss
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

object CommonExtensions {
    fun requestPermissions(
        mCount: Context,
        permissions: Array<String>,
        text: String,
        denied: () -> Unit = {},
        block: () -> Unit
    ) {
        XXPermissions.with(mCount)
            .permission(permissions)
            .request(object : OnPermissionCallback {

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // A partial grant only logs here, and block does not run.
                    if (!all) {
                        LogUtils.e("部分权限成功")
                    } else {
                        block()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    denied()
                    // If never is true, the dialog names text as the missing permission.
                    if (never) {
                        DilogHintUtils.showDilog(
                            mCount,
                            "温馨提示",
                            "以下功能需要【${text}】权限才能使用,点击确认手动去开启",
                        ) {
                            // permissions here is the denied list passed to onDenied, not the
                            // array that was requested.
                            XXPermissions.startPermissionActivity(mCount, permissions)
                        }
                    } else {
                        ZToast.showToast(
                            AppGlobalss.getApplication(),
                            "获取权限失败"
                        )
                    }
                }
            })
    }

    /**
     * Shows text in a hint dialog, passing cancelable as z, and runs block from the dialog's
     * callback.
     */
    fun showPermissionsBefore(
        mCount: Context,
        text: String,
        cancelable: Boolean = true,
        block: () -> Unit
    ) {
        DilogHintUtils.showDilog(
            mCount,
            "温馨提示",
            text,
            z = cancelable,
        ) {
            block()
        }
    }
}
