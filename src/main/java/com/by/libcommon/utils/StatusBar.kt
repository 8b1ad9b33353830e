package com.by.libcommon.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.annotation.ColorRes
import com.gyf.immersionbar.ImmersionBar

/** 状态栏、导航栏与屏幕尺寸 */
object StatusBar {

    /** 沉浸式状态栏，view 为标题栏（留出状态栏高度） */
    @JvmStatic
    fun setBar(activity: Activity, view: View?, darkMode: Boolean) {
        val bar = ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(!darkMode)
        if (view != null) bar.titleBar(view)
        bar.init()
    }

    @JvmStatic
    fun setBar(activity: Activity, darkMode: Boolean, @ColorRes colorTop: Int, @ColorRes colorNav: Int) {
        ImmersionBar.with(activity).statusBarColor(colorTop).navigationBarColor(colorNav)
            .statusBarDarkFont(!darkMode).navigationBarDarkIcon(!darkMode).fitsSystemWindows(true).init()
    }

    @JvmStatic
    fun fitSystemBarNavigationBarColor(activity: Activity, darkMode: Boolean, @ColorRes color: Int) {
        setBar(activity, darkMode, color, color)
    }

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = resources(context).displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = resources(context).displayMetrics.heightPixels

    @JvmStatic
    fun getwindowsWight(context: Context?): Int = getScreenWidth(context)

    @JvmStatic
    fun getStatusBarHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }

    private fun resources(context: Context?): Resources = context?.resources ?: Resources.getSystem()
}
