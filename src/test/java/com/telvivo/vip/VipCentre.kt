package com.telvivo.vip

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.SPUtils
import com.telvivo.copilot.TestApp
import com.telvivo.copilot.TestApp.tap
import com.telvivo.copilot.TestApp.waitFor
import com.telvivo.vip.activity.VipActivity
import org.robolectric.Robolectric

/**
 * The VIP centre of a logged-in account that never was a member. The app starts it from the chat gate of a VIP-only role,
 * but only for a member whose membership has ended: the gate lets an account with no member through to the chat. So the
 * centre is started here with the gate's plain intent, after the login and the app's start.
 */
object VipCentre {

    /** logs [phone] in, starts the app and opens the VIP centre */
    fun open(phone: String): VipActivity {
        SPUtils.putBoolean("isFiisrt", true)
        TestApp.login(phone)
        TestApp.launch()
        waitFor("the config") { CacheManager.getCache("config") != null }
        val vip = Robolectric.buildActivity(VipActivity::class.java).setup().get()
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
        waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun sheetText(vip: VipActivity) = vip.mViewModel!!.let { listOf(it.tvName, it.tvPrice, it.tvCoupon, it.tv_pay).map { view -> view!!.text.toString() } }
}
