/*
 * Checks BaseViewModel.toEEor under Robolectric. A JSON error body becomes a toast, using a field
 * message under errors when present and the top-level message otherwise. Code 302 clears the token
 * and cached user, posts an outOtherApp event, and shows a dialog whose confirm button starts
 * LoginActivity. The test subscribes itself to EventBus only around the call, so events holds
 * exactly what toEEor posts.
 */
package com.by.libcommon

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.by.libcommon.activity.LoginActivity
import com.by.libcommon.base.AppGlobalss
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.bean.EventData
import com.by.libcommon.bean.user.User
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.SPUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    private val events = ArrayList<String?>()

    @Subscribe
    fun onEvent(data: EventData) {
        events.add(data.type)
    }

    @Before
    fun setUp() {
        // toEEor and the preference and cache helpers need an application, so it is set before
        // each test.
        AppGlobalss.application = RuntimeEnvironment.getApplication()
    }

    /**
     * Reads the newest toast through its view as a TextView, so the toast must carry such a view.
     */
    private fun toastText() = (ShadowToast.getLatestToast().view as TextView).text.toString()

    @Test
    fun errorBodyShowsTheFieldMessageOrElseTheMessage() {
        BaseViewModel().toEEor(422, """{"message":"The given data was invalid.","errors":{"mobile_phone":["手机号格式不正确"]}}""")
        assertEquals("手机号格式不正确", toastText())

        BaseViewModel().toEEor(429, """{"message":"请求过于频繁"}""")
        assertEquals("请求过于频繁", toastText())
    }

    @Test
    fun loggedInElsewhereLogsOutAndOffersLogin() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The activity is added to AtyContainer, and the test later checks this same activity for
        // the LoginActivity start.
        AtyContainer.getInstance().addActivity(activity)
        SPUtils.putString("token", "t1")
        CacheManager.save("user", User())
        EventBus.getDefault().register(this)
        try {
            BaseViewModel().toEEor(302, null)
        } finally {
            EventBus.getDefault().unregister(this)
        }

        // Logout leaves the token as an empty string and removes the cached user.
        assertEquals("", SPUtils.getString("token"))
        assertNull(CacheManager.getCache("user"))
        assertEquals(listOf<String?>("outOtherApp"), events)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("您的账号已在其他设备登录", dialog.findViewById<TextView>(R.id.hint_titel).text.toString())
        assertEquals("知道了", dialog.findViewById<TextView>(R.id.clear).text.toString())
        // Advancing the main looper by one second lets queued main-thread work run before the
        // confirm button is clicked.
        ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS)
        dialog.findViewById<TextView>(R.id.determine).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
