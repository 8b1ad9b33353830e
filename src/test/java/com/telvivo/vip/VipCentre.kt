package com.telvivo.vip

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.by.libcommon.utils.SPUtils
import com.telvivo.copilot.MainActivity
import com.telvivo.copilot.Screens
import com.telvivo.copilot.TestApp
import com.telvivo.copilot.TestApp.tap
import com.telvivo.copilot.TestApp.waitFor
import com.telvivo.vip.activity.VipActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The VIP centre as a logged-in user whose membership has expired reaches it: the chat gate of a VIP-only role. */
object VipCentre {

    /** logs [phone] in, starts the app and taps the VIP-only role of the Home tab */
    fun open(phone: String): VipActivity {
        SPUtils.putBoolean("isFiisrt", true)
        TestApp.login(phone)
        val main: MainActivity = TestApp.launch().get()
        waitFor("the roles") { Screens.roles(main).isNotEmpty() }
        val recommend = main.mViewModel!!.homeFragment!!.mViewModel!!.homeRecommendFrament!!
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        recommend.mDataBinding!!.viewpager.setCurrentItem(recommend.mViewModel!!.viewpageAdapter!!.selectPositon + 2, false)
        Thread.sleep(250)
        tap(recommend.mDataBinding!!.bottom.goConsult)
        val vip = Robolectric.buildActivity(VipActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor("the products and pay methods") { vip.mViewModel!!.priceAdapter!!.data.size == 2 && vip.mViewModel!!.payList.isNotEmpty() }
        return vip
    }

    /** taps the pay button and waits for the pay sheet with its trial price */
    fun openSheet(vip: VipActivity) {
        Thread.sleep(250)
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
