/*
 * Drives the main screen: it sets up a three-page ViewPager2 of fragments, restyles the bottom tab
 * bar to match the selected page, and shows a first-run agreement dialog. setUi must run before
 * setTabSelected, because setTabSelected reads the binding and Activity that setUi stores. The
 * pager callback registered in setUi calls setTabSelected on each page change. Agreement
 * acceptance is kept in SPUtils under "isFiisrt". On later launches showDilog skips the dialog and
 * goes straight to AfterAgreemen, which starts WebView initialisation.
 */
package com.telvivo.copilot.model

import android.app.Activity
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.content.Intent
import android.graphics.Typeface
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.fastjson.JSON
import com.telvivo.copilot.R
import com.telvivo.copilot.databinding.ActivityMainBinding
import com.telvivo.copilot.fragment.HomeFrament
import com.telvivo.copilot.fragment.MarketingFrament
import com.telvivo.copilot.fragment.MyFrament
import com.telvivo.copilot.fragment.NewHandFrament
import com.by.libcommon.activity.WebViewActivity
import com.by.libcommon.base.AppGlobalss
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.base.MyPagerAdapterAcitty
import com.by.libcommon.bean.DeviceInfo
import com.by.libcommon.utils.CheckUtils
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.utils.StatusBar
import com.by.libcommon.webview.WebViewInitTask
import com.gyf.immersionbar.ImmersionBar

import kotlinx.coroutines.launch

class MainModel : BaseViewModel() {
    /**
     * Null until setUi runs, so every view access below goes through this nullable binding.
     */
    var mDataBinding: ActivityMainBinding? = null
    /**
     * Holds the last page index passed to setTabSelected, which the when-branch there reads.
     */
    var currentItemIndex = 0
    /**
     * The host Activity, which setUi and showDilog both assign; setTabSelected force-unwraps it,
     * so calling that method before either of them throws.
     */
    var mContent: Activity? = null
    var homeFragment: HomeFrament? = null
    var marketingFrament: MarketingFrament? = null
    var newHandFrament: NewHandFrament? = null
    var myFrament: MyFrament? = null
    /**
     * Fragments in pager order. The index in this list is the page position that setTabSelected
     * switches on.
     */
    private val mFragment = ArrayList<Fragment>()

