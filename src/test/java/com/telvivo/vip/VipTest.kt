/*
 * Robolectric tests of the VIP centre, each run against the in-process backend that setUp points
 * the app at. Every test starts from VipCentre.open, which brings the lapsed member through the
 * chat gate, then works the pay sheet, the order list or the comparison page and checks both the
 * screens and the backend's stored orders and member. No test lets the app's own pay flow mark an
 * order paid: the third test calls backend.paid itself and shows that membership follows the
 * server's order status.
 */
package com.telvivo.vip

import android.view.View
import backend.BackendServer.TIME
import com.alipay.sdk.app.PayTask
import com.by.libcommon.activity.WebViewActivity
import com.by.libcommon.bean.user.User
import com.by.libcommon.room.CacheManager
import com.telvivo.copilot.TestApp
import com.telvivo.copilot.TestApp.backend
import com.telvivo.copilot.TestApp.tap
import com.telvivo.copilot.TestApp.waitFor
import com.telvivo.vip.VipCentre.openSheet
import com.telvivo.vip.VipCentre.row
import com.telvivo.vip.VipCentre.sheetText
import com.telvivo.copilot.TestApp.toast
import com.telvivo.vip.activity.EquityComparisonActivity
import com.telvivo.vip.activity.VipOrderActy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit

@RunWith(RobolectricTestRunner::class)
class VipTest {
    @Before
    fun setUp() {
        TestApp.pointAtBackend()
    }

    @Test
    fun buyingWithACouponLowersThePriceAndEndsUnpaidWithTheUserNotVip() {
        val vip = VipCentre.open()
        // The two products come in the order the backend's vips list gives them, and the price
        // adapter is already filled once open returns.
        assertEquals(listOf("月度会员", "年度会员"), vip.mViewModel!!.priceAdapter!!.data.map { it.name })
        waitFor("the benefits") { vip.mViewModel!!.roleAdapter!!.data.size == 2 }
        tap(vip.mDataBinding!!.goXieyi)
        // Robolectric records started intents without starting them, so the agreement link is read
        // from the recorded intent's url extra.
        assertEquals(backend.root() + "agreement/member", shadowOf(vip).nextStartedActivity.getStringExtra("url"))

        openSheet(vip)
        // The sheet opens on the first product with a coupon applied: 30 less 10 gives the 20 on
        // the pay button, which is the backend's trial price.
        assertEquals(listOf("月度会员", "¥30", "-￥10.00", "确认并支付 ¥20"), sheetText(vip))
        assertEquals("支付宝支付", vip.mViewModel!!.tvPayText!!.text.toString())
        tap(vip.mViewModel!!.tv_pay!!)
        // PayTask.resultStatus is 6001 here, Alipay's user-cancelled status, so the pay ends in
        // this toast.
        waitFor("the payment's end") { toast() == "用户已取消支付！" }
        val order = backend.orders(backend.account(VipCentre.phone)!!).single()
        // The order exists, so the backend accepted 20.00 as matching its own price, but the order
        // stays unpaid with pay_status 0.
        assertEquals(listOf("20.00", 0), listOf(order.get("pay").asString, order.get("pay_status").asInt))
        // The cached user still has the seed's lapsed end, so a cancelled pay does not extend
        // membership.
        assertEquals(VipCentre.expiredAt, (CacheManager.getCache("user") as User).member!!.expired_at)

        tap(vip.mDataBinding!!.titelLayout.rightView)
        val orders = Robolectric.buildActivity(VipOrderActy::class.java, shadowOf(vip).nextStartedActivity).setup().get()
        waitFor("the order list") { orders.adapter?.data?.size == 1 }
        val row = row(orders.mRecyclerView, 0)
        // The validity reads - because an unpaid order has no member_expired_at.
        assertEquals(listOf("会员类型：月度会员", "实付金额：¥20", "有效期至：-"),
            listOf(R.id.tv_type, R.id.tv_pay_money, R.id.tv_validity).map { row.findViewById<android.widget.TextView>(it).text.toString() })
    }

