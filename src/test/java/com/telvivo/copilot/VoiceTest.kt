/*
 * Tests voice input in a role's chat. One test covers a recognised sentence, sent as a voice
 * message whose recording reaches the server. The other covers a refused record permission, or a
 * recognizer that heard nothing: then nothing is sent and a toast explains why. record taps the
 * voice button and waits for a fresh recording dialog, and send presses that dialog's img_start
 * button. A sentence passed to QCloudOneSentenceRecognizer.say between them comes back as the
 * message text. Each test opens the chat logged in with its own phone number.
 */
package com.telvivo.copilot

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.by.libcommon.utils.SPUtils
import com.telvivo.copilot.Chats.items
import com.telvivo.copilot.Chats.row
import com.telvivo.copilot.Chats.stored
import com.telvivo.copilot.Chats.waitForAnswer
import com.telvivo.copilot.TestApp.latestDialog
import com.telvivo.copilot.TestApp.tap
import com.telvivo.copilot.TestApp.toast
import com.telvivo.copilot.TestApp.waitFor
import com.telvivo.copilot.activity.ChatAiActivity
import com.telvivo.copilot.databinding.AdapterChatAiMyBinding
import com.telvivo.copilot.model.Recognize
import com.tencent.cloud.qcloudasrsdk.onesentence.QCloudOneSentenceRecognizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VoiceTest {
    @Before
    fun setUp() {
        TestApp.pointAtBackend()
        SPUtils.putBoolean("isFiisrt", true)
    }


    /** the voice button, then the recording dialog as it shows */
    private fun record(chat: ChatAiActivity) {
        // The countdown of any earlier recording is kept, so the wait below can tell a fresh one
        // from an old one.
        val earlier = Recognize.getInstance().countDownTimer
        tap(chat.mDataBinding!!.chatBotton.voiceZong)
        waitFor("the recording") { Recognize.getInstance().recordDialog?.isShowing == true && Recognize.getInstance().countDownTimer !== earlier }
        // Three seconds of looper time pass while recording, which lets the stored duration reach
        // the 2000 ms checked below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    private fun send() = latestDialog()!!.findViewById<View>(R.id.img_start).performClick()

    @Test
    fun aSpokenSentenceIsSentAsAVoiceMessageWithItsRecordingStored() {
        val chat = Chats.openRole("13800138801").get()
        shadowOf(chat.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        record(chat)
        QCloudOneSentenceRecognizer.say("今天适合写什么")
        send()
        waitForAnswer(chat)
        // The user's own message is the last item with role 1, while answers are role 2.
        val mine = items(chat).indexOfLast { it.role == 1 }
        assertEquals("今天适合写什么", items(chat)[mine].content)
        assertEquals(View.VISIBLE, (row(chat, mine) as AdapterChatAiMyBinding).vocieView.visibility)
        // The upload finishes after the answer, so the stored message is polled until it carries
        // read_url.
        waitFor("the recording on the server") { stored(items(chat)[mine].ai_chat_id)[0].has("read_url") }
        val message = stored(items(chat)[mine].ai_chat_id)[0]
        assertEquals(Recognize.getInstance().vocieLength, message["duration"].asLong)
        assertTrue(message["duration"].asLong >= 2000)
        // The downloaded recording must have the same byte count as the local audio file.
        assertEquals(File(Recognize.getInstance().audioPath!!).length().toInt(), URL(message["read_url"].asString).readBytes().size)
    }

    @Test
    fun nothingIsSentWithoutThePermissionOrWhenNothingWasSaid() {
        val chat = Chats.openRole("13800138802").get()
        tap(chat.mDataBinding!!.chatBotton.voiceZong)
        waitFor("the permission request") { chat.supportFragmentManager.findFragmentByTag("XXPermissions") != null }
        val ask = chat.supportFragmentManager.findFragmentByTag("XXPermissions")!!
        // The permission fragment is answered with a denial directly, as the system prompt would
        // answer it.
        ask.onRequestPermissionsResult(1024, arrayOf(Manifest.permission.RECORD_AUDIO), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("没有录音权限，无法语音输入", toast())

        shadowOf(chat.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        record(chat)
        send()
        // Nothing was said before send, so the recognizer's empty result ends in a toast, and no
        // user message is added.
        waitFor("the recogniser's answer") { toast() == "没有识别出内容" }
        assertTrue(items(chat).none { it.role == 1 })
    }
}
