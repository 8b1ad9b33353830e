/*
 * Runs an AI chat screen: initView reads the cached config and user and then passes the intent's
 * "data" extra to AiModel through one of three setup calls, chosen by the "type" extra. Clicks
 * from the title bar and the bottom bar go through onClick into AiModel actions. A NetWorkReceiver
 * reports connectivity changes to onNetChange, and a sticky EventBus subscriber forwards
 * "typeByyuyin" events to the model. finish() releases the receiver, playback, handler callbacks,
 * event source and Recognize before calling super.finish(). onDestroy then decides whether an
 * unfinished text answer is passed to addHechengList.
 */
package com.telvivo.copilot.activity

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View

import com.telvivo.copilot.R
import com.telvivo.copilot.bean.ChatMessage
import com.telvivo.copilot.databinding.ActivityChatAiBinding
import com.telvivo.copilot.help.TTsHelp
import com.telvivo.copilot.model.AiModel
import com.telvivo.copilot.model.Recognize
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.bean.EventData
import com.by.libcommon.bean.http.AppConfig
import com.by.libcommon.bean.http.HomeDataBean
import com.by.libcommon.bean.http.NewHandBean2
import com.by.libcommon.bean.user.User
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.CallKitUtils
import com.by.libcommon.utils.CheckUtils
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.NetWorkReceiver
import com.by.libcommon.utils.StatusBar
import com.by.libcommon.utils.ZToast

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as its own click listener and its own network monitor, so every tap and every connectivity
 * change is routed into the shared AiModel instance.
 */
class ChatAiActivity : BaseVmActivity<AiModel, ActivityChatAiBinding>(), View.OnClickListener, NetWorkReceiver.NetStatusMonitor {

    /**
     * Set to null after unregistering in finish(), so a second finish() call skips
     * unregisterReceiver.
     */
    var netBroadcastReceiver: NetWorkReceiver? = null
    var user: User? = null
    /**
     * Stays true until the first onNetChange call, so the first callback only sets the no-network
     * banner and does not stop answers or reload data.
     */
    var isFistr = true //第一次不做网络监听处理

    override fun initImmersionBar() {
        StatusBar.fitSystemBarNavigationBarColor(mActivity, darkMode, R.color.white)
    }

    override fun initDataBind(): ActivityChatAiBinding {
        return ActivityChatAiBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        mDataBinding?.titelLayout?.back?.setOnClickListener {
            finish()
        }
        mDataBinding?.titelLayout?.buttonShow?.apply {
            setOnClickListener(this@ChatAiActivity)
        }
        mDataBinding?.titelLayout?.top?.apply {
            setOnClickListener(this@ChatAiActivity)
        }
        mDataBinding?.chatBotton?.voiceZong?.apply {
            setOnClickListener(this@ChatAiActivity)
        }
        mDataBinding?.chatBotton?.history?.apply {
            setOnClickListener(this@ChatAiActivity)
        }
        mDataBinding?.chatBotton?.llAnswer?.apply {
            setOnClickListener(this@ChatAiActivity)
        }
        mDataBinding?.chatBotton?.ivShua?.apply {
            setOnClickListener(this@ChatAiActivity)
        }
        mDataBinding?.chatBotton?.send?.apply {
            setOnClickListener(this@ChatAiActivity)
        }
        mDataBinding?.toBottom?.apply {
            setOnClickListener(this@ChatAiActivity)
        }
        mDataBinding?.titelLayout?.share?.apply {
            setOnClickListener(this@ChatAiActivity)
        }

    }

