package com.telvivo.copilot

import android.widget.TextView

/** What the main screen shows, read off its views and adapters. */
object Screens {
    fun bottomTabs(main: MainActivity): List<String> =
        listOf(R.id.tv_home, R.id.tv_new_hand, R.id.tv_my).map { main.findViewById<TextView>(it).text.toString() }

    fun tabs(main: MainActivity): List<String> {
        val tabLayout = main.mViewModel!!.homeFragment!!.mDataBinding!!.tabLayout
        return (0 until tabLayout.tabCount).map { (tabLayout.getTabAt(it)!!.customView as TextView).text.toString() }
    }

    fun roles(main: MainActivity): List<String> {
        val recommend = main.mViewModel!!.homeFragment!!.mViewModel?.homeRecommendFrament?.mViewModel
        return recommend?.viewpageAdapter?.data?.map { it.name } ?: emptyList()
    }
}
