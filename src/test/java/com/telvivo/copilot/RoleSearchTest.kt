/*
 * Drives the role search screen end to end against a fresh local BackendServer: a keyword search,
 * two load-more pages, opening a found role's chat, then clearing the saved search history through
 * its confirm dialog. The one test keeps a single screen and view model throughout, so each step
 * relies on the state the steps before it left. setUp must run before each test: pointAtBackend
 * gives each test a new server, cache and EventBus, and the flag it sets lets launch go on without
 * the consent dialog being clicked.
 */
package com.telvivo.copilot

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.SPUtils
import com.telvivo.copilot.Chats.tap
import com.telvivo.copilot.TestApp.latestDialog
import com.telvivo.copilot.TestApp.waitFor
import com.telvivo.copilot.activity.ChatAiActivity
import com.telvivo.copilot.activity.RoleSerarchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RoleSearchTest {
    @Before
    fun setUp() {
        TestApp.pointAtBackend()
        // The state that accepting the consent dialog leaves behind (StartAppTest checks it), set
        // before launch so no consent dialog has to be clicked.
        SPUtils.putBoolean("isFiisrt", true)
    }

    @Test
    fun searchFindsByPartOfANamePagesKeepsAndClearsChipsAndOpensARole() {
        val main = TestApp.launch().get()
        TestApp.login()
        TestApp.tap(main.findViewById<View>(R.id.ff_serch))
        val screen = Robolectric.buildActivity(RoleSerarchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val model = screen.mViewModel!!
        val page = screen.mDataBinding!!
        page.etSearch.setText("顾问")
        // The IME search action starts the query, not a button; the first page fills 15 rows.
        page.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the first page") { model.focusAdapter!!.data.size == 15 }
        model.mRefreshLayout!!.autoLoadMore()
        // The second page adds a single row, 15 + 1 = 16, and the distinct ids below show it was
        // appended rather than a repeat of the first page.
        waitFor("the second page") { model.focusAdapter!!.data.size == 16 }
        assertEquals(16, model.focusAdapter!!.data.map { it.id }.distinct().size)
        assertTrue(model.focusAdapter!!.data.all { it.name.contains("顾问") })
        // The keyword is cached under SEARCH_KEYS as soon as it is searched.
        assertEquals(listOf("顾问"), CacheManager.getCache("SEARCH_KEYS"))
        model.mRefreshLayout!!.autoLoadMore()
        // An empty third page still moves currentPage on to 3 but leaves the 16 rows as they were.
        waitFor("the empty third page") { model.currentPage == 3 }
        assertEquals(16, model.focusAdapter!!.data.size)

        tap(page.recyclerResult, 0, R.id.zong)
        val chat = shadowOf(screen).nextStartedActivity
        assertEquals(ChatAiActivity::class.java.name, chat.component!!.className)
        val opened = Robolectric.buildActivity(ChatAiActivity::class.java, chat).setup().get()
        assertEquals("简历顾问", opened.mDataBinding!!.titelLayout.titel.text.toString())

        // Emptying the field brings the history chips back, fed from the same SEARCH_KEYS entry.
        page.etSearch.setText("")
        assertEquals(View.VISIBLE, page.llHistroy.visibility)
        assertEquals("顾问", model.flowLayoutAdapter!!.getItem(0))
        TestApp.tap(page.tvClearHistory)
        val dialog = latestDialog()!!
        assertEquals("确认删除全部历史记录？", dialog.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("取消", dialog.findViewById<TextView>(R.id.tv_no).text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.ll_del_history).visibility)
        // Confirming hides the history block, empties the chip adapter and leaves an empty list in
        // the cache.
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        assertEquals(View.GONE, page.llHistroy.visibility)
        assertEquals(0, model.flowLayoutAdapter!!.itemCount)
        assertEquals(emptyList<String>(), CacheManager.getCache("SEARCH_KEYS"))
    }
}
