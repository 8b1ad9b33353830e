package com.telvivo.copilot

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import backend.BackendServer
import com.by.libcommon.base.AppGlobalss
import com.by.libcommon.http.RetrofitClient
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.SPUtils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The app as the launcher starts it, talking to the backend stand-in (one for the whole test JVM). */
object TestApp {
    val backend: BackendServer by lazy { BackendServer().start() }

    /** the settings that point the app at the stand-in: API base URL and the two IP lookups */
    fun pointAtBackend() {
        SPUtils.putString("baseUrl", backend.apiUrl())
        SPUtils.putString("ipUrl", backend.root())
        SPUtils.putString("ipLocationUrl", backend.root())
        RetrofitClient.getInstance().againInit()
        CacheManager.close()
    }

    /** runs the main looper (and a little of its clock) until [done] holds */
    fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    /** the launcher activity of the manifest, then the screen it hands over to */
    fun launch(): ActivityController<MainActivity> {
        val app = AppGlobalss.getApplication()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<android.app.Activity>, launcher).setup().get()
        val next: Intent = shadowOf(splash).nextStartedActivity
        return Robolectric.buildActivity(MainActivity::class.java, next).setup()
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()
}
