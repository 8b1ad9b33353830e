/*
 * Hands out one shared AppStatusManager held by SingletonHolder; setAppStatus takes a status and
 * has an empty body.
 */
package com.by.libcommon.help

class AppStatusManager {
    object SingletonHolder {
        val holder = AppStatusManager()
    }

    fun setAppStatus(appStatus: Int) {
    }

    companion object {
        fun getInstance(): AppStatusManager = SingletonHolder.holder
    }
}
