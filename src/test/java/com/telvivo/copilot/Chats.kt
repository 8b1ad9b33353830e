package com.telvivo.copilot

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.by.libcommon.http.HttpUtil
import com.google.gson.JsonObject
import com.telvivo.copilot.TestApp.waitFor
import com.telvivo.copilot.activity.ChatAiActivity
import com.telvivo.copilot.adapter.ChatAiAdapter
import com.telvivo.copilot.bean.ChatMessage
import com.telvivo.copilot.databinding.AdapterChatAiServerBinding
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import com.telvivo.vip.VipCentre

/** The chat screen as a logged-in user reaches it, and what it and the backend stand-in hold. */
object Chats {
    /** the app started, logged in as [phone], the Home carousel's role (写作助手) opened with 立即咨询 */
    fun openRole(phone: String = "13800138000"): ActivityController<ChatAiActivity> {
        // The app is launched before logging in, because login runs on its own LoginActivity while
        // this main screen stays up.
        val main = TestApp.launch().get()
        TestApp.login(phone)
        val recommend = main.mViewModel!!.homeFragment!!.mViewModel!!.homeRecommendFrament!!
        // goConsult acts on the carousel's current role, so the tap waits until that role has
        // loaded.
        waitFor("the carousel's role") { recommend.mViewModel?.currentRole != null }
        TestApp.tap(recommend.mDataBinding!!.bottom.goConsult)
        // Robolectric does not start the screen the tap asked for, so the chat is built from the
        // intent the main screen recorded.
        return Robolectric.buildActivity(ChatAiActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    /** [openRole], [question] sent and answered */
    fun answered(question: String, phone: String = "13800138000"): ChatAiActivity {
        val chat = openRole(phone).get()
        type(chat, question)
        waitForAnswer(chat)
        return chat
    }

    fun items(chat: ChatAiActivity): ArrayList<ChatMessage> = chat.mViewModel!!.adapter!!.data

    fun row(chat: ChatAiActivity, position: Int): ViewBinding =
        (chat.mDataBinding!!.recyclerView.let { it.getChildViewHolder(VipCentre.row(it, position)) } as ChatAiAdapter.ViewHolder).getMBinding()

    /**
     * The cast holds only while the last item is an answer row; it throws if the user's own
     * message is last.
     */
    fun lastAnswer(chat: ChatAiActivity) = row(chat, items(chat).lastIndex) as AdapterChatAiServerBinding

    /** types [text] and sends it */
    fun type(chat: ChatAiActivity, text: String) {
        chat.mDataBinding!!.chatBotton.etInput.setText(text)
        chat.mDataBinding!!.chatBotton.send.performClick()
    }

    /** waits until the last answer is complete and shown with its like/copy row */
    fun waitForAnswer(chat: ChatAiActivity) {
        waitFor("the answer") {
            val last = items(chat).last()
            // Role 2 marks an answer (role 1 is the user's own message). The answer counts as
            // finished only when the reply flag is set, the markdown view shows the whole stored
            // text and the like/copy row is visible.
            chat.mViewModel!!.isReply && last.role == 2 && !last.content.isNullOrEmpty()
                    && lastAnswer(chat).markdown.markdownString == last.content && lastAnswer(chat).llZan.visibility == View.VISIBLE
        }
    }

    /** the chat's messages as the stand-in keeps them, read through the app's own API */
    fun stored(chatId: Int, roleId: Int = 1): List<JsonObject> =
        HttpUtil.getInstance().getService().clickChatHistory(
            mapOf("page" to 1, "per_page" to 15, "where[ai_prompt_template_id]" to roleId, "where[ai_chat_id]" to chatId)
        ).execute().body()!!.getAsJsonObject("list").getAsJsonArray("data").map { it.asJsonObject }

    /** taps the view [id] inside row [position] of a list */
    fun tap(list: RecyclerView, position: Int, id: Int) = TestApp.tap(VipCentre.row(list, position).findViewById(id))

    /** the inner list of row [position] of a grouped list (a day of the history, a group of quick questions) */
    fun group(list: RecyclerView, position: Int): RecyclerView = VipCentre.row(list, position).findViewById(R.id.recyclerView)

    /**
     * This throws when nothing has been copied, because the primary clip is then null.
     */
    fun clipboard(context: Context): String =
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
}
