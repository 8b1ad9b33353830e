/*
 * Wraps one private SharedPreferences file, appspcache_file, belonging to the application held by
 * AppGlobalss. The put methods write synchronously with commit(), while clear() uses the
 * asynchronous apply(). The getters return "", 0 or false when the application is unavailable.
 */
package com.by.libcommon.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.by.libcommon.base.AppGlobalss

@SuppressLint("ApplySharedPref")
object SPUtils {
    fun putString(key: String, s: String?) {
        getShared()?.edit()?.putString(key, s)?.commit()
    }

    fun getString(key: String): String? {
        val shared = getShared() ?: return ""
        return shared.getString(key, "")
    }

    fun getClientId(): String {
        return getShared()?.getString("ClientId", "") ?: ""
    }


    fun getLong(key: String): Long {
        return getShared()?.getLong(key, 0) ?: 0L
    }

    fun putLong(key: String, l: Long) {
        getShared()?.edit()?.putLong(key, l)?.commit()
    }


    fun putBoolean(key: String, s: Boolean) {
        getShared()?.edit()?.putBoolean(key, s)?.commit()
    }

    fun getBoolean(key: String): Boolean {
        return getShared()?.getBoolean(key, false) ?: false
    }

    /**
     * s is returned only when the file is reachable and the key is absent; when the file cannot be
     * reached, the result is false, not s.
     */
    fun getBoolean(key: String, s: Boolean): Boolean {
        return getShared()?.getBoolean(key, s) ?: false
    }

    fun putInt(key: String, i: Int) {
        getShared()?.edit()?.putInt(key, i)?.commit()
    }

    fun getInt(key: String): Int {
        return getShared()?.getInt(key, 0) ?: 0
    }


    fun getShared(): SharedPreferences? {
        return AppGlobalss.getApplication()?.getSharedPreferences("appspcache_file", Context.MODE_PRIVATE)
    }

    /**
     * Unlike getShared(), this does not null-check the application. The removal is queued with
     * apply(), so it may not be on disk yet when the method returns.
     */
    fun clear(key: String) {
        val mSpringSync = AppGlobalss.getApplication().getSharedPreferences("appspcache_file", Context.MODE_PRIVATE)
        val springSync = mSpringSync.edit()
        springSync.remove(key)
        springSync.apply()

    }

}
