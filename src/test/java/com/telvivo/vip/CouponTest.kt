/*
 * Tests the coupon wallet in two ways: reached from the My tab, where it lists coupons by status
 * and redeems codes, and started for a result from the VIP purchase sheet, where the chosen coupon
 * changes the shown price. VipCentre supplies the helpers that open the sheet and read its rows
 * and texts.
 */
package com.telvivo.vip

import android.view.View
import com.by.libcommon.activity.MyCouponActivity
import com.by.libcommon.fragment.MyCouponFrament
import com.by.libcommon.utils.SPUtils
import com.telvivo.copilot.MainActivity
import com.telvivo.copilot.R
import com.telvivo.copilot.TestApp
import com.telvivo.copilot.TestApp.tap
import com.telvivo.copilot.TestApp.waitFor
import com.telvivo.vip.VipCentre.openSheet
import com.telvivo.vip.VipCentre.row
import com.telvivo.vip.VipCentre.sheetText
import com.telvivo.copilot.TestApp.toast
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CouponTest {
    @Before
    fun setUp() {
        TestApp.pointAtBackend()
    }

    /**
     * Returns the coupon names of the wallet page whose index matches the tab, or null while that
     * page or its adapter does not exist yet, so waitFor keeps polling.
     */
    private fun names(wallet: MyCouponActivity, tab: Int) =
        wallet.supportFragmentManager.fragments.filterIsInstance<MyCouponFrament>().firstOrNull { it.index == tab }?.mAdapter?.data?.map { it.name }

    @Test
    fun walletListsCouponsByStatusAndRedeemsACodeOnceFromTheFirstOpenOfTheDialog() {
        SPUtils.putBoolean("isFiisrt", true)
        TestApp.login("13600000001")
        val main: MainActivity = TestApp.launch().get()
        tap(main.findViewById<View>(R.id.ll_my))
        waitFor("the My tab") { main.mViewModel!!.myFrament!!.isResumed }
        tap(main.mViewModel!!.myFrament!!.mDataBinding!!.myMin.llCouponBag)
        // The wallet is built by hand from the intent the My tab recorded.
        val wallet = Robolectric.buildActivity(MyCouponActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor("the usable coupons") { names(wallet, 0)?.size == 2 }
        wallet.mDataBinding!!.tabLayout.getTabAt(2)!!.select()
        waitFor("the expired coupons") { names(wallet, 2) == listOf("体验立减券") }
        wallet.mDataBinding!!.tabLayout.getTabAt(0)!!.select()

        // Each redemption opens the dialog first; the code is then written into the view model's
        // field and its submit view is tapped.
        tap(wallet.mDataBinding!!.tvRedemptionCode)
        val model = wallet.mViewModel!!
        // An unknown code is refused with a toast. The valid code adds a third usable coupon,
        // listed last, and redeeming it a second time is refused with the count still at 3.
        model.etCode!!.setText("NO-SUCH-CODE")
        tap(model.sumbint!!)
        waitFor("the refusal") { toast() == "兑换码不存在" }
        model.etCode!!.setText("BIYOU2025")
        tap(model.sumbint!!)
        waitFor("the new coupon") { names(wallet, 0)?.size == 3 }
        assertEquals("年卡兑换券", names(wallet, 0)!![2])

        tap(wallet.mDataBinding!!.tvRedemptionCode)
        model.etCode!!.setText("BIYOU2025")
        tap(model.sumbint!!)
        waitFor("the refusal") { toast() == "该兑换码已被使用" }
        assertEquals(3, names(wallet, 0)!!.size)
    }

    @Test
    fun couponPickedInSelectModeGoesBackToTheSheetAndThePriceFollows() {
        val vip = VipCentre.open()
        openSheet(vip)
        tap(vip.mViewModel!!.dialogPopup!!.findViewById<View>(R.id.ll_coupon))
        val request = shadowOf(vip).nextStartedActivityForResult
        // Built from the request intent, the wallet runs in select mode, which shows its confirm
        // button.
        val wallet = Robolectric.buildActivity(MyCouponActivity::class.java, request.intent).setup().get()
        waitFor("the coupons for the product") { names(wallet, 0)?.size == 2 && wallet.mDataBinding!!.tvDetermine.visibility == View.VISIBLE }
        tap(row(wallet.mViewModel!!.myCouponFrament1!!.mRecyclerView, 1))
        tap(wallet.mDataBinding!!.tvDetermine)
        // The wallet's result comes back with MyCouponActivity.code as the result code; afterwards
        // the sheet's fourth text holds the price to pay and its third the discount.
        shadowOf(vip).receiveResult(request.intent, MyCouponActivity.code, shadowOf(wallet).resultIntent)
        waitFor("the trial price") { sheetText(vip)[3] == "确认并支付 ¥24" }
        assertEquals("-8折", sheetText(vip)[2])
    }
}
