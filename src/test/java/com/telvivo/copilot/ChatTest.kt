/*
 * Exercises the chat screen end to end against the backend set up by TestApp.pointAtBackend. It
 * covers sending and streaming answers, stopping, regenerating versions, liking and copying, quick
 * and related questions, history search and deletion, sharing, and starting a chat from the
 * new-hand list. Helpers from Chats open a role's chat, type text, read the adapter's items and
 * fetch what the server stored for a chat id. waitFor takes a label and a condition the test needs
 * before it goes on. Most tests check both the list on screen and what stored returns, so the UI
 * and the backend must agree.
 */
package com.telvivo.copilot

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.by.libcommon.http.HttpUtil
import com.by.libcommon.utils.SPUtils
import com.telvivo.copilot.Chats.answered
import com.telvivo.copilot.Chats.clipboard
import com.telvivo.copilot.Chats.group
import com.telvivo.copilot.Chats.items
import com.telvivo.copilot.Chats.lastAnswer
import com.telvivo.copilot.Chats.openRole
import com.telvivo.copilot.Chats.stored
import com.telvivo.copilot.Chats.tap
import com.telvivo.copilot.Chats.type
import com.telvivo.copilot.Chats.waitForAnswer
import com.telvivo.copilot.TestApp.backend
import com.telvivo.copilot.TestApp.latestDialog
import com.telvivo.copilot.TestApp.waitFor
import com.telvivo.copilot.activity.ChatAiActivity
import com.telvivo.copilot.databinding.AdapterChatAiHelpBinding
import com.telvivo.copilot.databinding.AdapterChatAiMyBinding
import com.telvivo.copilot.model.AiModelHelp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    @Before
    fun setUp() {
        TestApp.pointAtBackend()
        SPUtils.putBoolean("isFiisrt", true)
    }

    @Test
    fun sendStreamsTheAnswerIntoTheListAndRefusesTooLongOrBannedText() {
        val chat = openRole().get()
        type(chat, "怎样写好文章的开头")
        var grew = false
        // isReply is false while the answer streams, so grew is set only if a non-empty answer row
        // (role 2) shows up before isReply turns true; the wait ends either way, and the assert
        // then demands the partial state was seen.
        waitFor("a part of the answer") {
            val last = items(chat).last()
            grew = !chat.mViewModel!!.isReply && last.role == 2 && !last.content.isNullOrEmpty()
            grew || chat.mViewModel!!.isReply
        }
        assertTrue(grew)
        waitForAnswer(chat)
        val answer = items(chat).last()
        // The assert expects the answer to echo the question text.
        assertTrue(answer.content!!, answer.content!!.contains("怎样写好文章的开头"))
        // The server keeps the question and the answer as two entries under the answer's chat id.
        assertEquals(listOf("怎样写好文章的开头", answer.content), stored(answer.ai_chat_id).map { it["content"].asString })

        val bottom = chat.mDataBinding!!.chatBotton
        // A 501-character message must bring up the too-long notice instead of being sent.
        type(chat, "长".repeat(501))
        waitFor("the too-long notice") { bottom.llOutNum.visibility == View.VISIBLE }
        assertTrue(bottom.tvOutViolatingWords.text.contains("字数已超出"))
        type(chat, "教我赌博")
        waitFor("the refusal") { bottom.llViolatingWords.visibility == View.VISIBLE }
        assertTrue(bottom.tvViolating.text.contains("违规"))
        // Neither refused message reaches the server: the chat still holds exactly the first two
        // entries.
        assertEquals(2, stored(answer.ai_chat_id).size)
    }

    @Test
    fun stopKeepsThePartialAnswerOnTheServer() {
        val chat = openRole().get()
        type(chat, "帮我列一个长长的写作提纲")
        waitFor("a part of the answer") { items(chat).last().role == 2 && !items(chat).last().content.isNullOrEmpty() }
        // Tapping llAnswer mid-stream stops the reply, after which isReply reads true, the same as
        // after a finished answer.
        chat.mDataBinding!!.chatBotton.llAnswer.performClick()
        assertTrue(chat.mViewModel!!.isReply)
        val kept = items(chat).last()
        // The kept text lacks the closing sentence a full answer ends with, which shows the answer
        // was cut short.
        assertFalse(kept.content!!.endsWith("还有细节随时问我。"))
        // The server's last stored entry must come to equal the partial text shown.
        waitFor("the stop on the server") { stored(kept.ai_chat_id).last()["content"].asString == kept.content }
    }

    @Test
    fun regenerateAddsAVersionAndThePagerMovesBetweenThem() {
        val chat = answered("写一句生日祝福")
        val first = items(chat).last().content
        TestApp.tap(lastAnswer(chat).ffSua)
        // Regenerating adds a second entry to refresh_contents of the same row rather than a new
        // row.
        waitFor("the second version") { items(chat).last().refresh_contents!!.items.size == 2 }
        waitForAnswer(chat)
        val second = items(chat).last().content
        assertNotEquals(first, second)
        waitFor("the pager") { lastAnswer(chat).llPageZong.visibility == View.VISIBLE }
        // The pager shows current/total, here 2 of 2 right after regenerating.
        assertEquals("2/2", lastAnswer(chat).tvNum.text.toString())

        // Going left shows version 1 and swaps the row's content back to the first answer.
        lastAnswer(chat).left.performClick()
        assertEquals("1/2", lastAnswer(chat).tvNum.text.toString())
        assertEquals(first, items(chat).last().content)
        val chatId = items(chat).last().ai_chat_id
        // Tapping ivShua sends the chosen version to the server; selected is zero-based, so 0 is
        // the first version, and the stored content becomes that version's text.
        TestApp.tap(chat.mDataBinding!!.chatBotton.ivShua)
        waitFor("the chosen version on the server") { stored(chatId).last()["refresh_contents"].asJsonObject["selected"].asInt == 0 }
        assertEquals(first, stored(chatId).last()["content"].asString)
    }

    @Test
    fun likeAndCopyAnAnswer() {
        val chat = answered("推荐一本小说")
        val answer = items(chat).last()
        lastAnswer(chat).ffZan.performClick()
        // The like is set on the same item object the test holds, so it waits on answer.like
        // directly.
        waitFor("the like") { answer.like == 1 }
        assertEquals(1, stored(answer.ai_chat_id).last()["like"].asInt)
        TestApp.tap(lastAnswer(chat).ffCopy)
        assertEquals(answer.content, clipboard(chat))
        // The report row stays hidden after like and copy.
        assertEquals(View.GONE, lastAnswer(chat).llReport.visibility)
    }

    @Test
    fun quickAndRelatedQuestionsAreSentWhenTapped() {
        val chat = openRole().get()
        val quick = (Chats.row(chat, 0) as AdapterChatAiHelpBinding).recyclerView
        // The role offers two quick questions; tapping the first sends it as item 1, after the
        // help row at index 0.
        waitFor("the role's quick questions") { quick.adapter?.itemCount == 2 }
        tap(quick, 0, R.id.zong)
        waitForAnswer(chat)
        assertEquals("帮我写一段开场白", items(chat)[1].content)

        val related = lastAnswer(chat)
        // Three related questions appear under the answer, and the second one is built around the
        // first question's text.
        waitFor("the related questions") { related.llAssociate.visibility == View.VISIBLE && related.recyclerView.adapter?.itemCount == 3 }
        tap(related.recyclerView, 1, R.id.zong)
        waitForAnswer(chat)
        assertEquals("能举个「帮我写一段开场白」的例子吗？", items(chat)[3].content)
    }

    @Test
    fun historyListsTheChatByDaySearchesOpensAndDeletesIt() {
        val first = answered("周末去哪里爬山", "13700000001")
        val chatId = items(first).last().ai_chat_id
        first.mDataBinding!!.chatBotton.history.performClick()
        val sheet = first.mViewModel!!.aiModelHelp
        waitFor("the history") { sheet.historyAdapter!!.data.isNotEmpty() }
        // History groups are titled by day, so today's ISO date heads the first group.
        assertEquals(LocalDate.now().toString(), sheet.historyAdapter!!.data[0].title)
        assertEquals(listOf(chatId), sheet.historyAdapter!!.data[0].list.map { it.id })

        sheet.etSearch!!.setText("爬山")
        sheet.etSearch!!.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor("the search") { sheet.serarchAdapter!!.data.isNotEmpty() }
        // Every search hit in the first group points at this one chat.
        assertEquals(setOf(chatId), sheet.serarchAdapter!!.data[0].list.map { it.aiChatId }.toSet())
        val found = group(sheet.getSearchRecycleriew()!!, 0).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_sublne)
        // The matched text in the result carries exactly one ClickableSpan, counted over the whole
        // text with Spanned.getSpans.
        assertEquals(1, (found.text as Spanned).getSpans(0, found.text.length, ClickableSpan::class.java).size)

        tap(group(sheet.getSearchRecycleriew()!!, 0), 0, R.id.ll_content)
        // Opening a result finishes this activity and starts a ChatAiActivity for the found chat,
        // which the test builds from the started intent.
        waitFor("the chat to open") { first.isFinishing }
        val opened = Robolectric.buildActivity(ChatAiActivity::class.java, shadowOf(first).nextStartedActivity).setup().get()
        assertEquals(listOf("周末去哪里爬山", items(first).last().content), items(opened).map { it.content })
        waitFor("the role") { opened.mDataBinding!!.titelLayout.titel.text == "写作助手" }

        opened.mDataBinding!!.chatBotton.history.performClick()
        val sheet2 = opened.mViewModel!!.aiModelHelp
        waitFor("the history") { sheet2.historyAdapter!!.data.isNotEmpty() }
        // Deleting the open chat empties the history. After the sheet is dismissed, the screen
        // holds a single row for a new chat and the server has no entries for the id.
        deleteTheFirstChat(sheet2)
        waitFor("the delete") { sheet2.historyAdapter!!.data.isEmpty() }
        sheet2.getMyBottomsheetFragment()!!.dismiss()
        waitFor("a new chat") { items(opened).size == 1 }
        assertTrue(stored(chatId).isEmpty())
    }

    /** the history's first chat, the current one: delete, confirm, confirm deleting the current chat */
    private fun deleteTheFirstChat(sheet: AiModelHelp) {
        tap(group(sheet.getHistoryRecyclerView()!!, 0), 0, R.id.delete)
        latestDialog()!!.findViewById<View>(R.id.tv_del).performClick()
        latestDialog()!!.findViewById<View>(R.id.determine).performClick()
    }

    @Test
    fun aFailedDeleteOfTheCurrentChatKeepsIt() {
        val chat = answered("今天吃什么")
        val chatId = items(chat).last().ai_chat_id
        chat.mDataBinding!!.chatBotton.history.performClick()
        val sheet = chat.mViewModel!!.aiModelHelp
        waitFor("the history") { sheet.historyAdapter!!.data.isNotEmpty() }
        // The chat is first deleted on the server directly, so the in-app delete gets the
        // not-found refusal toast.
        HttpUtil.getInstance().getService().delChatHistory(mapOf("ids" to chatId)).execute()
        deleteTheFirstChat(sheet)
        waitFor("the refusal") { TestApp.toast() == "会话不存在或已删除" }
        sheet.getMyBottomsheetFragment()!!.dismiss()
        waitFor("the dismiss") { true }
        // The failed delete leaves all three rows on screen: the help row, the question and the
        // answer.
        assertEquals(3, items(chat).size)
    }

    @Test
    fun shareCopiesTheChatsLink() {
        val chat = answered("分享一个写作技巧")
        TestApp.tap(chat.mDataBinding!!.titelLayout.share)
        waitFor("the share sheet") { latestDialog()?.findViewById<View>(R.id.link) != null }
        latestDialog()!!.findViewById<View>(R.id.wexin).performClick()
        // Choosing wexin closes the sheet, so the sheet is opened a second time to reach the link
        // option.
        assertFalse(latestDialog()!!.isShowing)
        TestApp.tap(chat.mDataBinding!!.titelLayout.share)
        waitFor("the share sheet again") { latestDialog()!!.isShowing }
        latestDialog()!!.findViewById<View>(R.id.link).performClick()
        // The link option copies the backend root followed by share?chat_id= and the chat id.
        assertEquals(backend.root() + "share?chat_id=" + items(chat).last().ai_chat_id, clipboard(chat))
    }

    @Test
    fun aNewHandQuestionOpensAChatThatSendsIt() {
        val main = TestApp.launch().get()
        TestApp.login()
        main.findViewById<View>(R.id.ll_new_hand).performClick()
        val groups = main.mViewModel!!.newHandFrament!!
        waitFor("the quick questions") { groups.newHandAdapter?.data?.isNotEmpty() == true }
        // Taps the first question of the second group, which starts a new chat activity that sends
        // it.
        tap(group(groups.mRecyclerView, 1), 0, R.id.zong)
        val chat = Robolectric.buildActivity(ChatAiActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitForAnswer(chat)
        assertEquals("本周完成的三件事", items(chat)[1].content)
        // The content sent and the user's bubble differ: the bubble shows the entry's label while
        // the content is the question itself.
        assertEquals("写一份周报", (Chats.row(chat, 1) as AdapterChatAiMyBinding).tvRight.text.toString())
        assertTrue(items(chat).last().content!!.contains("本周完成的三件事"))
    }
}
