/*
 * Checks that the message centre, opened from the My tab right after logging in there, lists
 * messages under three typed tabs and copies an order number. It also checks that reading
 * everything clears both the My tab's unread mark and the backend's stored count.
 */
package com.telvivo.other

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import com.by.libcommon.activity.LoginActivity
import com.by.libcommon.utils.SPUtils
import com.telvivo.copilot.R
import com.telvivo.copilot.TestApp
import com.telvivo.copilot.TestApp.waitFor
import com.telvivo.other.activity.NoticeActivity
import com.telvivo.other.fragment.NoticeViewPagerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NoticeTest {
    @Before
    fun setUp() {
        TestApp.pointAtBackend()
        SPUtils.putBoolean("isFiisrt", true)
    }

    @Test
    fun messageCentreOpensRightAfterALoginListsByTypeAndReadingClearsTheMyTabsMark() {
        val launched = TestApp.launch()
        val main = launched.get()
        main.findViewById<View>(R.id.ll_my).performClick()
        val my = main.mViewModel!!.myFrament!!
        waitFor("the My tab") { my.isResumed }
        TestApp.tap(my.mDataBinding!!.myMin.llAvatr)
        val login = TestApp.next(main, LoginActivity::class.java)
        TestApp.login("13900009101", login)
        // The main screen is paused and resumed after login before polling for the unread mark,
        // and again after the message centre closes, before the mark is checked gone.
        launched.pause().resume()
        waitFor("the unread mark") { my.mDataBinding!!.ivRed.visibility == View.VISIBLE }

        TestApp.tap(my.mDataBinding!!.message)
        // The message centre is not built until the tap has recorded a started intent; the test
        // then builds NoticeActivity from that intent itself.
        waitFor("the message centre") { shadowOf(main).peekNextStartedActivity() != null }
        val opened = Robolectric.buildActivity(NoticeActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val notice = opened.get()
        // Opened straight after the login, the screen must still be running rather than finishing.
        assertFalse(notice.isFinishing)
        val tabs = notice.mDataBinding!!.tabLayout
        // Tab labels are read from each tab's custom view, from its tv_text field.
        assertEquals(listOf("系统通知", "活动消息", "消费"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.customView!!.findViewById<TextView>(R.id.tv_text).text.toString() })
        val pages = notice.mDataBinding!!.viewPager.adapter as FragmentPagerAdapter
        val titles = (0 until tabs.tabCount).map { i ->
            tabs.getTabAt(i)!!.select()
            val list = pages.getItem(i) as NoticeViewPagerFragment
            waitFor("tab $i's messages") { list.mRecyclerView?.childCount ?: 0 > 0 }
            list.adapter.data.map { it.message.title }
        }
        assertEquals(listOf(listOf("欢迎使用"), listOf("新人福利"), listOf("点数到账")), titles)
        // The consumption tab's first row has a copy button that puts its order number on the
        // clipboard.
        val consumption = (pages.getItem(2) as NoticeViewPagerFragment).mRecyclerView.getChildAt(0)
        TestApp.tap(consumption.findViewById(R.id.copy))
        val clipboard = notice.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("P202401010001", clipboard.primaryClip!!.getItemAt(0).text.toString())

        // Browsing the tabs must bring the screen's user model to zero unread; the screen is then
        // torn down before main resumes.
        waitFor("all read") { notice.mViewModel!!.user!!.user_messages_count == 0 }
        opened.pause().stop().destroy()
        launched.pause().resume()
        assertEquals(View.GONE, my.mDataBinding!!.ivRed.visibility)
        // The backend's stored account also reads zero, so the read state reached the server and
        // not only the local model.
        assertEquals(0, TestApp.backend.account("13900009101")!!.get("user_messages_count").asInt)
    }
}
