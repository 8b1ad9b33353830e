/*
 * Profile screen. It shows the cached user, or a logged-out placeholder with zero counts and a
 * login prompt, and reloads the user on every resume and on pull-to-refresh. Taps on profile
 * entries are routed to their screens. Settings and the membership page open without login; each
 * other entry first sends a logged-out user to the login screen. The view model receives the
 * context and binding in initView, and the user, price, message-type, role and IP requests all go
 * through it.
 */
package com.telvivo.copilot.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.by.libcommon.activity.LoginActivity
import com.by.libcommon.activity.MyCouponActivity
import com.by.libcommon.base.BaseVmFragment
import com.by.libcommon.bean.user.User
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.StartActivityUtils
import com.gyf.immersionbar.ImmersionBar
import com.telvivo.other.activity.EditInfoActivity
import com.telvivo.other.activity.NoticeActivity
import com.telvivo.other.activity.SettingActivity
import com.telvivo.copilot.R
import com.telvivo.copilot.activity.WebPointsActivity
import com.telvivo.copilot.activity.WebVipActivity
import com.telvivo.copilot.databinding.FragmentMyBinding
import com.telvivo.copilot.model.MyModel

/**
 *@Description:我的
 */
class MyFrament : BaseVmFragment<MyModel, FragmentMyBinding>(), View.OnClickListener {

    override fun initDataBind(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): FragmentMyBinding {
        return FragmentMyBinding.inflate(inflater, group, false)
    }

    override fun createViewModel(): MyModel = MyModel()

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel?.setUI(requireContext(), mDataBinding)
        // Only pull-to-refresh is enabled; it reloads the user with isShowToast true, while
        // onResume reloads quietly with false.
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(false)
        mDataBinding?.refreshLayout?.setOnRefreshListener { loadUser(true) }
        mDataBinding?.myMin?.llAvatr?.setOnClickListener(this)
        mDataBinding?.myMin?.llCouponBag?.setOnClickListener(this)
        mDataBinding?.myMin?.llPoints?.setOnClickListener(this)
        mDataBinding?.myMin?.goOpen?.setOnClickListener(this)
        mDataBinding?.myMin?.bgImg?.setOnClickListener(this)
        mDataBinding?.message?.setOnClickListener(this)
        mDataBinding?.seting?.setOnClickListener(this)
    }

    override fun lazyLoadData() {
        // Each first load passes false and an empty callback, unlike the message tap below, which
        // passes true and opens the notice list from the callback.
        mViewModel?.loadPRice(false) {}
        mViewModel?.getMsgType(false) {}
        mViewModel?.loadAllRole()
        mViewModel?.getIP()
    }

    override fun onResume() {
        super.onResume()
        // Fills the page from the cache at once, then asks the server for fresh data.
        showUser()
        loadUser(false)
    }

    /** 显示缓存的用户；未登录时显示登录入口 */
    fun showUser() {
        // The cache entry is cast to a nullable User, so a missing entry falls through to the
        // logged-out layout; a cached user is also ignored when isLogin is false.
        val user = CacheManager.getCache("user") as User?
        if (CommonUtils.getInstance().isLogin() && user != null) {
            mViewModel?.setUersData(user)
            return
        }
        // Logged-out placeholder: the coupon and point counts are reset to 0, the default avatar
        // is shown, the red dot and both VIP badges are hidden, and the membership line shows the
        // not-opened text.
        mDataBinding?.myMin?.nickName?.text = getString(R.string.no_login)
        mDataBinding?.myMin?.loginSublit?.visibility = View.VISIBLE
        mDataBinding?.myMin?.tvCoupons?.text = "0"
        mDataBinding?.myMin?.tvPoints?.text = "0"
        mDataBinding?.myMin?.avatr?.setImageResource(R.mipmap.default_avatar)
        mDataBinding?.ivRed?.visibility = View.GONE
        mViewModel?.expireView("未开通，开通可尊享会员权益")
        mDataBinding?.myMin?.ivVip?.visibility = View.GONE
        mDataBinding?.myMin?.ivSvip?.visibility = View.GONE
    }

    private fun loadUser(isShowToast: Boolean) {
        // Without login there is nothing to fetch, but finishRefresh is still called so a
        // pull-to-refresh spinner does not keep running.
        if (!CommonUtils.getInstance().isLogin()) {
            mDataBinding?.refreshLayout?.finishRefresh()
            return
        }
        // The callback ends the refresh animation once the view model has finished loading.
        mViewModel?.loadUser(isShowToast) { mDataBinding?.refreshLayout?.finishRefresh() }
    }

    /** 切到「我的」时状态栏透明，顶部背景延伸到状态栏 */
    fun setfitsSystemWindows() {
        // Acts only while an activity is attached: the status bar becomes transparent and the
        // layout stops fitting system windows.
        mActivity?.let { ImmersionBar.with(it).fitsSystemWindows(false).transparentStatusBar().init() }
    }

    override fun onClick(view: View?) {
        // The outer branches handle the entries allowed without login; every other id goes through
        // the login check in the else branch.
        when (view?.id) {
            //设置、会员中心不需要先登录
            R.id.seting -> StartActivityUtils.startActivity(requireContext(), SettingActivity::class.java)
            R.id.go_open, R.id.bg_img -> StartActivityUtils.startActivity(requireContext(), WebVipActivity::class.java)
            else -> {
                // A logged-out tap on any remaining entry opens the login screen and does nothing
                // else.
                if (!CommonUtils.getInstance().isLogin()) {
                    StartActivityUtils.startActivity(requireContext(), LoginActivity::class.java)
                    return
                }
                when (view?.id) {
                    R.id.ll_avatr -> StartActivityUtils.startActivity(requireContext(), EditInfoActivity::class.java)
                    R.id.ll_coupon_bag -> StartActivityUtils.startActivity(requireContext(), MyCouponActivity::class.java)
                    R.id.ll_points -> StartActivityUtils.startActivity(requireContext(), WebPointsActivity::class.java)
                    // The message entry first calls getMsgType with true and opens the notice list
                    // only from its callback.
                    R.id.message -> mViewModel?.getMsgType(true) { StartActivityUtils.startActivity(requireContext(), NoticeActivity::class.java) }
                }
            }
        }
    }

    override fun fitsLayoutOverlap() {
    }

    override fun createObserver() {
    }
}