    /**
     * Each failed check shows a toast, calls finish() and returns, so EventBus and the network
     * receiver are registered only after the config and the user are both found in the cache.
     */
    override fun initView(savedInstanceState: Bundle?) {
        CommonUtils.getInstance().setTextBold(mDataBinding?.titelLayout?.titel)
        // 获取缓存中的AppConfig
        val fcConfig = CacheManager.getCache("config")
        if (fcConfig != null) {
            mViewModel?.appConfig = fcConfig as AppConfig
        } else {
            ZToast.showToast(this, "没有获取到配置文件,请退出重试/联系客服")
            finish()
            return
        }

        // 获取缓存中的user
        val fcActivity = CacheManager.getCache("user")
        if (fcActivity != null) {
            user = fcActivity as User?
            val data: Any? = intent.getSerializableExtra("data")
            if (data == null) {
                ZToast.showToast(this, "没有选择AI角色")
                finish()
                return
            }
            mViewModel?.setUI(this,mDataBinding)
           // The type picks how "data" is cast: 1 expects a HomeDataBean, 2 expects a ChatMessage
           // list plus a "chatId" (default 0) and an "isMk" flag (default false), and 3 expects a
           // NewHandBean2 plus a "titel" string.
           when( intent.getIntExtra("type",0)){
                1 ->{
                    val bean : HomeDataBean = data as HomeDataBean
                    mViewModel?.setType1(bean)
                }
               2 ->{
                   val history : ArrayList<ChatMessage> = data as ArrayList<ChatMessage>
                   mViewModel?.setType2(history,intent.getIntExtra("chatId",0),intent.getBooleanExtra("isMk",false))
               }
               3 ->{
                   val bean : NewHandBean2 = data as NewHandBean2
                  mViewModel?.setType3(bean,intent.getStringExtra("titel"))
               }
               else ->finish()
           }
        } else {
            ZToast.showToast(this, "没有登录")
            finish()
            return
        }
        EventBus.getDefault().register(this)
        //网络状态监听
        netBroadcastReceiver = NetWorkReceiver()
        val filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        registerReceiver(netBroadcastReceiver, filter)
        netBroadcastReceiver?.setStatusMonitor(this)

    }

    /**
     * Because the subscription is sticky, a "typeByyuyin" event posted before register() is still
     * delivered once this activity registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun event(eventBusMsg: EventData) {
        if ("typeByyuyin" == eventBusMsg.type) {
            // 语音录制合成成功后的逻辑
            mViewModel?.heChengComplete(eventBusMsg)
        }
    }

    /**
     * 监听到网路变化刷新ui或者重新获取数据
     * -1 无网络
     */
    override fun onNetChange(netMobile: Int) {
        // -1 counts as offline, and any other value counts as connected.
        when (netMobile) {
            -1 -> {
                mDataBinding?.llNoNet?.visibility = View.VISIBLE
                // The answer is stopped only if the last message has no read_url, TTsHelp.isEnd is
                // false, its id equals TTsHelp.getAnswerId() and its content is not empty. This is
                // the same test onDestroy uses.
                if (!isFistr){
                    val data = mViewModel?.adapter?.data
                    if (data != null && data.isNotEmpty()) {
                        val lastItem = data[data.lastIndex]
                        if (lastItem.read_url.isNullOrEmpty() && !TTsHelp.isEnd) {
                            if (TTsHelp.getAnswerId() == lastItem.id && !lastItem.content.isNullOrEmpty()){
                                mViewModel?.stopOrstartAnser(isFistOver = false, isManual = true)
                                TTsHelp.stopVoice()
                            }
                        }
                    }

                }
            }

            else -> {
                mDataBinding?.llNoNet?.visibility = View.GONE
                if (!isFistr){
                    // When the connection returns, a missing Qiniu token is requested again, and
                    // title data that was never loaded is fetched without the immediate flag.
                    if (mViewModel?.getQiNiuToken() == null) mViewModel?.Qiniuyun(false)
                    if (mViewModel?.isGetTitleData() == false) {
                        mViewModel?.loadTitleData(
                            false,
                            mViewModel?.getPromptTemplate()?.id,
                            ChatAiActivityOnNetChangeClosure2
                        )
                    }
                }
            }
        }
        // Cleared after either branch, so only the very first callback is skipped.
        isFistr = false
    }

    override fun createViewModel(): AiModel{
        return AiModel()
    }
    override fun createObserver() {

    }


    /**
     * The cleanup runs before super.finish(). It stops playback, removes the four runnables and
     * the intWahtCommle message from the model's handlers, cancels the streaming event source and
     * the keyboard watcher, and cancels speech recognition, so none of these keep running after
     * the screen closes.
     */
    override fun finish() {
        netBroadcastReceiver?.let { unregisterReceiver(it) }
        netBroadcastReceiver = null
        TTsHelp.showPlayAndTTs = false
        if (mViewModel != null) {
            //释放语音播放
            mViewModel?.adapter?.mediaPlayer?.StopPlay()
        }
        // Set to null after StopPlay, so onPause and onDestroy later find no player to use.
        mViewModel?.adapter?.mediaPlayer = null
        mViewModel?.handler?.removeCallbacks(mViewModel?.runnable4!!)
        mViewModel?.handler?.removeCallbacks(mViewModel?.runnable5!!)
        mViewModel?.handler?.removeCallbacks(mViewModel?.runnable6!!)
        mViewModel?.handler?.removeCallbacks(mViewModel?.runnable7!!)
        mViewModel?.handlerHolder?.removeMessages(mViewModel?.intWahtCommle!!)
        mViewModel?.aiModelHelp?.realEventSource?.cancel()
        mViewModel?.mKeyboardWatcher?.destroy()
        //停止语音识别
        Recognize.getInstance().cancel()
        super.finish()
    }

