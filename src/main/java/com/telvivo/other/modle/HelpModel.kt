/*
 * Drives the help screen: setUI links four titled tabs to HelpViewPagerFragment pages through a
 * ViewPager, replaces each tab with a styled TextView and reads the cached AppConfig. showServer
 * and callPhone then offer the service hotline from that config. setUI must run before the other
 * methods, since it stores the Activity in mContext and loads appConfig; showServer with no
 * hotline only shows a toast. The hotline dialog is built once and kept in alertDialog, tvPhone is
 * refreshed on each show, and callPhone dismisses the dialog before starting a direct call intent.
 */
package com.telvivo.other.modle

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.telvivo.other.R.layout
import com.telvivo.other.databinding.ActHelpBinding
import com.telvivo.other.fragment.HelpViewPagerFragment
import com.by.libcommon.R
import com.by.libcommon.R.dimen
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.base.MyPagerAdapter
import com.by.libcommon.bean.http.AppConfig
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.CheckUtils
import com.by.libcommon.utils.CommonExtensions
import com.by.libcommon.utils.PermissionUtils
import com.by.libcommon.utils.StatusBar
import com.by.libcommon.utils.ZToast
import com.google.android.material.tabs.TabLayout

class HelpModel : BaseViewModel() {
    var mContext: Activity? = null

    var mDataBinding: ActHelpBinding? = null

    /**
     * Tab titles, cleared and refilled on every setUI call so their order always matches the
     * fragment indices 0 to 3.
     */
    private val titils = ArrayList<String>()
    /**
     * Kept across setUI calls, so a second call reuses the fragments built by the first.
     */
    private val mFragment = ArrayList<Fragment>()

    var appConfig: AppConfig? = null//存储的所有配置信息

    var alertDialog: AlertDialog? = null
    /**
     * Points into the view of the cached dialog, so later showServer calls can update the number
     * text without inflating the layout again.
     */
    var tvPhone: TextView? = null