    @Test
    fun anotherProductShowsItsOwnPriceOnTheSheet() {
        val vip = VipCentre.open()
        openSheet(vip)
        vip.mViewModel!!.dialog!!.dismiss()
        // Tapping the second product's row selects it, so the reopened sheet shows 198 less the
        // same 10 coupon, which is 188.
        tap(row(vip.mDataBinding!!.recyclerView, 1).findViewById<View>(R.id.zong))
        openSheet(vip)
        assertEquals(listOf("年度会员", "¥198", "-￥10.00", "确认并支付 ¥188"), sheetText(vip))
    }

    @Test
    fun membershipFollowsTheServersOrderStatusNotTheSdksAnswer() {
        val vip = VipCentre.open()
        // Whole days from the seed's end to now, truncated, as the header is expected to count
        // them.
        val days = ChronoUnit.DAYS.between(LocalDateTime.parse(VipCentre.expiredAt, TIME), LocalDateTime.now())
        val header = listOf("已过期，开通可重拾 20+ 权益", "已放弃权益 $days 天")
        assertEquals(header, listOf(vip.mDataBinding!!.tvSublne.text.toString(), vip.mDataBinding!!.tvYu.text.toString()))
        openSheet(vip)
        // 9000 is Alipay's success status; the finally puts back 6001 so the static value does not
        // leak into other tests even if the wait fails.
        PayTask.resultStatus = "9000"
        try {
            tap(vip.mViewModel!!.tv_pay!!)
            // Despite the SDK's success, the app asks the server, whose order still has pay_status
            // 0, and toasts 未支付.
            waitFor("the order's status") { toast() == "未支付" }
        } finally {
            PayTask.resultStatus = "6001"
        }
        assertEquals(header, listOf(vip.mDataBinding!!.tvSublne.text.toString(), vip.mDataBinding!!.tvYu.text.toString()))
        assertEquals(VipCentre.expiredAt, backend.account(VipCentre.phone)!!.getAsJsonObject("member").get("expired_at").asString)

        val order = backend.orders(backend.account(VipCentre.phone)!!).single()
        // paid sets pay_status 1 and, since the seed's end lies in the past, counts the product's
        // days from now.
        backend.paid(order.get("id").asInt)
        // The wait below relies on this new launch and My tab tap to bring the paid end into the
        // cached user.
        tap(TestApp.launch().get().findViewById<View>(com.telvivo.copilot.R.id.ll_my))
        val paidUntil = backend.orders(backend.account(VipCentre.phone)!!).single().get("member_expired_at").asString
        waitFor("the user's paid membership") { (CacheManager.getCache("user") as User).member?.expired_at == paidUntil }
        // the month runs from the payment, not from the lapsed end
        assertTrue(Duration.between(LocalDateTime.now().plusDays(30), LocalDateTime.parse(paidUntil, TIME)).abs() < Duration.ofMinutes(1))
    }

    @Test
    fun comparisonListsTheBenefits() {
        val vip = VipCentre.open()
        tap(vip.mDataBinding!!.tvQuanyi)
        val comparison = Robolectric.buildActivity(EquityComparisonActivity::class.java, shadowOf(vip).nextStartedActivity).setup().get()
        waitFor("the benefits") { comparison.mViewModel!!.adapter!!.data.size == 2 }
        assertEquals(listOf("AI 对话", "专属角色"), comparison.mViewModel!!.adapter!!.data.map { it.name })
        val row = row(comparison.mDataBinding!!.recyclerView, 1)
        // In the second benefit's row, members get 20次/天 and others get -.
        assertEquals(listOf("20次/天", "-"), listOf(R.id.tv_vip_time, R.id.tv_normal_time).map { row.findViewById<android.widget.TextView>(it).text.toString() })
    }
}
