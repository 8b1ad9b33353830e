package com.by.libcommon.help

class AppStatusManager {
    object SingletonHolder {
        val holder = AppStatusManager()
    }

    fun setAppStatus(appStatus: Int) {
    }

    companion object {
        val instance: AppStatusManager = SingletonHolder.holder
    }
}
