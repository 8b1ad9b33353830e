/*
 * Drives the help centre and feedback flows end to end under Robolectric against the backend that
 * TestApp points at, asserting on the views each screen renders. Shared helpers follow the app's
 * own navigation. helpScreen launches the main screen, opens the My tab and taps its first menu
 * row. openFeedback continues from the help screen, and firstInHistory opens a history list and
 * then its first row. Each step waits with waitFor for asynchronous loads before reading views,
 * and every test that sends data logs in first with its own phone number.
 */
package com.telvivo.other

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.by.libcommon.base.MyPagerAdapter
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.SPUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.telvivo.copilot.Chats
import com.telvivo.copilot.R
import com.telvivo.copilot.TestApp
import com.telvivo.copilot.TestApp.latestDialog
import com.telvivo.copilot.TestApp.next
import com.telvivo.copilot.TestApp.tap
import com.telvivo.copilot.TestApp.toast
import com.telvivo.copilot.TestApp.waitFor
import com.telvivo.other.activity.FeedBackActivity
import com.telvivo.other.activity.FeedBackDetailsAct
import com.telvivo.other.activity.FeedBackHistoryAct
import com.telvivo.other.activity.HelpActivity
import com.telvivo.other.activity.HelpDetailsActivity
import com.telvivo.other.activity.ReportActivity
import com.telvivo.other.fragment.HelpViewPagerFragment
import com.telvivo.other.modle.FeedBackDetailsModel
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class HelpFeedbackTest {
    @Before
    fun setUp() {
        // Each test here reads lists and config from the backend, so it is pointed at first; the
        // SPUtils flag is written before any screen is launched.
        TestApp.pointAtBackend()
        SPUtils.putBoolean("isFiisrt", true)
    }




    /** My tab → 帮助中心 */
    private fun openHelp(): HelpActivity = helpScreen().get()

    /**
     * Returns the controller rather than the activity so a caller can drive its lifecycle, as the
     * recreate test does; openHelp is this plus get().
     */
    private fun helpScreen(): ActivityController<HelpActivity> {
        val main = TestApp.launch().get()
        main.findViewById<View>(R.id.ll_my).performClick()
        val menu = main.mViewModel!!.myFrament!!.mDataBinding!!.myMin.recyclerView
        // The first row is tapped only once the menu has rows and CacheManager holds a "config"
        // entry; getChildAt(0) on an empty list would give null.
        waitFor("the My tab's menu and the config") { menu.childCount > 0 && CacheManager.getCache("config") != null }
        tap(menu.getChildAt(0))
        return next(main, HelpActivity::class.java)
    }

    /** help centre → feedback (logged in) */
    private fun openFeedback(help: HelpActivity): FeedBackActivity {
        tap(help.mDataBinding!!.tvFeedback)
        return next(help, FeedBackActivity::class.java).get()
    }

    /** the history's first row, opened */
    private fun firstInHistory(from: Activity, seeHistory: View): FeedBackDetailsAct {
        tap(seeHistory)
        val history = next(from, FeedBackHistoryAct::class.java).get()
        // History rows arrive asynchronously, so child 0 is read only after at least one row
        // exists.
        waitFor("the history") { history.mRecyclerView.childCount > 0 }
        // The newest entry is expected first, still carrying the pending status label, before it
        // is opened.
        assertEquals("待处理", history.mRecyclerView.getChildAt(0).findViewById<TextView>(R.id.tv_type).text.toString())
        tap(history.mRecyclerView.getChildAt(0))
        return next(history, FeedBackDetailsAct::class.java).get()
    }

    @Test
    fun helpTabsListTheirArticlesOneOpensAndTheHotlineDials() {
        val help = openHelp()
        val page = help.mDataBinding!!
        // Each of the four tabs is selected in turn, and its page is read through the pager
        // adapter at the same index. The page's adapter data gives the titles, one list per tab,
        // with 2, 1, 1 and 1 entries.
        val titles = (0..3).map { i ->
            page.tabLayout.getTabAt(i)!!.select()
            val list = (page.viewPager.adapter as MyPagerAdapter).getItem(i) as HelpViewPagerFragment
            // The elvis treats a page whose RecyclerView is not yet bound as empty, so polling
            // continues rather than throwing.
            waitFor("tab $i's articles") { list.mRecyclerView?.childCount ?: 0 > 0 }
            list.adapter.data.map { it.title }
        }
        assertEquals(listOf(listOf("如何开始和 AI 对话？", "换了手机号怎么登录？"), listOf("AI 角色能做什么？"), listOf("如何开通会员？"), listOf("如何注销账号？")), titles)
        // Tab 3's page holds a single article, so its first row opens that article's details.
        tap(((page.viewPager.adapter as MyPagerAdapter).getItem(3) as HelpViewPagerFragment).mRecyclerView.getChildAt(0))
        val article = next(help, HelpDetailsActivity::class.java).get().mDataBinding!!
        assertEquals("如何注销账号？", article.tvTitle.text.toString())
        assertEquals("在「设置-账号与安全-注销账号」中按提示操作。", article.tvContent.text.toString())

        // The hotline dialog shows the number. CALL_PHONE is granted before the confirm tap, and
        // the activity started after it must be an ACTION_CALL to the same number as a tel: URI.
        tap(page.tvKefu)
        assertEquals("全国服务热线：400-000-0000", latestDialog()!!.findViewById<TextView>(R.id.hint_phone).text.toString())
        shadowOf(help.application).grantPermissions(Manifest.permission.CALL_PHONE)
        tap(latestDialog()!!.findViewById(R.id.determine))
        val call = shadowOf(help).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:400-000-0000", call.dataString)
    }

    @Test
    fun helpTabsKeepTheirArticlesWhenTheScreenIsRecreated() {
        // recreate() destroys and rebuilds the help screen, so everything below runs on the
        // restored instance.
        val help = helpScreen().recreate().get()
        val page = help.mDataBinding!!
        assertEquals(4, page.tabLayout.tabCount)
        page.tabLayout.getTabAt(3)!!.select()
        // The page is taken from the fragment manager rather than the adapter, so the check reads
        // whichever HelpViewPagerFragment is actually resumed. singleOrNull yields null, and
        // polling continues, while none or several are resumed.
        waitFor("the last tab's articles") {
            help.supportFragmentManager.fragments.filterIsInstance<HelpViewPagerFragment>().singleOrNull { it.isResumed }?.adapter?.data?.map { it.title } == listOf("如何注销账号？")
        }
    }

    @Test
    fun feedbackRefusesEmptyTextAndABadContactThenSendsOneWithAnImageThatTheHistoryShows() {
        TestApp.login("13900009001")
        val help = openHelp()
        val feedback = openFeedback(help)
        val form = feedback.mDataBinding!!
        // With no text entered the submit button starts disabled; the click after it is made
        // before any field is filled.
        assertFalse(form.tvSubmit.isEnabled)
        form.tvSubmit.performClick()
        // Child 1 of the category row is picked; the details screen later shows it as the entry's
        // type.
        form.streamSearchLayout.getChildAt(1).performClick()
        form.etInpu.setText("截图后应用闪退")
        // The counter shows typed length over 300: the seven characters typed give "7/300".
        assertEquals("7/300", form.tvHint.text.toString())
        // A seven-digit number is refused with a phone-format toast while the form stays open; the
        // email set next replaces it.
        form.etInputPhneEmail.setText("1380013")
        form.tvSubmit.performClick()
        waitFor("the contact refused") { toast() == "手机格式不正确" }
        form.etInputPhneEmail.setText("me@example.com")

        // Storage permissions are granted before the grid is awaited; until an image is picked the
        // grid holds only the add tile.
        shadowOf(feedback.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        waitFor("the add tile") { form.imgRecylcerview.childCount == 1 }
        // Tapping the add tile opens a chooser dialog whose album option starts the picker for a
        // result. That result is answered below with one JPEG temp file wrapped by
        // PictureSelector.putIntentResult.
        tap(form.imgRecylcerview.getChildAt(0).findViewById(R.id.img))
        latestDialog()!!.findViewById<View>(R.id.tv_album).performClick()
        val picker = shadowOf(feedback).nextStartedActivityForResult
        // These three bytes are compared later against what is read back from the URL that the
        // details screen lists.
        val image = File.createTempFile("shot", ".jpg").apply { writeBytes(byteArrayOf(7, 8, 9)) }
        val picked = LocalMedia().apply { path = image.path; mimeType = "image/jpeg" }
        shadowOf(feedback).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(picked)))
        // Two children means the picked image plus the add tile.
        waitFor("the picked image") { form.imgRecylcerview.childCount == 2 }
        form.tvSubmit.performClick()
        // The screen finishing marks a successful send, and the toast is checked only after that.
        waitFor("the feedback sent") { feedback.isFinishing }
        assertEquals("提交成功,请耐心等待回复!!", toast())

        // Feedback is opened again from the same help screen to reach its history link, so the new
        // entry is read back through the list and details screens.
        val again = openFeedback(help)
        val details = firstInHistory(again, again.mDataBinding!!.llSeeHistory)
        val shown = details.mDataBinding!!
        assertEquals("产品建议", shown.tvType.text.toString())
        assertEquals("截图后应用闪退", shown.tvContent.text.toString())
        assertEquals("me@example.com", shown.tvPhoneEmail.text.toString())
        // Exactly one image URL is listed, and reading it returns the picked bytes, so the image
        // made the round trip through the backend unchanged.
        val images = (shown.recyclerView.adapter as FeedBackDetailsModel.ImgAdapter).data
        assertEquals(1, images.size)
        assertArrayEquals(byteArrayOf(7, 8, 9), URL(images[0].path).readBytes())
    }

    @Test
    fun feedbackWithoutACategoryOpensItsDetails() {
        TestApp.login("13900009002")
        val feedback = openFeedback(openHelp())
        // Only text is filled here: no category is tapped and no image is picked.
        feedback.mDataBinding!!.etInpu.setText("希望增加夜间模式")
        feedback.mDataBinding!!.tvSubmit.performClick()
        waitFor("the feedback sent") { feedback.isFinishing }
        // The history link is read from the finished feedback screen's binding; with no category
        // chosen, the details hide the type row.
        val details = firstInHistory(feedback, feedback.mDataBinding!!.llSeeHistory).mDataBinding!!
        assertEquals("希望增加夜间模式", details.tvContent.text.toString())
        assertEquals(View.GONE, details.llType.visibility)
    }

    /** the stand-in's config puts this version (1) in review: the chat's last answer offers 举报 */
    @Test
    fun aReportIsSentAndListedInTheHistory() {
        // The seed's config array is changed in place only around creating the chat; finally
        // removes index 0 even if that setup throws.
        val flags = TestApp.backend.seed().getAsJsonObject("config").getAsJsonArray("in_review_flogs")
        val chat = try {
            flags.add("1")
            Chats.answered("讲一个恐怖故事", "13900009003")
        } finally {
            flags.remove(0)
        }
        // With the flag in place, the last answer row must show its report link.
        assertEquals(View.VISIBLE, Chats.lastAnswer(chat).llReport.visibility)
        tap(Chats.lastAnswer(chat).llReport)
        val report = next(chat, ReportActivity::class.java).get()
        val form = report.mDataBinding!!
        // Child 1 of the category row is picked before the text is entered and the report is
        // submitted.
        form.streamSearchLayout.getChildAt(1).performClick()
        form.etInpu.setText("回答里有血腥描写")
        form.tvSubmit.performClick()
        waitFor("the report sent") { report.isFinishing }
        assertEquals("举报成功!!", toast())
        // The report screen has its own history link, and the sent report is read back through the
        // same history and details path as feedback.
        val details = firstInHistory(report, form.llSeeHistory).mDataBinding!!
        assertEquals("回答里有血腥描写", details.tvContent.text.toString())
    }
}
