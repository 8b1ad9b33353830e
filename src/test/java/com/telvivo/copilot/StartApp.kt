/*
 * Starts the app under Robolectric as the launcher would, against a fresh local BackendServer,
 * accepts the consent dialog and prints what the Home, New-hand and My tabs show. It asserts
 * nothing, so it fails only when a wait times out or a view is missing. Each tab is opened by a
 * direct click and then waited on, until its adapter has data or its fragment is resumed, before
 * anything is read from it.
 */
package com.telvivo.copilot

import android.view.View
import com.telvivo.copilot.TestApp.waitFor
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: the backend stand-in, then the app under Robolectric as the launcher starts it.
 * Accepts the consent dialog as a user would and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        TestApp.pointAtBackend()
        println("backend stand-in: " + TestApp.backend.apiUrl())
        val main = TestApp.launch().get()
        println("consent dialog shown; accepting")
        // tv_queding accepts the consent dialog; the roles only appear after it, and tv_quxiao in
        // the same dialog finishes the app instead (StartAppTest).
        TestApp.latestDialog()!!.findViewById<View>(R.id.tv_queding).performClick()
        waitFor("the Home tab") { Screens.roles(main).isNotEmpty() }
        println("bottom tabs: " + Screens.bottomTabs(main))
        println("Home categories: " + Screens.tabs(main))
        println("roles of " + Screens.tabs(main)[0] + ": " + Screens.roles(main))

        main.findViewById<View>(R.id.ll_new_hand).performClick()
        val newHand = main.mViewModel!!.newHandFrament!!
        waitFor("the New-hand tab") { newHand.newHandAdapter?.data?.isNotEmpty() == true }
        for (group in newHand.newHandAdapter!!.data) {
            println("New-hand " + group.title + ": " + group.list.map { it.title })
        }

        main.findViewById<View>(R.id.ll_my).performClick()
        val my = main.mViewModel!!.myFrament!!
        waitFor("the My tab") { my.isResumed }
        // The My tab's top block holds the nickname, coupons, points and VIP line read below.
        val top = my.mDataBinding!!.myMin
        println("My: " + top.nickName.text + ", coupons " + top.tvCoupons.text + ", points " + top.tvPoints.text +
                ", VIP: " + top.tvVipSubli.text)
        // The menu entries hold string resource ids, so each one is resolved through the
        // application.
        println("My menu: " + my.mViewModel!!.list.map { getString(it.text!!) })
    }

    private fun getString(id: Int) = org.robolectric.RuntimeEnvironment.getApplication().getString(id)
}