    fun setUI(helpActivity: Activity, mDataBinding: ActHelpBinding?, manager: FragmentManager) {
        this.mDataBinding = mDataBinding
        mContext = helpActivity

        titils.clear()
        titils.add("猜你想问")
        titils.add("产品功能")
        titils.add("充值支付")
        titils.add("安全隐私")

        // Filled only when empty; each HelpViewPagerFragment gets its tab index, for example 2 for
        // 充值支付.
        if (mFragment.size < 1) {
            for ((i, titil) in titils.withIndex()) {
                mFragment.add(HelpViewPagerFragment(i))
            }
        }


        // If the kept fragment list ever holds a different count than the four titles, setUI shows
        // a toast and returns before any adapter or tab setup.
        if (mFragment.size != titils.size) {
            ZToast.showToast(mContext!!, "eeor")
            return
        }


        // The adapter pairs titles and fragments by index, and setupWithViewPager creates the tabs
        // that addTabView later looks up.
        val adapter = MyPagerAdapter(manager, titils, mFragment)
        //viewpager加载adapter
        mDataBinding?.viewPager?.adapter = adapter
        //TabLayout加载viewpager
        mDataBinding?.tabLayout?.setupWithViewPager(mDataBinding?.viewPager)


        //存储在room中的所有配置数据在加载时回本地读取
        val cache = CacheManager.getCache("config")
        // The unchecked cast throws ClassCastException if the "config" cache holds something other
        // than an AppConfig; a missing entry leaves appConfig as it was.
        if (cache != null) {
            appConfig = cache as AppConfig
        }

        // Runs after setupWithViewPager, because getTabAt only finds tabs once the pager has
        // created them.
        titils.onEachIndexed { index, s ->
            addTabView(titils,mDataBinding?.tabLayout,index)
        }


        // Restyles the custom TextView in place: the selected tab gets the zhu colour, bold text
        // and the framed background, and the unselected tab gets the grey look. Reselection
        // changes nothing.
        mDataBinding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // 获取自定义的选项布局
                var customView = tab!!.getCustomView() as TextView?
                customView?.setTextColor(ContextCompat.getColor(mContext!!, R.color.zhu))
                customView?.typeface = Typeface.DEFAULT_BOLD
                customView?.setBackgroundResource(R.drawable.button_write_kuang_zhu_8)
                customView?.text = tab.text
                tab.setCustomView(customView);
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // 获取自定义的选项布局
                var customView = tab!!.getCustomView() as TextView?
                customView?.setTextColor(ContextCompat.getColor(mContext!!, R.color.A4B4C4D))
                customView?.typeface = Typeface.DEFAULT
                customView?.setBackgroundResource(R.drawable.button_f0f0f0_8)
                customView?.text = tab.text
                tab.setCustomView(customView);

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }
        })

    }

    /**
     * Padding is 16dp horizontal and 4dp vertical, converted from the float pixel size by
     * truncation. Index 0 gets the same style the listener gives a selected tab. The TextView's
     * text is then overwritten with the tab's own text, and tabAt!! throws if no tab exists at i.
     */
    fun addTabView(titils: ArrayList<String>,layout1: TabLayout?, i: Int) {

        val tabAt: TabLayout.Tab? = layout1?.getTabAt(i)

        var textView = TextView(mContext)
        textView.text = titils[i]
        textView.gravity = Gravity.CENTER
        textView.setPadding(mContext?.resources?.getDimension(dimen.dp_16)!!.toInt(), mContext?.resources?.getDimension(dimen.dp_4)!!.toInt(), mContext?.resources?.getDimension(dimen.dp_16)!!.toInt(), mContext?.resources?.getDimension(dimen.dp_4)!!.toInt())
        tabAt?.setCustomView(textView)

            if (i==0){

                textView?.setTextColor(ContextCompat.getColor(mContext!!, R.color.zhu))
                textView?.typeface = Typeface.DEFAULT_BOLD
                textView?.setBackgroundResource(R.drawable.button_write_kuang_zhu_8)
            }else{
                textView?.typeface = Typeface.DEFAULT
                textView?.setTextColor(ContextCompat.getColor(mContext!!, R.color.A4B4C4D))
                textView?.setBackgroundResource(R.drawable.button_f0f0f0_8)
            }

            textView?.text = tabAt!!.text

            tabAt?.setCustomView(textView);
    }

    fun showServer() {
        if (appConfig == null || appConfig?.national_service_hotline.isNullOrEmpty()) {
            ZToast.showToast(mContext!!, "没有获取到客服电话")
            return
        }
        val phone = appConfig?.national_service_hotline
        // The dialog appears only when CheckUtils.activityCheck() returns false, and the confirm
        // button repeats that check on each click.
        if (!CheckUtils.activityCheck()) {
            // Built only on the first call; the phone captured by the confirm listener is the one
            // read on that first call, while later calls only refresh tvPhone.
            if (alertDialog == null) {
                val inflate: View = LayoutInflater.from(mContext).inflate(layout.dialog_server, null)
                alertDialog = AlertDialog.Builder(mContext!!, R.style.Dialog).create()
                alertDialog?.setView(inflate)
                val clear = inflate.findViewById<TextView>(R.id.clear)
                val determine = inflate.findViewById<TextView>(R.id.determine)
                tvPhone = inflate.findViewById<TextView>(com.telvivo.other.R.id.hint_phone)
                determine.setOnClickListener {
                    if (CheckUtils.activityCheck()) {
                        return@setOnClickListener
                    }
                    // Dials at once when CALL_PHONE is already granted; otherwise it requests the
                    // permission and passes callPhone as the follow-up.
                    if (PermissionUtils.checkPermissionsGroup(mContext, arrayOf(Manifest.permission.CALL_PHONE))) {
                        callPhone(phone!!)
                    } else {
                        CommonExtensions.requestPermissions(mContext!!, arrayOf(Manifest.permission.CALL_PHONE), "拨打电话") { callPhone(phone!!) }
                    }
                }

                clear.setOnClickListener {
                    alertDialog?.dismiss()
                }
            }
            tvPhone?.text = "全国服务热线：${phone}"

            alertDialog?.show()
            // Window settings come after show(): 16dp side padding, 24dp bottom padding, full
            // screen width, bottom gravity and the mystyle animation. getWindow()!! throws if
            // alertDialog is null.
            val window = alertDialog?.getWindow()!!
            window?.getDecorView()?.setPadding(mContext!!.resources.getDimension(R.dimen.dp_16).toInt(), 0, mContext!!.resources.getDimension(R.dimen.dp_16).toInt(), mContext!!.resources.getDimension(R.dimen.dp_24).toInt());
            window?.setLayout(StatusBar.getScreenWidth(mContext), WindowManager.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.BOTTOM)
            window?.setWindowAnimations(R.style.mystyle)
        }
    }

    /**
     * Builds an ACTION_CALL intent with a tel: URI, for example tel: followed by the hotline
     * digits, which places the call directly rather than opening the dialer. Nothing is started if
     * mContext is null.
     */
    fun callPhone(phone: String) {
        alertDialog?.dismiss()
        val dialIntent = Intent()
        dialIntent.action = Intent.ACTION_CALL
        val data = Uri.parse("tel:$phone")
        dialIntent.data = data
        mContext?.startActivity(dialIntent)
    }
}