    /**
     * Runs after finish(). If the last message is a text answer that TTsHelp is still reading, its
     * stream is closed with stopFlow and its full content is queued with addHechengList.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        val data = mViewModel?.adapter?.data
        if (data != null) {
            mViewModel?.pageSelected()
            mViewModel?.tvTextLast?.stop()
            // An empty list has no last answer to handle.
            if (data.size < 1) return
            val last = data[data.size - 1]
            //如果是语音聊天
            if (!last.read_url.isNullOrEmpty()) {
                return
            }
            if (TTsHelp.isEnd) return
            if (TTsHelp.getAnswerId() == last.id && !last.content.isNullOrEmpty()) {

                with(mViewModel?.aiModelHelp) {
                    this?.stopFlow(last.id, last.content?.length, last.content, ChatAiActivityOnDestroyClosure1x1)
                }
                LogUtils.e("中途关闭了，继续合成")
                // Setting isEnd before queuing marks the answer as ended, so the isEnd check above
                // skips it on a later call.
                TTsHelp.isEnd = true
                val str = last.content
                mViewModel?.adapter?.addHechengList(str!!, false)
            }
        }
    }

    /**
     * The banner is set again from a direct connectivity check on every resume, apart from the
     * receiver's callbacks.
     */
    override fun onResume() {
        super.onResume()

        //根据网络状态显示无网络提示
        if (CommonUtils.getInstance().isInternetAvailable(this)) {
            mDataBinding?.llNoNet?.visibility = View.GONE
        } else {
            mDataBinding?.llNoNet?.visibility = View.VISIBLE
        }

        if (mViewModel?.getQiNiuToken() == null) mViewModel?.Qiniuyun(false)
    }

    override fun onPause() {
        super.onPause()
        //暂停语音
        mViewModel?.adapter?.mediaPlayer?.PausePlay()
        // A null position and -1 both mean nothing is playing. For example, position 3 leads to
        // refreshVoice(false, 3) to reset that row's play state.
        val isEnd = (mViewModel?.adapter?.currentPlayPositon ?: -1) == -1
        if (!isEnd){
            mViewModel?.adapter?.refreshVoice(false, mViewModel?.adapter?.currentPlayPositon!!)
        }
    }

    /**
     * button_show and top both open the same panel through goTo().
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.button_show ->{
                goTo()
            }
            R.id.top ->{
                goTo()
            }
            R.id.voiceZong ->{
                CallKitUtils.closeKeyBoard(this, mDataBinding?.chatBotton?.etInput)
                mViewModel?.checkPermission()
            }
            R.id.history ->{
                mViewModel?.showHistory()
            }
            R.id.ll_answer ->{
                mViewModel?.stopOrstartAnser(true, true)
            }
            R.id.iv_shua ->{
                // When activityCheck() returns true, the refresh is skipped.
                if (CheckUtils.activityCheck()){
                    return
                }
                mViewModel?.pageSelected()
                mViewModel?.refreshNew()
            }
            R.id.send ->{
                mViewModel?.sendMsg()
            }
            R.id.to_bottom ->{
                // The jump-to-bottom button hides itself after scrolling.
                mViewModel?.scrollToPosition()
                mDataBinding?.toBottom?.visibility = View.GONE
            }
            R.id.share ->{
                mViewModel?.startShare()
            }
        }
    }

    /**
     * If llShow is already open, showPeple runs at once. Otherwise, title data that is not yet
     * loaded is fetched first and showPeple runs in its callback. Any exception, including one
     * from the !! on a null binding or model, is caught and ignored.
     */
    fun goTo() {
        try {
            if (mDataBinding?.titelLayout?.llShow?.isOpen!!) {
                mViewModel?.showPeple()
            } else {
                if (!mViewModel?.isGetTitleData()!!) {
                    mViewModel?.loadTitleData(true, mViewModel?.getPromptTemplate()?.id) {
                        mViewModel?.showPeple()
                    }
                } else {
                    mViewModel?.showPeple()
                }
            }
        } catch (e: java.lang.Exception) {

        }
    }
}
