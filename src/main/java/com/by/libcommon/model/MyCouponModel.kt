/*
 * View model for a coupon screen. It fills a ViewPager with three coupon-list fragments and gives
 * each tab a styled TextView that swaps between a highlighted and a plain look. It also shows a
 * reusable bottom popup where the user enters a redemption code and sends it to the server. setUi
 * must run first, because it stores the Activity and binding that every later method reads through
 * `!!` or safe calls. A successful redemption dismisses the popup and reloads only the first
 * fragment, through the reference kept in myCouponFrament1.
 */
package com.by.libcommon.model

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.by.libcommon.R
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.base.MyPagerAdapter
import com.by.libcommon.databinding.ActCouponBinding
import com.by.libcommon.fragment.MyCouponFrament
import com.by.libcommon.utils.CheckUtils
import com.by.libcommon.utils.ZToast
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.util.XPopupUtils

import java.net.HttpURLConnection

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyCouponModel : BaseViewModel() {

    /**
     * Tab titles, kept in step with mFragment: the title at index i labels the fragment at index
     * i, and addTabView reads it by that index.
     */
    private var titils = ArrayList<String>()
    private val mFragment = ArrayList<Fragment>()
    var mContext: Activity? = null
    var type = 0
    var mDataBinding: ActCouponBinding? = null
    /**
     * Built once on the first showRedemption call and then reused. The popup is built with
     * isDestroyOnDismiss(false), so the views found in its onCreate stay valid between shows.
     */
    var redemptionView: BottomPopupView? = null
    var redemptionPopup: BasePopupView? = null
    /**
     * Both views are filled in by RedemptionPopup.onCreate and stay null until the popup has been
     * created.
     */
    var etCode: EditText? = null
    var sumbint: TextView? = null
    /**
     * Set to true after a redemption returns HTTP 200 and never reset in this class.
     */
    var exchange: Boolean = false
    /**
     * Holds the first tab's fragment so a successful redemption can call loadNew on it.
     */
    var myCouponFrament1: MyCouponFrament? = null
    fun setUi(
        mActivity: Activity, mDataBind: ActCouponBinding?, fm: FragmentManager,
        type: Int,
        activityId: Int = -1,
        positity: Int = -1,

        couponId: Int = -1
    ) {
        type?.let {
            this.type = type
        }
        this.mContext = mActivity
        mDataBinding = mDataBind
        titils.add("待使用")
        titils.add("已使用")
        titils.add("已失效")

        var index = 0
        for (item in titils) {
            // Only the first fragment gets the caller's activityId, positity and couponId; the
            // other two get -1 for all three.
            if (index == 0) {

                var frament = MyCouponFrament(index, type, activityId, positity, couponId)
                myCouponFrament1 = frament
                mFragment.add(frament)
            } else {
                mFragment.add(
                    MyCouponFrament(
                        index,
                        type,
                        -1,
                        -1,
                        -1
                    )
                )
            }

            index++
        }
        val adapter = MyPagerAdapter(fm, titils, mFragment)
        mDataBind?.viewPager?.adapter = adapter

        // Tabs are created here from the adapter titles, so addTabView must run after this line.
        // Before it, getTabAt returns null and the `tabAt!!` in addTabView would throw.
        mDataBind?.tabLayout?.setupWithViewPager(mDataBind?.viewPager)

        var i = 0
        titils.forEach {
            addTabView(mDataBind?.tabLayout, i)
            i++
        }

        // The listener only reacts to selection changes, so it never styles the starting tab;
        // addTabView styles index 0 as selected to cover that case.
        mDataBind?.tabLayout?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val customView = tab.customView as TextView?
                customView?.setTypeface(Typeface.DEFAULT_BOLD)
                customView?.setTextColor(ContextCompat.getColor(mContext!!, R.color.f2ca79))
                customView?.setBackgroundResource(R.drawable.button_write_kuang_yellow_8)
                customView?.text = tab.text
                tab.customView = customView

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView = tab.customView as TextView?
                customView?.setTypeface(Typeface.DEFAULT)
                customView?.setTextColor(ContextCompat.getColor(mContext!!, R.color.A4B4C4D))
                customView?.setBackgroundResource(R.drawable.button_f0f0f0_8)
                customView?.text = tab.text
                tab.customView = customView
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }


        })
    }

    /**
     * Type 0 leaves tvDetermine as it is; any other type made visible by setUi shows it.
     */
    fun setShowDetermine() {
        if (type != 0) {
            mDataBinding?.tvDetermine?.visibility = View.VISIBLE

        }
    }
    //添加自定义的tablayout
    fun addTabView(layout: TabLayout?, i: Int) {
        var tabAt = layout?.getTabAt(i)
        val view = TextView(mContext)
        view.text = titils.get(i)
        view.setGravity(Gravity.CENTER)
        // getDimension returns pixels as a Float, and toInt truncates them. For example, 42.5
        // becomes 42.
        view.setPadding(

            mContext?.resources?.getDimension(R.dimen.dp_16)!!.toInt(),
            mContext?.resources?.getDimension(R.dimen.dp_4)!!.toInt(),
            mContext?.resources?.getDimension(R.dimen.dp_16)!!.toInt(),
            mContext?.resources?.getDimension(R.dimen.dp_4)!!.toInt()
        )
        tabAt?.setCustomView(view)

        // Index 0 gets the same bold, yellow-framed style that onTabSelected applies, and the
        // other tabs get the onTabUnselected style.
        if (i == 0) {
            view.setTextColor(
                ContextCompat.getColor(
                    mContext!!,
                    R.color.f2ca79
                )
            )
            view.setTypeface(Typeface.DEFAULT_BOLD)
            view.setBackgroundResource(R.drawable.button_write_kuang_yellow_8)
        } else {
            view.setTextColor(ContextCompat.getColor(mContext!!, R.color.A4B4C4D))
            view.setTypeface(Typeface.DEFAULT)
            view.setBackgroundResource(R.drawable.button_f0f0f0_8)
        }
        // This replaces the title set above with the tab's own text, which comes from the
        // adapter's titles.
        view.text = tabAt!!.text
        tabAt.customView = view
    }

    fun showRedemption() {
        // Returns without showing anything when CheckUtils.activityCheck() is true.
        if (CheckUtils.activityCheck()) return
        if (redemptionView == null) {
            redemptionView = RedemptionPopup(mContext!!)
        }

        // Clears the code left over from an earlier show. On the first call etCode is still null,
        // so this and the next line do nothing.
        etCode?.setText("")
        sumbint?.isEnabled = false
        redemptionPopup = XPopup.Builder(mContext)
            .autoOpenSoftInput(true)
            .autoFocusEditText(true)
            .isDestroyOnDismiss(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView) {

                }

                override fun onDismiss(popupView: BasePopupView) {

                }
            }).asCustom(redemptionView).show()
        // The submit handler trims the typed code before sending it. For example, " AB12 " is sent
        // as "AB12".
        sumbint?.setOnClickListener {
            var code = etCode?.text?.trim()
            startRedemption(code.toString())
        }
    }

    /**
     * 开始兑换
     */
    fun startRedemption(code: String) {
        // The first lambda does the request. The second lambda receives anything thrown there and
        // passes it to showError.
        launch(
            {
                // The call returns early when isNet() is true. setNet(true) is set before the
                // request and cleared again at the start of onResponse.
                if (isNet()) return@launch
                setNet(true)
                showLoading()
                val map = HashMap<String, Any>()
                map?.set("code", code)
                httpUtil().exchangeCoupon(map)
                    .enqueue(object : Callback<JsonObject> {
                        override fun onResponse(
                            call: Call<JsonObject>,
                            response: Response<JsonObject>
                        ) {
                            try {
                                dismissLoading()
                                setNet(false)
                                // Only HTTP 200 counts as success. Any other status passes the
                                // code and the error body text to toEEor.
                                if (HttpURLConnection.HTTP_OK == response.code()) {
                                    exchange = true
                                    ZToast.showToastLong(mContext!!, "兑换成功")
                                    redemptionPopup?.dismiss()
                                    myCouponFrament1?.loadNew()
                                } else {
                                    toEEor(response.code(), response?.errorBody()?.string())
                                }
                            } catch (e: Exception) {
                                showError(e)
                            }
                        }

                        // This path only reports the error through showError.
                        override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                            showError(t)
                        }
                    })
            },
            {
                showError(it)
            }

        )
    }

    /**
     * It is an inner class so that it can set etCode, sumbint and redemptionPopup on the enclosing
     * view model.
     */
    inner class RedemptionPopup(context: Context) : BottomPopupView(context) {

        override fun getMaxHeight(): Int {
            // The popup is capped at 85% of the screen height. For example, a 2000 px screen gives
            // 1700.
            return (XPopupUtils.getScreenHeight(context) * 0.85f).toInt()
        }

        override fun getImplLayoutId(): Int {
            return R.layout.dialog_redemption
        }

        override fun onCreate() {
            super.onCreate()
            val view = findViewById<View>(R.id.close)
            view.setOnClickListener {
                redemptionPopup?.dismiss()
            }
            etCode = findViewById<TextView>(R.id.et_input_code) as EditText?
            sumbint = findViewById<TextView>(R.id.tv_redemption)

            etCode?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                    var code = etCode?.text?.trim()

                    // After trimming, a blank input such as "   " disables the submit view and
                    // greys its text. Any other character enables it and turns the text white.
                    if (code!!.toString().length < 1) {
                        sumbint?.isEnabled = false
                        sumbint?.setTextColor(
                            ContextCompat.getColor(
                                mContext!!,
                                R.color.b1b2b2
                            )
                        )
                    } else {
                        sumbint?.isEnabled = true
                        sumbint?.setTextColor(
                            ContextCompat.getColor(
                                mContext!!,
                                R.color.white
                            )
                        )
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
        }

    }
}
