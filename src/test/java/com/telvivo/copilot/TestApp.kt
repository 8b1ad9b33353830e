package com.telvivo.copilot

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendServer
import com.by.libcommon.activity.LoginActivity
import com.by.libcommon.base.AppGlobalss
import com.by.libcommon.http.RetrofitClient
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.SPUtils
import com.telvivo.copilot.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.a.b
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.greenrobot.eventbus.EventBus
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The app as the launcher starts it, talking to the backend stand-in (a new one for each test, with the seed's accounts). */
object TestApp {
    lateinit var backend: BackendServer
        private set

    /** a new stand-in, and the settings that point the app at it: API base URL and the two IP lookups */
    fun pointAtBackend() {
        if (::backend.isInitialized) backend.stop()
        backend = BackendServer().start()
        SPUtils.putString("baseUrl", backend.apiUrl())
        SPUtils.putString("ipUrl", backend.root())
        SPUtils.putString("ipLocationUrl", backend.root())
        RetrofitClient.getInstance().againInit()
        // a new app: the cache opens anew in its files (the earlier test's database is left to its start task, which may
        // still be reading it: closing it under that thread can deadlock Room), and the screens of an earlier test are
        // not subscribed any more
        CacheManager::class.java.getDeclaredField("database").apply { isAccessible = true }.set(CacheManager, null)
        // With the default instance set to null, EventBus.getDefault() builds a new bus with no
        // subscribers.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** runs the main looper (and a little of its clock) until [done] holds */
    fun waitFor(what: String, done: () -> Boolean) {
        // There is a 20 s wall-clock limit, after which the wait fails and names what it was
        // waiting for.
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Each turn advances the main looper's clock by 10 ms so delayed posts run, then
            // sleeps 5 ms so background threads can deliver results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    /** the launcher activity of the manifest, then the screen it hands over to */
    fun launch(): ActivityController<MainActivity> {
        val app = AppGlobalss.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<android.app.Activity>, launcher).setup().get()
        // The assignment to a non-null Intent fails at once if the launcher screen started
        // nothing.
        val next: Intent = shadowOf(splash).nextStartedActivity
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** the text of the latest toast (the app's ZToast shows its text in a TextView) */
    fun toast() = (ShadowToast.getLatestToast()?.view as TextView?)?.text?.toString()

    /** the screen [from] started, which must be [screen], built and set up as Android would */
    fun <T : Activity> next(from: Activity, screen: Class<T>): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity
        // The started class is checked by name before building, so a wrong screen fails with both
        // names in the message.
        check(screen.name == intent.component!!.className) { "started ${intent.component!!.className}, not ${screen.name}" }
        return Robolectric.buildActivity(screen, intent).setup()
    }

    /** a tap behind the app's 200 ms double-tap guard (CheckUtils.activityCheck) */
    fun tap(view: View) {
        // Waiting 210 ms puts each tap past the 200 ms guard, so it is not dropped as a double
        // tap.
        Thread.sleep(210)
        view.performClick()
    }

    /** WeChat's part of a round trip: its app answers through WXEntryActivity, as it sends a reply to a phone's app */
    fun weChatReply(resp: BaseResp) {
        val content = "weixin://sendresp"
        // These extras repeat what WeChat's app attaches to a reply; the checksum is computed by
        // the SDK's own routine over the same content, SDK version and package.
        val intent = Intent().putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", Build.VERSION.SDK_INT)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", b.a(content, Build.VERSION.SDK_INT, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", resp.type)
        Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
        waitFor("WeChat's reply") { true }
    }

    /** logs in as a user would on the login screen: phone, agreement ticked, the SMS code the stand-in sent, login */
    fun login(phone: String = "13800138000", controller: ActivityController<LoginActivity> = Robolectric.buildActivity(LoginActivity::class.java).setup()): LoginActivity {
        // The default controller builds a fresh login screen; callers pass their own when the app
        // itself opened that screen.
        val screen = controller.get()
        val page = screen.mDataBinding!!
        page.etInputPhne.setText(phone)
        page.llYinsi.performClick()
        page.getCode.performClick()
        waitFor("the SMS code") { screen.mViewModel!!.send }
        page.etInputCode.setText(backend.smsCode(phone))
        page.tvLogin.performClick()
        waitFor("the login") { screen.isFinishing }
        // The finished login screen is destroyed once the login has gone through.
        controller.destroy()
        return screen
    }
}
