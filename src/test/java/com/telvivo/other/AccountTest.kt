/*
 * Covers the account screens reached from the My tab and from settings. These are SMS and WeChat
 * login, binding and changing a phone, logging out and the About page's update check. They also
 * include WeChat bind and unbind, account cancellation, profile editing, the privacy page and the
 * personal-information list. Each test checks the screen and the state behind it: the cached user,
 * SPUtils, or the accounts held by the local BackendServer. settings launches the app, logs in
 * with a phone used only by that test and opens SettingActivity. next checks which activity was
 * started and builds it. Results of activities started for a result are delivered by hand with
 * receiveResult.
 */
package com.telvivo.other

import android.Manifest
import android.app.Activity
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import com.by.libcommon.activity.ChangePhoneActivity
import com.by.libcommon.activity.LoginActivity
import com.by.libcommon.activity.WebViewActivity
import com.by.libcommon.utils.CommonUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.telvivo.other.activity.AboutMeActivity
import com.telvivo.other.activity.AboutSettingActivity
import com.telvivo.other.activity.CancellationAboutAct
import com.telvivo.other.activity.CancellationPhoneActivity
import com.telvivo.other.activity.EditInfoActivity
import com.telvivo.other.activity.PrivacyAct
import com.telvivo.other.activity.ProtectioInformationAct
import com.telvivo.other.activity.SettingActivity
import java.io.File
import java.net.URL
import com.by.libcommon.utils.LoginOut
import com.by.libcommon.bean.user.User
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.SPUtils
import com.telvivo.copilot.MainActivity
import com.telvivo.copilot.R
import com.telvivo.copilot.TestApp
import com.telvivo.copilot.TestApp.backend
import com.telvivo.copilot.TestApp.next
import com.telvivo.copilot.TestApp.tap
import com.telvivo.copilot.TestApp.toast
import com.telvivo.copilot.TestApp.waitFor
import com.telvivo.copilot.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Before
    fun setUp() {
        TestApp.pointAtBackend()
        SPUtils.putBoolean("isFiisrt", true)
    }


    /**
     * Read anew on each call, so it reflects the fragment's binding after the My tab has been
     * resumed.
     */
    private fun myTab(main: MainActivity) = main.mViewModel!!.myFrament!!.mDataBinding!!.myMin

    private fun openLogin(main: MainActivity): ActivityController<LoginActivity> {
        main.findViewById<View>(R.id.ll_my).performClick()
        waitFor("the My tab") { main.mViewModel!!.myFrament!!.isResumed }
        // A logged-out tap on the avatar starts the login screen, which next checks and builds.
        tap(myTab(main).llAvatr)
        return next(main, LoginActivity::class.java)
    }

    @Test
    fun smsLoginRefusesAWrongCodeAndShowsTheUserOnTheMyTab() {
        val launched = TestApp.launch()
        val login = openLogin(launched.get()).get()
        val page = login.mDataBinding!!
        page.etInputPhne.setText("13900001111")
        // The phone field formats as it is typed, so 13900001111 reads 139 0000 1111.
        assertEquals("139 0000 1111", page.etInputPhne.text.toString())
        page.llYinsi.performClick()
        page.getCode.performClick()
        waitFor("the SMS code") { login.mViewModel!!.send }
        // Picks a code sure to differ from the one the server sent: 000000, or 111111 if 000000
        // happens to be the real code.
        page.etInputCode.setText("000000".takeIf { it != backend.smsCode("13900001111") } ?: "111111")
        page.tvLogin.performClick()
        waitFor("the refusal") { toast() == "验证码错误" }
        // A wrong code shows a toast and keeps the login screen open.
        assertFalse(login.isFinishing)

        page.etInputCode.setText(backend.smsCode("13900001111"))
        page.tvLogin.performClick()
        waitFor("the login") { login.isFinishing }
        // A successful login finishes the screen with LoginActivity.code as its result code.
        assertEquals(LoginActivity.code, shadowOf(login).resultCode)
        // Pausing and resuming the main screen makes the My tab show the logged-in user, named
        // 用户1111 after the phone's last four digits.
        launched.pause().resume()
        assertEquals("用户1111", myTab(launched.get()).nickName.text.toString())
        assertEquals(View.GONE, myTab(launched.get()).loginSublit.visibility)
    }

    /** WeChat's part: its app hands the login screen's side the auth code, through WXEntryActivity */
    private fun weChatAnswers(code: String) {
        // errCode 0 marks the auth response as successful, with the code the server will look up.
        val resp = SendAuth.Resp().apply { this.code = code; errCode = 0 }
        TestApp.weChatReply(resp)
    }

    @Test
    fun weChatLoginOfANewAccountBindsAPhoneThenABoundOneLogsInAtOnce() {
        val loginScreen = openLogin(TestApp.launch().get())
        val login = loginScreen.get()
        login.mDataBinding!!.llYinsi.performClick()
        login.mDataBinding!!.ffWeixin.performClick()
        // weChatCode yields a code that the server ties to the nickname 小王, an account with no
        // phone yet.
        weChatAnswers(backend.weChatCode("小王"))
        // A WeChat account without a phone is sent to ChangePhoneActivity, set up for binding.
        val bind = Robolectric.buildActivity(ChangePhoneActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        assertEquals("绑定手机号", bind.mDataBinding!!.tvType.text.toString())
        val page = bind.mDataBinding!!
        page.etInputPhne.setText("13900002222")
        page.getCode.performClick()
        waitFor("the SMS code") { bind.mViewModel!!.send }
        page.etInputCode.setText(backend.smsCode("13900002222"))
        page.tvBing.performClick()
        waitFor("the binding") { bind.isFinishing }
        // The bind screen's result is handed to the login screen by hand; with
        // ChangePhoneActivity.code the login finishes with LoginActivity.code and stores the
        // WeChat nickname.
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, ChangePhoneActivity.code, shadowOf(bind).resultIntent)
        assertTrue(login.isFinishing)
        assertEquals(LoginActivity.code, shadowOf(login).resultCode)
        assertEquals("小王", SPUtils.getString("wxNickname"))

        // The first login screen is destroyed and the user cleared, so the second WeChat login
        // starts logged out.
        loginScreen.destroy()
        LoginOut.clear(false)
        val again = openLogin(TestApp.launch().get()).get()
        again.mDataBinding!!.llYinsi.performClick()
        weChatAnswers(backend.weChatCode("小王"))
        // The same nickname now has a bound phone, so login finishes at once without the bind step
        // and the cached user carries 13900002222.
        waitFor("the login") { again.isFinishing }
        assertEquals("13900002222", (CacheManager.getCache("user") as User).mobilePhone)
    }

    private fun dialogButton(id: Int) = TestApp.latestDialog()!!.findViewById<View>(id)

    /** the app started, [phone] logged in, the My tab's settings opened */
    private fun settings(phone: String): SettingActivity {
        val main = TestApp.launch().get()
        TestApp.login(phone)
        main.findViewById<View>(R.id.ll_my).performClick()
        waitFor("the My tab") { main.mViewModel!!.myFrament!!.isResumed }
        tap(main.mViewModel!!.myFrament!!.mDataBinding!!.seting)
        return next(main, SettingActivity::class.java).get()
    }

    @Test
    fun changePhoneMovesTheAccountToTheNewNumber() {
        // The aboutSetting row of settings leads to the account security screen showing the
        // formatted phone.
        val security = next(settings("13900003333").apply { tap(mDataBinding!!.aboutSetting) }, AboutSettingActivity::class.java).get()
        assertEquals("139 0000 3333", security.mDataBinding!!.tvPhone.text.toString())
        tap(security.mDataBinding!!.llPhone)
        val change = next(security, ChangePhoneActivity::class.java).get()
        change.mDataBinding!!.etInputPhne.setText("13900004444")
        change.mDataBinding!!.getCode.performClick()
        waitFor("the SMS code") { change.mViewModel!!.send }
        change.mDataBinding!!.etInputCode.setText(backend.smsCode("13900004444"))
        change.mDataBinding!!.tvBing.performClick()
        waitFor("the change") { change.isFinishing }
        // The change screen's result is delivered with updaPhone, on which the security screen
        // shows the new number.
        shadowOf(security).receiveResult(shadowOf(security).nextStartedActivityForResult.intent, ChangePhoneActivity.updaPhone, null)
        assertEquals("139 0000 4444", security.mDataBinding!!.tvPhone.text.toString())
        assertEquals("13900004444", (CacheManager.getCache("user") as User).mobilePhone)
        // The old number no longer has an account on the server.
        assertEquals(null, backend.account("13900003333"))
    }

    @Test
    fun logOutClearsTheUser() {
        val setting = settings("13900005555")
        setting.mDataBinding!!.tvOut.performClick()
        // determine is the confirm button of the logout dialog; confirming clears the cached user
        // and empties the token.
        dialogButton(com.by.libcommon.R.id.determine).performClick()
        assertEquals(null, CacheManager.getCache("user"))
        assertEquals("", SPUtils.getString("token"))
    }

    @Test
    fun aboutShowsTheVersionAndTheUpdateState() {
        // The seed's latest version is raised to 1.0.1 with an apk_url on the local server, and
        // both are restored in finally.
        val latest = backend.seed().getAsJsonObject("version_info").getAsJsonObject("latest_ver")
        try {
            latest.addProperty("ver_no", "1.0.1")
            latest.addProperty("apk_url", backend.root() + "files/copilot_1.0.1.apk")
            val setting = settings("13900006666")
            // appBean is set once the settings screen's own version check returns, and tvNew then
            // shows.
            waitFor("the version check") { setting.mViewModel!!.appBean != null }
            assertEquals(View.VISIBLE, setting.mDataBinding!!.tvNew.visibility)
            tap(setting.mDataBinding!!.llAbout)
            val about = next(setting, AboutMeActivity::class.java).get()
            // About shows the app's own v1.0.0 next to the offered v1.0.1.
            assertEquals("v1.0.0（发现新版本 v1.0.1）", about.mDataBinding!!.tvVersion.text.toString())
            tap(about.mDataBinding!!.llCheck)
            waitFor("the update dialog") { TestApp.latestDialog()?.findViewById<TextView>(com.by.libcommon.R.id.hint_titel)?.text == "发现新版本" }
            // Storage permissions are granted first, so the download starts without a permission
            // prompt.
            shadowOf(about.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            dialogButton(com.by.libcommon.R.id.determine).performClick()
            dialogButton(com.by.libcommon.R.id.updadown).performClick()
            // The download fails with a toast, and no activity is started after it.
            waitFor("the failed download") { toast() == "下载失败" }
            assertNull(shadowOf(about).nextStartedActivity)
        } finally {
            latest.addProperty("ver_no", "1.0.0")
            latest.addProperty("apk_url", "")
        }
    }

    @Test
    fun bindThenUnbindWeChat() {
        val security = next(settings("13900007777").apply { tap(mDataBinding!!.aboutSetting) }, AboutSettingActivity::class.java).get()
        // An account without WeChat shows 未绑定, and tapping the row starts a WeChat auth answered
        // by weChatAnswers.
        assertEquals("未绑定", security.mDataBinding!!.tvWx.text.toString())
        tap(security.mDataBinding!!.llWx)
        weChatAnswers(backend.weChatCode("小李"))
        waitFor("the binding") { security.mDataBinding!!.tvWx.text == "小李" }
        // Binding adds one entry to the account's ousers on the server, and unbinding after the
        // confirm dialog leaves none.
        assertEquals(1, backend.account("13900007777")!!.getAsJsonArray("ousers").size())
        tap(security.mDataBinding!!.llWx)
        dialogButton(com.by.libcommon.R.id.determine).performClick()
        waitFor("the unbinding") { security.mDataBinding!!.tvWx.text == "未绑定" }
        assertEquals(0, backend.account("13900007777")!!.getAsJsonArray("ousers").size())
    }

    @Test
    fun cancellationRemovesTheAccount() {
        val security = next(settings("13900008888").apply { tap(mDataBinding!!.aboutSetting) }, AboutSettingActivity::class.java).get()
        tap(security.mDataBinding!!.llUnabhout)
        val about = next(security, CancellationAboutAct::class.java).get()
        // gotit starts nothing until the yinsiZong agreement is ticked; the second press goes
        // through TestApp.tap to get past the double-tap guard.
        about.mDataBinding!!.gotit.performClick()
        assertEquals(null, shadowOf(about).nextStartedActivity)
        about.mDataBinding!!.yinsiZong.performClick()
        tap(about.mDataBinding!!.gotit)
        val cancel = next(about, CancellationPhoneActivity::class.java).get()
        // The phone field is filled with the logged-in number, already formatted.
        assertEquals("139 0000 8888", cancel.mDataBinding!!.etInputPhne.text.toString())
        cancel.mDataBinding!!.getCode.performClick()
        waitFor("the SMS code") { cancel.mViewModel!!.send }
        cancel.mDataBinding!!.etInputCode.setText(backend.smsCode("13900008888"))
        cancel.mDataBinding!!.tvCancell.performClick()
        // Confirming the dialog cancels the account; the wait ends when the cached user is gone,
        // and the server no longer holds the number.
        dialogButton(com.by.libcommon.R.id.determine).performClick()
        waitFor("the cancellation") { CacheManager.getCache("user") == null }
        assertEquals(null, backend.account("13900008888"))
    }

    @Test
    fun editProfileSavesNicknameSexBirthdayAndAvatar() {
        val setting = settings("13900009999")
        tap(setting.mDataBinding!!.editInfo)
        val edit = next(setting, EditInfoActivity::class.java).get()
        val model = edit.mViewModel!!
        // A new account has no birthday yet.
        assertEquals("", edit.mDataBinding!!.tvBirthday.text.toString())
        tap(edit.mDataBinding!!.nickSetting)
        // A nickname with @ keeps the confirm button disabled, while a plain one enables it.
        model.et_input_nickname!!.setText("小@明")
        assertFalse(model.confirm!!.isEnabled)
        model.et_input_nickname!!.setText("小明")
        model.confirm!!.performClick()
        // Each wait needs isNet() false as well as the new value in its row, before the server's
        // copy is checked.
        waitFor("the nickname") { !model.isNet() && edit.mDataBinding!!.tvName.text == "小明" }
        assertEquals("小明", backend.account("13900009999")!!.get("name").asString)

        tap(edit.mDataBinding!!.llSex)
        model.sexDialog!!.findViewById<View>(R.id.tv_man).performClick()
        waitFor("the sex") { !model.isNet() && edit.mDataBinding!!.tvSex.text == "男" }

        tap(edit.mDataBinding!!.llBirthday)
        // Only the year is set, to 1990, and month and day keep the picker's values, so the checks
        // compare just the 1990- prefix.
        TestApp.latestDialog()!!.findViewById<NumberPicker>(R.id.year).value = 1990
        TestApp.latestDialog()!!.findViewById<View>(R.id.btnSubmit).performClick()
        waitFor("the birthday") { !model.isNet() && edit.mDataBinding!!.tvBirthday.text.startsWith("1990-") }
        assertTrue(backend.account("13900009999")!!.get("birthday").asString.startsWith("1990-"))

        shadowOf(edit.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(edit.mDataBinding!!.editAvtar)
        // tv_album in the choice dialog of CommonUtils starts the picture picker for a result.
        CommonUtils.getInstance().hualertDialog!!.findViewById<View>(com.by.libcommon.R.id.tv_album).performClick()
        val picked = File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val media = LocalMedia().apply { path = picked.path }
        // The picker's result is handed back by hand, with a three-byte temp file as the chosen
        // image.
        shadowOf(edit).receiveResult(shadowOf(edit).nextStartedActivityForResult.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        waitFor("the avatar") { !model.isNet() && backend.account("13900009999")!!.get("avatar").asString.isNotEmpty() }
        // The avatar URL stored on the server serves the same three bytes, 1, 2 and 3.
        assertTrue(URL(backend.account("13900009999")!!.get("avatar").asString).readBytes().contentEquals(byteArrayOf(1, 2, 3)))

        // A new EditInfoActivity reads the saved profile back with name, sex, IP line and
        // birthday.
        val again = Robolectric.buildActivity(EditInfoActivity::class.java).setup().get().mDataBinding!!
        assertEquals(listOf("小明", "男", "本机"), listOf(again.tvName.text.toString(), again.tvSex.text.toString(), again.tvIp.text.toString()))
        assertTrue(again.tvBirthday.text.startsWith("1990-"))
    }

    @Test
    fun privacyShowsEachPermissionAsGrantedOrNot() {
        // With only CAMERA granted, tvPhoto reads 已开启 while tvLoction stays 未设置.
        shadowOf(TestApp.launch().get().application).grantPermissions(Manifest.permission.CAMERA)
        val privacy = Robolectric.buildActivity(PrivacyAct::class.java).setup().get().mDataBinding!!
        assertEquals("已开启", privacy.tvPhoto.text.toString())
        assertEquals("未设置", privacy.tvLoction.text.toString())
    }

    @Test
    fun personalInformationListOpensAPageWithItsTitle() {
        val setting = settings("13700001111")
        tap(setting.mDataBinding!!.llYinsiHelp)
        val list = next(setting, ProtectioInformationAct::class.java).get()
        // The list first loads its two items, and then its rows must be laid out before the first
        // one can be found.
        waitFor("the list") { list.adapter.itemCount == 2 }
        waitFor("the rows") { list.mRecyclerView.findViewHolderForAdapterPosition(0) != null }
        tap(list.mRecyclerView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.ll_zong))
        val web = next(list, WebViewActivity::class.java).get()
        // The web page takes its title from the tapped row, 个人基本信息.
        assertEquals("个人基本信息", web.mDataBinding!!.titelLayout.titel.text.toString())
    }
}
