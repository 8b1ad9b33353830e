/*
 * Checks the app's first start against a fresh local BackendServer: the consent dialog, Home's
 * categories and role carousel, the login and VIP gates on consulting a role, paging in another
 * category, the New-hand groups, the logged-out My tab and the version check. Most tests go
 * through startAndAccept, which launches, accepts consent and waits for the first category's
 * roles. The version tests instead set the first-start flag themselves, so no consent dialog is
 * clicked and latestDialog can only be the update dialog; they change the server's seeded latest
 * version through withLatestVersion.
 */
package com.telvivo.copilot

import android.view.View
import android.widget.TextView
import com.by.libcommon.AtyContainer
import com.by.libcommon.activity.LoginActivity
import com.by.libcommon.bean.http.HomeDataBean
import com.by.libcommon.utils.SPUtils
import com.telvivo.copilot.activity.ChatAiActivity
import com.telvivo.copilot.TestApp.latestDialog
import com.telvivo.copilot.TestApp.waitFor
import com.telvivo.copilot.fragment.HomeConsultantFrament
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartAppTest {
    @Before
    fun setUp() {
        TestApp.pointAtBackend()
    }

    private fun startAndAccept(): MainActivity {
        val main = TestApp.launch().get()
        latestDialog()!!.findViewById<View>(R.id.tv_queding).performClick()
        waitFor("the first category's roles") { Screens.roles(main).isNotEmpty() }
        return main
    }

    @Test
    fun startShowsCategoriesAndRolesAfterConsent() {
        val main = startAndAccept()
        // Accepting consent leaves isFiisrt true, the same state the other test classes set in
        // their setUp.
        assertTrue(SPUtils.getBoolean("isFiisrt"))
        assertEquals(listOf("推荐", "职场", "生活"), Screens.tabs(main))
        assertEquals(listOf("写作助手", "翻译官", "健身教练"), Screens.roles(main))
        assertEquals(AtyContainer.getInstance().currentActivity(), main)
    }

    @Test
    fun tappingARoleGoesThroughTheLoginAndVipGates() {
        val main = startAndAccept()
        // Consulting while logged out starts the login screen instead of the chat.
        Screens.consult(main, 0)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        // a new account has no member: the VIP-only role's chat opens (a lapsed member gets the VIP centre: VipCentre.open)
        TestApp.login("13800138001")
        // Two pages on from the current role selects the third, 健身教练, following the order asserted
        // in the test above.
        Screens.consult(main, 2)
        val vipRole = shadowOf(main).nextStartedActivity
        assertEquals(ChatAiActivity::class.java.name, vipRole.component!!.className)
        assertEquals("健身教练", (vipRole.getSerializableExtra("data") as HomeDataBean).name)

        // Moving back two pages returns to 写作助手, whose chat opens for the logged-in user.
        Screens.consult(main, -2)
        val chat = shadowOf(main).nextStartedActivity
        assertEquals(ChatAiActivity::class.java.name, chat.component!!.className)
        assertEquals("写作助手", (chat.getSerializableExtra("data") as HomeDataBean).name)
    }

    @Test
    fun refusingConsentFinishes() {
        val main = TestApp.launch().get()
        latestDialog()!!.findViewById<View>(R.id.tv_quxiao).performClick()
        assertTrue(main.isFinishing)
    }

    @Test
    fun otherCategoryListsItsConsultantsPageByPage() {
        val main = startAndAccept()
        val home = main.mViewModel!!.homeFragment!!.mViewModel!!
        // Selecting the second tab creates its consultant list, which then loads on its own.
        home.mDataBinding!!.tabLayout.getTabAt(1)!!.select()
        val list = home.myPagerAdapter!!.getItem(1) as HomeConsultantFrament
        // The first page has 15 consultants; the second adds two, 15 + 2 = 17, with 演讲教练 last at
        // index 16.
        waitFor("the first page") { list.adapter?.data?.size == 15 }
        list.mRefreshLayout.autoLoadMore()
        waitFor("the second page") { list.adapter.data.size == 17 }
        assertEquals("演讲教练", list.adapter.data[16].name)
        list.mRefreshLayout.autoLoadMore()
        // A further load-more finds nothing more; the wait ends when the refresh layout stops
        // opening, and the count stays at 17.
        waitFor("the end of the list") { !list.mRefreshLayout.state.isOpening }
        assertEquals(17, list.adapter.data.size)
    }

    @Test
    fun newHandShowsQuickQuestionsByGroup() {
        val main = startAndAccept()
        main.findViewById<View>(R.id.ll_new_hand).performClick()
        val groups = main.mViewModel!!.newHandFrament!!
        waitFor("the quick questions") { groups.newHandAdapter?.data?.isNotEmpty() == true }
        // Two groups come back, 学习 with two questions and 工作 with three.
        assertEquals(listOf("学习" to 2, "工作" to 3), groups.newHandAdapter!!.data.map { it.title to it.list.size })
        // isGroupHeader holds for both 0 and 1.
        assertEquals(listOf(true, true), (0..1).map { groups.newHandAdapter!!.isGroupHeader(it) })
        assertEquals("写一份周报", groups.newHandAdapter!!.data[1].list[0].title)
    }

    @Test
    fun myTabShowsTheLoggedOutStateAndAsksForLogin() {
        val main = startAndAccept()
        main.findViewById<View>(R.id.ll_my).performClick()
        waitFor("the My tab") { main.mViewModel!!.myFrament!!.isResumed }
        val top = main.mViewModel!!.myFrament!!.mDataBinding!!.myMin
        assertEquals("未登录", top.nickName.text.toString())
        assertEquals(View.VISIBLE, top.loginSublit.visibility)
        assertEquals("0", top.tvCoupons.text.toString())
        assertEquals(View.GONE, top.ivVip.visibility)
        top.llCouponBag.performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun versionCheckOffersOnlyANewerVersion() = withLatestVersion("1.0.1") {
        TestApp.launch()
        waitFor("the update dialog") { latestDialog() != null }
        assertEquals("发现新版本", latestDialog()!!.findViewById<TextView>(R.id.hint_titel).text.toString())
        assertEquals("1.0.1", SPUtils.getString("VersionUpdata"))
    }

    @Test
    fun versionCheckComparesEachPartAsANumber() = withLatestVersion("0.10.1") {
        // The preset 0.9.0 lets the wait see the check finish, since the app clears VersionUpdata
        // when nothing newer is offered. 0.10.1 against the app's 1.0.0 is decided by the first
        // part, 0 < 1, so no dialog shows.
        SPUtils.putString("VersionUpdata", "0.9.0")
        TestApp.launch()
        waitFor("the version check") { SPUtils.getString("VersionUpdata") == "" }
        assertNull(latestDialog())
    }

    /** runs [check] with the stand-in's latest version set to [version], then puts the seed's 1.0.0 back */
    private fun withLatestVersion(version: String, check: () -> Unit) {
        SPUtils.putBoolean("isFiisrt", true)
        // The seed object is changed in place, and the finally block puts 1.0.0 back even when
        // check throws.
        val latest = TestApp.backend.seed().getAsJsonObject("version_info").getAsJsonObject("latest_ver")
        try {
            latest.addProperty("ver_no", version)
            check()
        } finally {
            latest.addProperty("ver_no", "1.0.0")
        }
    }

    @Test
    fun versionCheckStaysQuietWhenUpToDate() {
        SPUtils.putBoolean("isFiisrt", true)
        // Here the seed's latest version stays at 1.0.0, equal to the app's, so VersionUpdata goes
        // from 0.9.0 to empty and no dialog shows.
        SPUtils.putString("VersionUpdata", "0.9.0")
        TestApp.launch()
        waitFor("the version check") { SPUtils.getString("VersionUpdata") == "" }
        assertNull(latestDialog())
    }
}