    fun setUi(
        mActivity: Activity,
        mDataBinding: ActivityMainBinding?,
        bundle: Bundle?,
        fragmentActivity: FragmentActivity,
        fm: FragmentManager
    ) {
        this.mDataBinding = mDataBinding
        mContent = mActivity


        // Saves app version, platform and manufacturer-model as JSON in preferences; any exception
        // from this is caught and ignored.
        viewModelScope.launch {
            try {
                var info = DeviceInfo()
                info.appVerison = CommonUtils.getInstance().getVersionName(mContent!!)
                info.osVersion = "android"
                info.deviceName = Build.MANUFACTURER + "-" + Build.MODEL
                SPUtils.putString("deviceInfo", JSON.toJSONString(info))
            } catch (e: Exception) {

            }


        }



        // Each fragment is only created when null, so calling setUi again reuses the existing
        // instances.
        if (homeFragment == null) {
            homeFragment = HomeFrament()
        }
        if (marketingFrament == null) {
            marketingFrament = MarketingFrament()
        }
        if (newHandFrament == null) {
            newHandFrament = NewHandFrament()
        }
        if (myFrament == null) {
            myFrament = MyFrament()
        }

        // The list is only filled when empty, so repeated setUi calls cannot add duplicates. The
        // order is home, new-hand, my, giving positions 0, 1 and 2.
        if (mFragment.size < 1) {
            mFragment.add(homeFragment!!)
            mFragment.add(newHandFrament!!)
            mFragment.add(myFrament!!)
        }
        // With a limit equal to the page count (3), every page stays attached after it is first
        // created.
        mDataBinding?.viewPager?.offscreenPageLimit = mFragment.size
        mDataBinding?.viewPager?.adapter = MyPagerAdapterAcitty(fragmentActivity, mFragment)
        // Swiping is turned off, so pages change only when code sets the current item.
        mDataBinding?.viewPager?.isUserInputEnabled = false
        // Each page selection, including programmatic ones, restyles the tab bar through
        // setTabSelected.
        mDataBinding?.viewPager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setTabSelected(position)
            }
        })


    }

    fun setTabSelected(index: Int) {
        this.currentItemIndex = index

        // Every tab is reset to grey, normal weight and its unselected icon first; the matching
        // branch below then highlights just one tab.
        mDataBinding?.tvHome?.setTextColor(ContextCompat.getColor(mContent!!, R.color.grey3))
        mDataBinding?.tvHome?.setTypeface(null, Typeface.NORMAL)


        mDataBinding?.tvMarketing?.setTextColor(ContextCompat.getColor(mContent!!, R.color.grey3))
        mDataBinding?.tvMarketing?.setTypeface(null, Typeface.NORMAL)


        mDataBinding?.tvNewHand?.setTextColor(ContextCompat.getColor(mContent!!, R.color.grey3))
        mDataBinding?.tvNewHand?.setTypeface(null, Typeface.NORMAL)


        mDataBinding?.tvMy?.setTextColor(ContextCompat.getColor(mContent!!, R.color.grey3))
        mDataBinding?.tvMy?.setTypeface(null, Typeface.NORMAL)


        mDataBinding?.ivHome?.setImageResource(R.drawable.home_no)
        mDataBinding?.ivMarketing?.setImageResource(R.drawable.create_no)
        mDataBinding?.ivNewHand?.setImageResource(R.mipmap.new_hand_un)
        mDataBinding?.ivMy?.setImageResource(R.drawable.my_no)


        // For example, position 1 bolds the new-hand label, tints it with the zhu colour and swaps
        // in its selected icon. An index outside 0 to 2 leaves every tab unselected.
        when (currentItemIndex) {
            0 -> {

                mDataBinding?.ivHome?.setImageResource(R.drawable.home_yes)
                mDataBinding?.tvHome?.setTypeface(null, Typeface.BOLD)
                mDataBinding!!.tvHome.setTextColor(ContextCompat.getColor(mContent!!, R.color.zhu))
                // Pages 0 and 1 apply the same system-window fitting colour; page 2 hands this job
                // to the my fragment instead.
                ImmersionBar.with(mContent!!).fitsSystemWindows(true, R.color.f7f7f7).init()

            }
            1 -> {
                ImmersionBar.with(mContent!!).fitsSystemWindows(true, R.color.f7f7f7).init()
                mDataBinding?.ivNewHand?.setImageResource(R.mipmap.new_hand_yes)
                mDataBinding?.tvNewHand?.setTypeface(null, Typeface.BOLD)
                mDataBinding!!.tvNewHand.setTextColor(ContextCompat.getColor(mContent!!, R.color.zhu))
            }
            2 -> {

                myFrament?.setfitsSystemWindows()
                mDataBinding?.ivMy?.setImageResource(R.drawable.my_yes)
                mDataBinding?.tvMy?.setTypeface(null, Typeface.BOLD)
                mDataBinding!!.tvMy.setTextColor(ContextCompat.getColor(mContent!!, R.color.zhu))
            }

        }
    }

    /**
     * Shows the agreement dialog only while the "isFiisrt" flag is false; otherwise it continues
     * straight to AfterAgreemen with false.
     */
    fun showDilog(mActivity: Activity) {
        mContent = mActivity

        if (SPUtils.getBoolean("isFiisrt")) {

            AfterAgreemen(mActivity, false)
            return
        }

        var mDialog = AlertDialog.Builder(mActivity, R.style.Dialog).create()
        var rootView: View =
            LayoutInflater.from(mActivity).inflate(R.layout.dialog_agreement, null)

        var tv_quxiao: TextView = rootView.findViewById(R.id.tv_quxiao)
        var tv_queding: TextView = rootView.findViewById(R.id.tv_queding)
        var tv_concent: TextView = rootView.findViewById(R.id.tv_concent)


        //高亮显示
        val style = SpannableStringBuilder()
        style.append(" 请你务必审慎阅读井充分理解应用许可协议和隐私政策各条款，包括但不限于用户注意事项、用户行为规范以及为了服务而收集、使用、存储和共享你的个人信息的情况等；\n  其他包含的个人信息隐私及第三方SDK使用场景、目的、方式：详见《个人信息第三方清单》;\n  详细信息你可阅读《用户协议》、《隐私政策》了解。如你同意，请点击下方按钮开始接受我们的服务。")

        //设置可点击
        tv_concent.movementMethod = LinkMovementMethod.getInstance();
        // A transparent highlight hides the press colour that LinkMovementMethod would draw behind
        // a tapped span.
        tv_concent.highlightColor = ContextCompat.getColor(mActivity, R.color.transparent)

        // The span covers the 11 characters of the bracketed list title. That title must appear in
        // the text above, because indexOf returns -1 when it does not.
        var start = style.toString()
            .indexOf("《个人信息第三方清单》")
        val thirdListener = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The web page opens only when CheckUtils.activityCheck returns false.
                if (!CheckUtils.activityCheck()) {
                    val intent = Intent(mActivity, WebViewActivity::class.java)
                    intent.putExtra("title", "个人信息第三方清单")
                    intent.putExtra("url", "https://api.app.example/open/agreement?key=thirdparty_sharinglist")
                    mActivity.startActivity(intent)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(mActivity, R.color.color_theme)
                ds.typeface = Typeface.DEFAULT_BOLD
            }
        }
        style.setSpan(thirdListener, start, start + 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        var start4 = style.toString()
            .indexOf("《用户协议》")
        // Both agreement titles are 6 characters long including their brackets, so each span ends
        // at start + 6.
        style.setSpan(MainModelShowDilogClosure2(mActivity), start4, start4 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        var start5 = style.toString()
            .indexOf("《隐私政策》")
        style.setSpan(MainModelShowDilogClosure3(mActivity), start5, start5 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        tv_concent.text = style

        // Declining closes the dialog and finishes the Activity, and the flag stays unset, so the
        // dialog shows again next time.
        tv_quxiao.setOnClickListener {
            mDialog!!.dismiss()
            mActivity.finish()
        }
        // The flag is written before AfterAgreemen runs, so later launches skip the dialog.
        tv_queding.setOnClickListener {
            mDialog!!.dismiss()
            SPUtils.putBoolean("isFiisrt", true)
            AfterAgreemen(mActivity, true)


        }
        mDialog?.setView(rootView)
        mDialog?.show()
        // Made non-cancelable only after show; the key listener consumes just the search key and
        // passes every other key on.
        mDialog?.setCancelable(false)
        mDialog?.setOnKeyListener { dialogInterface: DialogInterface, i: Int, keyEvent: KeyEvent ->
            if (i == KeyEvent.KEYCODE_SEARCH) {
                true
            } else {
                false
            }
        }

        // The window exists only after show, which is why the padding, full-screen width, bottom
        // gravity and animation are applied here.
        var window = mDialog.window!!
        window.decorView.setPadding(mActivity.resources.getDimension(R.dimen.dp_16)
            .toInt(), 0, mActivity.resources.getDimension(R.dimen.dp_16).toInt(), mActivity.resources.getDimension(R.dimen.dp_24).toInt())

        window.setLayout(
            StatusBar.getScreenWidth(mActivity),
            WindowManager.LayoutParams.WRAP_CONTENT
        )//设置对话框的宽高
        window.setGravity(Gravity.BOTTOM) //设置对话框的位置
        window.setWindowAnimations(R.style.mystyle) //设置弹窗从下面出来

    }


    /**
     * Both parameters are unused; the call starts WebView setup with the application context.
     */
    fun AfterAgreemen(mActivity: Activity, isYidute: Boolean) {
        WebViewInitTask.init(AppGlobalss.getApplication())
    }


}
