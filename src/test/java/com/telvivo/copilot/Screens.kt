package com.telvivo.copilot

import android.os.Looper
import android.widget.TextView
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** What the main screen shows, read off its views and adapters. */
object Screens {
    fun bottomTabs(main: MainActivity): List<String> =
        listOf(R.id.tv_home, R.id.tv_new_hand, R.id.tv_my).map { main.findViewById<TextView>(it).text.toString() }

    fun tabs(main: MainActivity): List<String> {
        val tabLayout = main.mViewModel!!.homeFragment!!.mDataBinding!!.tabLayout
        return (0 until tabLayout.tabCount).map { (tabLayout.getTabAt(it)!!.customView as TextView).text.toString() }
    }

    fun roles(main: MainActivity): List<String> {
        // Every step is null-safe, so this returns an empty list until Home has loaded; waitFor
        // relies on that.
        val recommend = main.mViewModel!!.homeFragment!!.mViewModel?.homeRecommendFrament?.mViewModel
        return recommend?.viewpageAdapter?.data?.map { it.name } ?: emptyList()
    }

    /** swipes the Home tab's roles [pages] on (the swipe is heard from 500 ms after the list) and taps 立即咨询 */
    fun consult(main: MainActivity, pages: Int) {
        val recommend = main.mViewModel!!.homeFragment!!.mViewModel!!.homeRecommendFrament!!
        // One second of looper time passes the 500 ms after which swipes are heard, so the swipe
        // below is not ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The move is relative to the selected role, so a negative count goes back; false jumps
        // without a smooth scroll.
        recommend.mDataBinding!!.viewpager.setCurrentItem(recommend.mViewModel!!.viewpageAdapter!!.selectPositon + pages, false)
        TestApp.tap(recommend.mDataBinding!!.bottom.goConsult)
    }
}
