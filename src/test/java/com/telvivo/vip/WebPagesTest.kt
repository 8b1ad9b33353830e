/*
 * Robolectric tests of the H5 pages the app opens: the VIP and points pages from the My tab, and
 * the answers page of a role on Home. Each test builds the page activity from the intent recorded
 * on the launching activity, takes the WebView out of its frame and calls the bridge registered as
 * jsinterface, as a page would. The tests check that the bridge hands over the stored token, and
 * that a pay started from the page leaves one unpaid order and reports failure back to the page.
 * For the answers page they also check file choosing, a permission toast and saving an image to
 * the album.
 */
package com.telvivo.vip

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import android.webkit.WebView
import com.alibaba.fastjson.JSON
import com.by.libcommon.activity.WebAnswersActivity
import com.by.libcommon.databinding.ActivityWebH5Binding
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.SPUtils
import com.telvivo.copilot.MainActivity
import com.telvivo.copilot.R
import com.telvivo.copilot.TestApp
import com.telvivo.copilot.TestApp.backend
import com.telvivo.copilot.TestApp.tap
import com.telvivo.copilot.TestApp.waitFor
import com.telvivo.copilot.activity.WebPointsActivity
import com.telvivo.copilot.activity.WebVipActivity
import com.telvivo.copilot.fragment.HomeConsultantFrament
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.net.URL

/** The H5 pages: no page script runs under Robolectric, so the test calls the JS bridge as the page would. */
@RunWith(RobolectricTestRunner::class)
class WebPagesTest {
    @Before
    fun setUp() {
        TestApp.pointAtBackend()
        SPUtils.putBoolean("isFiisrt", true)
    }

    /**
     * Logs in, launches and opens the My tab, then waits until its fragment is resumed and the
     * config is cached. It then taps the entry the caller picks from the main activity and returns
     * the intent that tap started.
     */
    private fun myTabOpens(phone: String, entry: (MainActivity) -> View): Intent {
        TestApp.login(phone)
        val main = TestApp.launch().get()
        tap(main.findViewById<View>(R.id.ll_my))
        waitFor("the My tab and the config") { main.mViewModel!!.myFrament!!.isResumed && CacheManager.getCache("config") != null }
        tap(entry(main))
        return shadowOf(main).nextStartedActivity
    }

    /**
     * The page's WebView is taken as the frame's first child, and any other first child fails the
     * cast.
     */
    private fun webView(page: ActivityWebH5Binding) = page.webviewFramentlayout.getChildAt(0) as WebView

    /**
     * Calls the bridge's updatePay with the JSON a page would send for product 1 at 30.00. It then
     * waits for the app to answer the page with appPayCallback(false), because the pay does not
     * succeed.
     */
    private fun payOnThePage(web: WebView, updatePay: (String) -> Unit, phone: String) {
        updatePay("""{"payType":1,"realityPricie":"30.00","vipPriceBeanId":1,"vipType":1}""")
        waitFor("the page's pay callback") { shadowOf(web).lastLoadedUrl == "javascript:appPayCallback(false)" }
        // single fails unless exactly one order exists; its 30.00 is what the backend's price
        // check accepted for product 1 with no coupon.
        val order = backend.orders(backend.account(phone)!!).single()
        assertEquals(listOf("30.00", 0), listOf(order.get("pay").asString, order.get("pay_status").asInt))
    }

