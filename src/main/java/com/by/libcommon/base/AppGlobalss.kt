package com.by.libcommon.base

import android.app.Application

/** 全局 Application，由 App 启动时设置 */
object AppGlobalss {
    lateinit var application: Application

    @JvmName("getApp")
    fun getApplication(): Application = application
}
