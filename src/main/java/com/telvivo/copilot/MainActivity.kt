/*
 * Hosts the main screen: a view pager switched by four bottom tabs, with the view model building
 * the UI and holding the current page index. Listeners and the EventBus subscription are set up in
 * initListener and the subscription is released in onDestroy. EventData messages start WeChat
 * login, or log out or switch environment and then relaunch this activity. Touches feed a
 * swipe-direction flag to a nested view model, and back must be pressed twice to leave.
 */
package com.telvivo.copilot

import android.content.Intent
import android.os.Bundle
import android.os.PersistableBundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import com.telvivo.copilot.databinding.ActivityMainBinding
import com.telvivo.copilot.model.MainModel
import com.telvivo.copilot.wxapi.WXEntryActivity
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.bean.EventData
import com.by.libcommon.http.RetrofitClient
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.LoginOut
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.utils.ZToast
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseVmActivity<MainModel, ActivityMainBinding>(), View.OnClickListener {
    /**
     * Bundle key for saving and restoring the current pager index.
     */
    private  val SAVED_CURRENT_ID = "SAVED_CURRENT_ID22111"
    private var exittime: Long = 0

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(!darkMode)
            .fitsSystemWindows(true, R.color.f7f7f7)
            .navigationBarColor(R.color.f7f7f7)
            .navigationBarDarkIcon(!darkMode)
            .init()
    }

    override fun initDataBind(): ActivityMainBinding = ActivityMainBinding.inflate(layoutInflater)
    override fun initListener() {

        mDataBinding?.llHome?.setOnClickListener(this)
        mDataBinding?.llMarketing?.setOnClickListener(this)
        mDataBinding?.llNewHand?.setOnClickListener(this)
        mDataBinding?.llMy?.setOnClickListener(this)
        // Being sticky, the subscriber also gets the last sticky EventData posted before this
        // call.
        EventBus.getDefault().register(this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    override fun createObserver() {
    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public fun event(eventBusMsg: EventData) {
        when (eventBusMsg.type) {
            "mainWxLogin" -> {
                WXEntryActivity.sendWeChatAuthRequest(this)
            }
            "outApp"->{
                // Login data is cleared before this activity is started again in a new task.
                LoginOut.clear(true)
                var intent = Intent(this, MainActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)

            }
            "changeenvironment"->{
                // Rebuilds the network client and drops cached client id, config and home data
                // before logging out, so none of it carries over into the relaunched screen.
                RetrofitClient.getInstance().againInit()
                SPUtils.clear("ClientId")
                SPUtils.clear("config")
                SPUtils.clear("isFiisrt")
                SPUtils.clear("HomeCategories")
                SPUtils.clear("homeDataBean")
                LoginOut.clear(true)
                var intent = Intent(this, MainActivity::class.java)
                intent.flags =
                    Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    }

    private var isRigth = false
    private var downX = 0f
    /**
     * On each move, compares x with the press point: down at 100 and move to 140 gives +40, so
     * isRigth is false; a move to 90 gives -10, so it is true.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        when (event!!.action) {
            MotionEvent.ACTION_DOWN -> downX =
                event.x
            MotionEvent.ACTION_MOVE//用户手指在屏幕上移动对应的Action
            -> if (event.x - downX > 0) {
                isRigth = false
            } else {
                isRigth = true
            }
        }
        // Pushed on every event, not only moves; a null link anywhere in the chain skips it.
        mViewModel?.homeFragment?.mViewModel?.homeRecommendFrament?.mViewModel?.isRigth=(isRigth)
        return super.dispatchTouchEvent(event)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    /**
     * A non-zero index already held by the view model wins; only at 0 is the saved index restored,
     * and getInt gives 0 when the key is absent.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setTheme(R.style.HiSearch)
        mViewModel?.showDilog(mActivity)
        mViewModel?.setUi(mActivity, mDataBinding,savedInstanceState,this,supportFragmentManager)
        if(mViewModel?.currentItemIndex!=0){
            mDataBinding?.viewPager?.setCurrentItem(mViewModel?.currentItemIndex!!, false)
        } else if (savedInstanceState != null) {
            // 记录的是最后的一个标签
            mViewModel?.currentItemIndex= savedInstanceState.getInt(SAVED_CURRENT_ID);
            mDataBinding?.viewPager?.setCurrentItem(mViewModel?.currentItemIndex!!, false);
        }

    }
    override fun onSaveInstanceState(
        outState: Bundle,
        outPersistentState: PersistableBundle
    ) {
        outState.putInt(SAVED_CURRENT_ID, mViewModel?.currentItemIndex!!);
        super.onSaveInstanceState(outState, outPersistentState)
    }


    override fun createViewModel(): MainModel = MainModel()
    /**
     * Tabs map to pages without animation: home 0, marketing and new hand 1, my 2, each only while
     * isGoNext is true.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.ll_home -> {
                if (isGoNext()) {
                    mDataBinding?.viewPager?.setCurrentItem(0, false)
                }
            }
            R.id.ll_marketing -> {
                if (isGoNext()) {
                    mDataBinding?.viewPager?.setCurrentItem(1, false)
                }
            }
            R.id.ll_my -> {
                if (isGoNext()) {
                    mDataBinding?.viewPager?.setCurrentItem(2, false)
                }
            }
            R.id.ll_new_hand -> {
                if (isGoNext()) {
                    mDataBinding?.viewPager?.setCurrentItem(1, false)
                }
            }
        }
    }
    /**
     * When CommonUtils reports an empty client id, shows a no-network toast and returns false;
     * otherwise true.
     */
    fun isGoNext(): Boolean {
        var roomname = CommonUtils.getInstance().isEmptyChlinetId()
        when (roomname) {
            true -> {
                ZToast.showToast(mActivity, "没网络,请刷新后重试")
                return false
            }
            false -> {
                return true

            }

        }
    }


    /**
     * The first back ACTION_DOWN shows a toast, stores the time and is consumed. One within 2000
     * ms gets default handling: presses at t and t+1500 exit, while at t and t+2500 the second
     * only toasts again.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                if (System.currentTimeMillis() - exittime > 2000) {
                    ZToast.showToast(this, "再按一次退出应用")
                    exittime = System.currentTimeMillis()
                    return true
                } else {
                    return super.dispatchKeyEvent(event)
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }
}