    @Test
    fun vipPageGetsTheUsersTokenAndItsPaymentEndsUnpaid() {
        val intent = myTabOpens("13500000001") { it.mViewModel!!.myFrament!!.mDataBinding!!.myMin.goOpen }
        val page = Robolectric.buildActivity(WebVipActivity::class.java, intent).setup().get()
        val web = webView(page.mDataBinding!!)
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(backend.root() + "h5/vip?queryData="))
        // The backend serves each seed page as a bare HTML page whose title comes from the seed,
        // so fetching the loaded URL checks the route.
        assertTrue(URL(shadowOf(web).lastLoadedUrl).readText().contains("<title>会员中心</title>"))
        val bridge = shadowOf(web).getJavascriptInterface("jsinterface") as WebVipActivity.nativeCallJs
        // The token from getAppAuthInfo must be the one the login stored.
        assertEquals(SPUtils.getString("token"), JSON.parseObject(bridge.getAppAuthInfo()).getString("token"))
        payOnThePage(web, bridge::updatePay, "13500000001")
    }

    @Test
    fun pointsPageGetsTheTokenOnlyOnItsOwnOriginAndItsPaymentEndsUnpaid() {
        val intent = myTabOpens("13500000002") { it.mViewModel!!.myFrament!!.mDataBinding!!.myMin.llPoints }
        val page = Robolectric.buildActivity(WebPointsActivity::class.java, intent).setup().get()
        val web = webView(page.mDataBinding!!)
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(backend.root() + "h5/points?queryData="))
        val bridge = shadowOf(web).getJavascriptInterface("jsinterface") as WebPointsActivity.nativeCallJs
        assertEquals(SPUtils.getString("token"), JSON.parseObject(bridge.getAppAuthInfo()).getString("token"))
        payOnThePage(web, bridge::updatePay, "13500000002")
        // Once the WebView is on another origin, getAppAuthInfo answers null, so the token is not
        // handed to foreign pages.
        web.loadUrl("http://example.com/h5/points")
        assertNull(bridge.getAppAuthInfo())
    }

    @Test
    fun answersPageOfARoleChoosesAFileAndSavesAnImageToTheAlbum() {
        TestApp.login("13500000003")
        val main = TestApp.launch().get()
        val home = main.mViewModel!!.homeFragment!!.mViewModel!!
        // There are three categories; the third tab's fragment lists the roles, and the third
        // role's card opens the answers page.
        waitFor("the categories") { home.mDataBinding!!.tabLayout.tabCount == 3 }
        home.mDataBinding!!.tabLayout.getTabAt(2)!!.select()
        val list = home.myPagerAdapter!!.getItem(2) as HomeConsultantFrament
        waitFor("the roles") { list.adapter?.data?.size == 3 }
        tap(VipCentre.row(list.mRecyclerView, 2).findViewById<View>(R.id.zong))
        waitFor("the answers page") { shadowOf(main).peekNextStartedActivity() != null }
        val page = Robolectric.buildActivity(WebAnswersActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val web = webView(page.mDataBinding!!)
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(backend.root() + "h5/answers?queryData="))
        // %22templateId%22%3A42 is the URL-encoded "templateId":42, the chosen role's template id
        // inside queryData.
        assertTrue(shadowOf(web).lastLoadedUrl.contains("%22templateId%22%3A42"))
        val bridge = shadowOf(web).getJavascriptInterface("jsinterface") as WebAnswersActivity.nativeCallJs
        assertEquals(SPUtils.getString("token"), JSON.parseObject(bridge.getAppAuthInfo()).getString("token"))

        // With both storage permissions granted, checkPermission("storage") goes straight to a
        // chooser intent.
        shadowOf(page.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Thread.sleep(250)
        bridge.checkPermission("storage")
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(page).nextStartedActivity.action)
        // The camera check runs on a separate thread and is joined; idling the main looper then
        // lets any toast it posted show before the check.
        Thread { bridge.checkPermission("camera") }.apply { start(); join() }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请填写申请类型", TestApp.toast())

        // A 4×4 PNG is encoded into a data URL as a page would pass it; saving it must insert one
        // row into the external images table with the image/png MIME type.
        val png = ByteArrayOutputStream().also { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        bridge.IBIUSaveImage("data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP))
        val resolver = shadowOf(page.contentResolver)
        waitFor("the saved image") { resolver.insertStatements.isNotEmpty() }
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.insertStatements[0].uri)
        assertEquals("image/png", resolver.insertStatements[0].contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
    }
}
