package com.telvivo.vip

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.by.libcommon.utils.SPUtils
import com.telvivo.copilot.Screens
import com.telvivo.copilot.TestApp
import com.telvivo.copilot.TestApp.backend
import com.telvivo.copilot.TestApp.tap
import com.telvivo.copilot.TestApp.waitFor
import com.telvivo.vip.activity.VipActivity
import org.robolectric.Shadows.shadowOf

/**
 * The VIP centre as the app opens it: the chat gate of a VIP-only role sends a member whose membership has ended there.
 * The seed's lapsed member (seed.json's lapsed_member) logs in and taps 健身教练's 立即咨询 on Home.
 */
object VipCentre {
    /**
     * Read from the backend's seed on each access, so these values describe the lapsed account the
     * server created at start.
     */
    private val lapsed get() = backend.seed().getAsJsonObject("lapsed_member")
    val phone: String get() = lapsed.get("mobile_phone").asString
    val expiredAt: String get() = lapsed.getAsJsonObject("member").get("expired_at").asString

    /** logs the lapsed member in, starts the app and opens the VIP centre through the gate */
    fun open(): VipActivity {
        SPUtils.putBoolean("isFiisrt", true)
        TestApp.login(phone)
        val main = TestApp.launch().get()
        waitFor("the Home tab's roles") { Screens.roles(main).isNotEmpty() }
        // Position 2 is the role named in the class comment; for this member its gate starts an
        // activity instead of opening the chat.
        Screens.consult(main, 2)
        waitFor("the gate's screen") { shadowOf(main).peekNextStartedActivity() != null }
        val vip = TestApp.next(main, VipActivity::class.java).get()
        // Both products and the pay methods must be loaded before openSheet and sheetText can read
        // them.
        waitFor("the products and pay methods") { vip.mViewModel!!.priceAdapter!!.data.size == 2 && vip.mViewModel!!.payList.isNotEmpty() }
        return vip
    }

    /** taps the pay button and waits for the pay sheet with its trial price */
    fun openSheet(vip: VipActivity) {
        tap(vip.mDataBinding!!.tvSubmit)
        waitFor("the pay sheet") { vip.mViewModel!!.dialog?.isShow == true }
    }

    /** the row of a list at [position], scrolled into view */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        // scrollToPosition only asks for a layout, so the holder can be null until a layout pass
        // has run.
        waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Order: product name, price, coupon discount, pay button. The tests' expected lists follow
     * this order.
     */
    fun sheetText(vip: VipActivity) = vip.mViewModel!!.let { listOf(it.tvName, it.tvPrice, it.tvCoupon, it.tv_pay).map { view -> view!!.text.toString() } }
}
