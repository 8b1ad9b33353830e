package com.by.libcommon.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

object PermissionUtils {

    /** 权限是否都已授予 */
    @JvmStatic
    fun checkPermissionsGroup(context: Context?, permissions: Array<String>): Boolean {
        if (context == null) return false
        return permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }
}
