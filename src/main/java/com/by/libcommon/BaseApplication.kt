/*
 * Application base class that holds a shared WeChat API reference and can report whether the
 * installed app was built debuggable.
 */
package com.by.libcommon

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import com.tencent.mm.opensdk.openapi.IWXAPI

open class BaseApplication : Application() {


    override fun onCreate() {
        super.onCreate()
        isApkInDebug(applicationContext)
    }

    //判断是否是debug模式
    fun isApkInDebug(context: Context): Boolean {
        return try {
            val info = context.applicationInfo
            // The infix and binds tighter than the inequality, so this masks the flags first and
            // is true only when the debuggable bit is set.
            info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
        } catch (e: Exception) {
            false
        }
    }

    companion object{
        /**
         * Starts null; nothing here assigns it.
         */
        var api: IWXAPI? = null

    }
}
