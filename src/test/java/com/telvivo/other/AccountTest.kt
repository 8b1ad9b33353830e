package com.telvivo.other

import android.view.View
import android.widget.TextView
import com.by.libcommon.activity.ChangePhoneActivity
import com.by.libcommon.activity.LoginActivity
import com.by.libcommon.utils.LoginOut
import com.by.libcommon.bean.user.User
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.SPUtils
import com.telvivo.copilot.MainActivity
import com.telvivo.copilot.R
import com.telvivo.copilot.TestApp
import com.telvivo.copilot.TestApp.backend
import com.telvivo.copilot.TestApp.waitFor
import com.telvivo.copilot.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    @Before
    fun setUp() {
        TestApp.pointAtBackend()
        SPUtils.putBoolean("isFiisrt", true)
    }

    private fun toast() = (ShadowToast.getLatestToast()?.view as TextView?)?.text?.toString()

    private fun myTab(main: MainActivity) = main.mViewModel!!.myFrament!!.mDataBinding!!.myMin

    private fun openLogin(main: MainActivity): ActivityController<LoginActivity> {
        main.findViewById<View>(R.id.ll_my).performClick()
        waitFor("the My tab") { main.mViewModel!!.myFrament!!.isResumed }
        myTab(main).loginSublit.performClick()
        return Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup()
    }

    @Test
    fun smsLoginRefusesAWrongCodeAndShowsTheUserOnTheMyTab() {
        val launched = TestApp.launch()
        val login = openLogin(launched.get()).get()
        val page = login.mDataBinding!!
        page.etInputPhne.setText("13900001111")
        assertEquals("139 0000 1111", page.etInputPhne.text.toString())
        page.llYinsi.performClick()
        page.getCode.performClick()
        waitFor("the SMS code") { login.mViewModel!!.send }
        page.etInputCode.setText("000000".takeIf { it != backend.smsCode("13900001111") } ?: "111111")
        page.tvLogin.performClick()
        waitFor("the refusal") { toast() == "验证码错误" }
        assertFalse(login.isFinishing)

        page.etInputCode.setText(backend.smsCode("13900001111"))
        page.tvLogin.performClick()
        waitFor("the login") { login.isFinishing }
        assertEquals(LoginActivity.code, shadowOf(login).resultCode)
        launched.pause().resume()
        assertEquals("用户1111", myTab(launched.get()).nickName.text.toString())
        assertEquals(View.GONE, myTab(launched.get()).loginSublit.visibility)
    }

    /** WeChat's part: its app hands the login screen's side the auth code, through WXEntryActivity */
    private fun weChatAnswers(code: String) {
        val resp = SendAuth.Resp().apply { this.code = code; errCode = 0 }
        TestApp.weChatReply(resp)
    }

    @Test
    fun weChatLoginOfANewAccountBindsAPhoneThenABoundOneLogsInAtOnce() {
        val loginScreen = openLogin(TestApp.launch().get())
        val login = loginScreen.get()
        login.mDataBinding!!.llYinsi.performClick()
        login.mDataBinding!!.ffWeixin.performClick()
        weChatAnswers(backend.weChatCode("小王"))
        val bind = Robolectric.buildActivity(ChangePhoneActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        assertEquals("绑定手机号", bind.mDataBinding!!.tvType.text.toString())
        val page = bind.mDataBinding!!
        page.etInputPhne.setText("13900002222")
        page.getCode.performClick()
        waitFor("the SMS code") { bind.mViewModel!!.send }
        page.etInputCode.setText(backend.smsCode("13900002222"))
        page.tvBing.performClick()
        waitFor("the binding") { bind.isFinishing }
        shadowOf(login).receiveResult(shadowOf(login).nextStartedActivityForResult.intent, ChangePhoneActivity.code, shadowOf(bind).resultIntent)
        assertTrue(login.isFinishing)
        assertEquals(LoginActivity.code, shadowOf(login).resultCode)
        assertEquals("小王", SPUtils.getString("wxNickname"))

        loginScreen.destroy()
        LoginOut.clear(false)
        val again = openLogin(TestApp.launch().get()).get()
        again.mDataBinding!!.llYinsi.performClick()
        weChatAnswers(backend.weChatCode("小王"))
        waitFor("the login") { again.isFinishing }
        assertEquals("13900002222", (CacheManager.getCache("user") as User).mobilePhone)
    }
}
