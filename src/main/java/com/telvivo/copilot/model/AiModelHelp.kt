/*
 * Backs the AI chat screens by running a bottom-sheet list of one role's past chats grouped under
 * date headings, searching those chats, and opening or deleting an entry. It also sends chat
 * messages and streams the answers over HTTP. showHistory must run first: it inflates the sheet
 * and stores the views, adapters and refresh layout that the search, paging, keyboard and refresh
 * methods read later, several through non-null assertions. Most requests go through the inherited
 * launch with a request block and an error block, and results come back through callbacks.
 * showLoading2 and dismissLoding2 share a 12-second main-thread watchdog, and searchLasTitle
 * carries the open date heading from one search page to the next.
 */
package com.telvivo.copilot.model

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.telvivo.copilot.R
import com.telvivo.copilot.activity.ChatAiActivity
import com.telvivo.copilot.adapter.ChatAiAdapter
import com.telvivo.copilot.adapter.ChatHistoryAdapter
import com.telvivo.copilot.adapter.SearchHistoryAdapter
import com.telvivo.copilot.bean.AiQuestionBean
import com.telvivo.copilot.bean.ChatMessage
import com.telvivo.copilot.bean.HistoryAiChat
import com.telvivo.copilot.bean.HistoryParent
import com.telvivo.copilot.bean.SerarchHIstoryBean
import com.telvivo.copilot.view.HistoryChatDecoration
import com.telvivo.copilot.view.HistorySearchChatDecoration
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.base.AppGlobalss
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.bean.http.HomeDataBean
import com.by.libcommon.bean.http.QiNiuToken
import com.by.libcommon.config.Config
import com.by.libcommon.http.RetrofitClient
import com.by.libcommon.utils.CallKitUtils
import com.by.libcommon.utils.CheckUtils
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.utils.StatusBar
import com.by.libcommon.utils.TimeUtils
import com.by.libcommon.utils.UploadUtils
import com.by.libcommon.utils.YoYoUtils
import com.by.libcommon.utils.ZToast
import com.by.libcommon.utils.ktxRunOnUi
import com.by.libcommon.view.AppLoadingDialog
import com.by.libcommon.view.LodingDataView
import com.daimajia.androidanimations.library.Techniques
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

/**
 * ai聊天界面共用helper
 */
class AiModelHelp : BaseViewModel() {
    /**
     * Root of the inflated history sheet layout, set by showHistory; KeyboardShown reads its
     * parent to reach the bottom-sheet behavior.
     */
    private var view: View? = null
    /**
     * Adapter for the date-grouped history list, created in showHistory; the search box's text
     * watcher asserts it is non-null once data has loaded.
     */
    var historyAdapter: ChatHistoryAdapter? = null
    /**
     * Adapter for grouped search results; startSearch2 reads and extends its data when a further
     * page arrives.
     */
    var serarchAdapter: SearchHistoryAdapter? = null

    /**
     * Refresh layout that wraps both lists; only load-more is enabled, and closeRefresh asserts it
     * is non-null.
     */
    @SuppressLint("StaticFieldLeak")
    var mRefreshLayout: SmartRefreshLayout? = null
    /**
     * Loading view whose no_data and no_net children are toggled by the search and text-watcher
     * paths.
     */
    var loadingView: LodingDataView? = null
    /**
     * Reset to 1 by showHistory and passed to loadHistry as the page index.
     */
    var page: Int = 1  //拉倒底部的历史记录page
    /**
     * Both lists live inside the same refresh layout; the search path and the text watcher swap
     * which one is visible.
     */
    private var historyRecyclerView: RecyclerView? = null
    private var searchRecycleriew: RecyclerView? = null
    /**
     * Stays 0 until a first search succeeds, and startSearch then sets it to 1.
     */
    var searchPage: Int = 0
    /**
     * Date heading of the group still being filled while search results are grouped; startSearch
     * clears it so a new search does not continue the previous one's group.
     */
    private var searchLasTitle: String? = null
    var tv_nofind: View? = null
    var etSearch: EditText? = null
    private var tv_canel: View? = null
    private var ll_top_view: View? = null
    private var myBottomsheetFragment: BottomSheetDialog? = null
    private var isMk: Boolean = true
    private var roleId: Int? = -1
    private var mLoadingDialog: AppLoadingDialog? = null
    /**
     * Main-thread handler for the no-network timeout; closeRefresh cancels any pending run of
     * runnable before finishing the refresh animation.
     */
    internal val handler = Handler(Looper.getMainLooper())
    internal val runnable = Runnable { onNoNetTimeout() }
    /**
     * Set to null each time showHistory opens the sheet.
     */
    var lasTitle: String? = ""
    /**
     * Cleared when the sheet opens; if it is true when the sheet is dismissed, the dismiss
     * listener calls createNewListener.
     */
    var isDelthisTime: Boolean = false
    /**
     * Gate for the search box's text watcher: loadHistry sets it false before each request, and
     * the watcher ignores edits while it is false.
     */
    var isGetData: Boolean = false
    /**
     * IO scope created lazily by createMessage and reused for later sends.
     */
    private var scope: CoroutineScope? = null
    /**
     * Client id and token are filled from SPUtils by createMessage only when still null or empty,
     * so values set earlier are kept.
     */
    private var ClientId: String? = null
    private var token: String? = null
    /**
     * Media type for the JSON body posted by createMessage.
     */
    private val JSON3 = "application/json; charset=utf-8".toMediaType()

    /**
     * Client for answer streaming, built once by streamAnswer and reused for later streams.
     */
    private var okHttpClient: OkHttpClient? = null
    var realEventSource: RealEventSource? = null
    /**
     * Reset to "" at the start of each streamAnswer call.
     */
    private var zongContent: String? = ""
    /**
     * Separate main-thread handler that runs the 12-second loading watchdog started by
     * showLoading2.
     */
    private var ourHandler = Handler(Looper.getMainLooper())
    private val runderRobot = Runnable { onRobotTimeout() }

    /**
     * 反馈retry 是否OK
     */
    fun pageSelected(chatId: Int, selected: Int) {
        // Marks which regenerated answer the user picked for this chat.
        val map: HashMap<String, Any?> = HashMap()
        map["id"] = chatId
        map["refresh_contents_selected"] = selected
        map["action"] = "selected"
        // Sent through a fresh AiModelHelp instance, but the failure lambda clears the net flag on
        // this instance, because it captures the outer receiver.
        AiModelHelp().updaChat(
            chatId, map,
            {},
            {
                setNet(false)
            })
    }

    /**
     * 停止生产
     */
    fun stopFlow(chatId: Int, stopId: Int?, content: String?, sucessListener: () -> Unit) {
        // Reports where generation stopped: the partial content and stopId travel with action
        // "stop".
        val map: HashMap<String, Any?> = HashMap()
        map["id"] = chatId
        map["content"] = content
        map["stop_num"] = stopId
        map["action"] = "stop"
        // Both outcomes clear the net flag first; only success calls sucessListener, and failure
        // shows a toast.
        AiModelHelp().updaChat(chatId, map, {
            setNet(false)
            LogUtils.e("停止生产成功")
            sucessListener()
        }, {
            setNet(false)
            ZToast.showToast(AppGlobalss.getApplication(), "停止失败")
        })
    }

    /**
     * duration must be non-null, because the upload thread asserts it; the length and audio path
     * come from the Recognize singleton at the moment the thread runs.
     */
    fun uploadVoice(
        duration: Int?,
        token: QiNiuToken?,
        configId: Int?
    ) {
        // Runs on a new background thread, so the upload call does not block the caller; results
        // are handled by the closure object passed in.
        Thread {
            UploadUtils.upLoad(
                duration!!,
                Recognize.getInstance().vocieLength,
                Recognize.getInstance().audioPath,
                token?.token,
                AiModelHelpUploadVoiceClosure1x1(this, token, configId)
            )
        }.start()
    }

    /**
     * 问问题
     */
    fun getQuestions(configId: Int, sucessListener: (ArrayList<AiQuestionBean>) -> Unit) {
        // Both the request and the failure path are handled by closure objects that receive
        // sucessListener.
        launch(AiModelHelpGetQuestionsClosure(configId, this, sucessListener), AiModelHelpGetQuestionsClosure2(sucessListener))
    }

    //布局变化时滚动到最后一条
    fun ding(view: RecyclerView?, adapter: ChatAiAdapter?) {
        // Keeps the newest message in view when the list shrinks, as when the soft keyboard opens;
        // a null view adds no listener.
        if (view != null) {
            // Fires only when the new bottom is above the old one and the adapter has items; for
            // example bottom 1200 against oldBottom 2000 scrolls to index itemCount - 1.
            view.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
                if (bottom < oldBottom && adapter != null && adapter.itemCount > 0) {
                    // Posted so the scroll runs after the current layout pass finishes.
                    view.post { view.scrollToPosition(adapter.itemCount - 1) }
                }
            }
        }
    }

    //翻转动画
    fun startImageRotate(imageView: ImageView, flag: Boolean) {
        // true rotates back to 0 degrees and false to 180; starting from the current rotation
        // means a repeated call with the same flag does not jump.
        val endAngle = if (flag) 0f else 180f
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(imageView, "rotation", imageView.rotation, endAngle)
        animator.duration = 300
        animator.start();
    }

    fun getMyBottomsheetFragment(): BottomSheetDialog? {
        return myBottomsheetFragment
    }

    fun setMyBottomsheetFragment(myBottomsheetFragment: BottomSheetDialog?) {
        this.myBottomsheetFragment = myBottomsheetFragment
    }

    fun getView(): View? {
        return view
    }

    fun setView(view: View?) {
        this.view = view
    }

    fun getHistoryRecyclerView(): RecyclerView? {
        return historyRecyclerView
    }

    fun setHistoryRecyclerView(historyRecyclerView: RecyclerView?) {
        this.historyRecyclerView = historyRecyclerView
    }

    fun getSearchRecycleriew(): RecyclerView? {
        return searchRecycleriew
    }

    fun setSearchRecycleriew(searchRecycleriew: RecyclerView?) {
        this.searchRecycleriew = searchRecycleriew
    }

    fun getTv_canel(): View? {
        return tv_canel
    }

    fun setTv_canel(tv_canel: View?) {
        this.tv_canel = tv_canel
    }

    fun getLl_top_view(): View? {
        return ll_top_view
    }

    fun setLl_top_view(ll_top_view: View?) {
        this.ll_top_view = ll_top_view
    }

    /**
     * 显示历史
     */
    fun showHistory(
        mContext: Activity,
        configId: Int?,
        roleId: Int?, statusBarHeight: Int,
        createNewListener: () -> Unit, CheckListener: (Observer<Boolean>) -> Unit
    ) {
        // Resets per-opening state before anything is shown: the delete-current-chat flag, the
        // stored role and the page counter.
        isDelthisTime = false
        this.roleId = roleId
        page = 1
        // Inflated with a null parent; the dialog becomes its parent once setContentView runs.
        val view = LayoutInflater.from(mContext).inflate(R.layout.fragment_ai_chat_history, null)
        this.view = view
        historyRecyclerView = this.view?.findViewById(R.id.recyleview)
        searchRecycleriew = this.view?.findViewById(R.id.recycleview_serarch)
        ll_top_view = this.view?.findViewById(R.id.ll_top)
        loadingView = this.view?.findViewById(R.id.loding_data_view)
        // Both calls configure how the loading and no-data states are placed inside this sheet.
        loadingView?.setLodingTop()
        loadingView?.setNodataTop()
        tv_canel = this.view?.findViewById(R.id.tv_canel)
        // Cancel clears the search text, which sends the text watcher back to the history list,
        // and hides the keyboard.
        tv_canel?.setOnClickListener {
            etSearch?.setText("")
            CallKitUtils.closeKeyBoard(mContext, etSearch)
        }
        this.view?.findViewById<View>(R.id.fl_cant)?.setOnClickListener {
            myBottomsheetFragment?.dismiss()
        }
        etSearch = this.view?.findViewById(R.id.et_search)
        // Asserted non-null: the layout must contain this view, or opening the sheet throws.
        tv_nofind = this.view?.findViewById<View>(R.id.tv_nofunf)!!
        CommonUtils.getInstance().dissKeyBord(mContext, etSearch, historyRecyclerView)
        // -1 means no status bar adjustment, which leaves the top spacer with its layout height
        // and no click handler.
        if (statusBarHeight != -1) {
            val top_view = this.view?.findViewById<View>(R.id.top)
            top_view?.setOnClickListener {
                myBottomsheetFragment?.dismiss()
            }
            val layoutParams = top_view?.layoutParams
            // Height is the given status bar height minus the system's plus dp_10; for example 100
            // - 60 + 30 px gives a 70 px spacer.
            layoutParams?.height =
                (statusBarHeight - StatusBar.getStatusBarHeight() + mContext.resources.getDimension(R.dimen.dp_10).toInt())
            top_view?.layoutParams = layoutParams
        }

        // Each opening builds a new dialog, replacing the reference that earlier dismiss calls
        // used.
        myBottomsheetFragment = BottomSheetDialog(mContext, R.style.TrasnsparentBottomSheetDialog)
        myBottomsheetFragment!!.setCanceledOnTouchOutside(true)
        // Must precede the BottomSheetBehavior lookup further down, because that lookup needs the
        // view's parent inside the dialog.
        myBottomsheetFragment?.setContentView(this.view!!)
        mRefreshLayout = this.view?.findViewById(R.id.refreshLayout)
        mRefreshLayout?.setEnableRefresh(false)
        mRefreshLayout?.setEnableLoadMore(true)
        // With this off, load-more does not trigger while the list is shorter than the screen.
        mRefreshLayout?.setEnableLoadMoreWhenContentNotFull(false)
        // Paging of the history or search list is delegated to this listener object, which gets
        // this helper and roleId.
        mRefreshLayout?.setOnLoadMoreListener(AiModelHelpShowHistoryClosure4(this, roleId))
        // Only the keyboard's search action is consumed; showHistoryEditorAction returns false for
        // other actions.
        etSearch?.setOnEditorActionListener { v, actionId, event ->
            showHistoryEditorAction(mContext, actionId)
        }

        etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only the empty case is handled here: typing new text leaves the current search
                // results in place until a search is submitted.
                var length = etSearch?.text.toString().trim().length
                //如果原始数据还没有获取到
                if (!isGetData)
                    return
                // Back to the history list: the no-data view shows, and load-more is closed, only
                // when the history adapter holds no groups.
                if (length < 1) {
                    tv_nofind?.visibility = View.GONE
                    mRefreshLayout?.visibility = View.VISIBLE
                    historyRecyclerView?.visibility = View.VISIBLE
                    searchRecycleriew?.visibility = View.GONE
                    if (historyAdapter!!.data.size < 1) {
                        mRefreshLayout?.setNoMoreData(true)
                        loadingView?.no_data?.visibility = View.VISIBLE
                        loadingView?.no_net?.visibility = View.GONE
                    } else {
                        loadingView?.no_data?.visibility = View.GONE
                        loadingView?.no_net?.visibility = View.GONE
                        mRefreshLayout?.setNoMoreData(false)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Cleanup when the sheet closes: hides the keyboard, cancels the loading watchdog and
        // starts a new chat if the open chat was deleted.
        myBottomsheetFragment?.setOnDismissListener {
            CallKitUtils.closeKeyBoard(mContext, etSearch)
            ourHandler.removeCallbacks(runderRobot)
            if (isDelthisTime) {
                ZToast.showToast(mContext, "删除的是本会话,开始建立新会话")
                createNewListener()
            }
        }
        // Each opening starts on the history list with an empty search box.
        searchRecycleriew?.visibility = View.GONE
        historyRecyclerView?.visibility = View.VISIBLE
        etSearch?.setText("")

        // Search rows open their chat by aiChatId; deletes of the open chat wait for CheckListener
        // to report true, and other deletes go straight to delHisroy.
        serarchAdapter = SearchHistoryAdapter(
            mContext,
            configId,
            { value: SerarchHIstoryBean ->
                onClickItem(mContext, value.id, value.aiChatId)
            },
            { it, position, parPosition ->
                if (serarchAdapter?.chatId != null) {
                    // Matches only when the row's chat is the one currently open in the adapter;
                    // the Observer then delays deletion until the caller confirms.
                    if (serarchAdapter?.let { adapter -> it.aiChatId == adapter.chatId } == true) {
                        CheckListener(object : Observer<Boolean> {
                            override fun onChanged(value: Boolean?) {
                                if (value == true) {//成功的回调
                                    showLoading2(mContext)
                                    delHisroy(
                                        it.aiChatId,
                                        position,
                                        parPosition
                                    )
                                }
                            }
                        })
                        return@SearchHistoryAdapter
                    }
                }
                // Reached when no chat is marked open or the row belongs to another chat.
                showLoading2(mContext)
                delHisroy(it.aiChatId, position, parPosition)

            })

        // History rows pass their own id as both the id check and the chat id; deletes follow the
        // same confirm-if-open rule as search rows.
        historyAdapter = ChatHistoryAdapter(mContext, configId
            , { value ->
                onClickItem(
                    mContext,
                    value.id, value.id
                )
            }) { it, position, parPosition ->
            if (historyAdapter?.chatId != null) {
                // Here the open chat is matched through the row's aiMessage.aiChatId, while
                // delHisroy receives the row's own id.
                if (historyAdapter?.let { adapter -> it.aiMessage.aiChatId == adapter.chatId } == true) {
                    CheckListener(object : Observer<Boolean> {
                        override fun onChanged(value: Boolean?) {
                            if (value == true) {//成功的回调
                                showLoading2(mContext)
                                delHisroy(it!!.id, position, parPosition)
                            }
                        }
                    })
                    return@ChatHistoryAdapter
                }
            }
            showLoading2(mContext)
            delHisroy(it.id, position, parPosition)
        }
        // Each list gets its decoration and starts with empty data before the first page is
        // requested.
        historyRecyclerView?.addItemDecoration(HistoryChatDecoration(mContext))
        historyRecyclerView?.adapter = historyAdapter
        historyAdapter?.setData(java.util.ArrayList())
        searchRecycleriew?.addItemDecoration(HistorySearchChatDecoration(mContext))
        searchRecycleriew?.adapter = serarchAdapter
        serarchAdapter?.data = java.util.ArrayList()
        // The content view's parent inside the dialog is the bottom-sheet container that
        // BottomSheetBehavior attaches to.
        val parent = view!!.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        // Collapsed height is half the screen plus statusBarHeight; on a 2400 px screen with 80
        // this gives 1280, and with -1 it gives 1199.
        behavior.peekHeight = StatusBar.getScreenHeight(mContext) / 2 + statusBarHeight
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        tv_nofind?.visibility = View.GONE
        myBottomsheetFragment?.show()
        val window = myBottomsheetFragment!!.window
        window?.setWindowAnimations(R.style.mystyle)
        // Dialog is shown and animated before the first page request, so loading happens with the
        // sheet already visible.
        lasTitle = null
        loadHistry(page)
    }

    /**
     * 软键盘搜索事件
     */
    private fun showHistoryEditorAction(mContext: Activity, actionId: Int): Boolean {
        // Searches only on the search IME action, with a non-empty trimmed query and only when
        // CheckUtils.activityCheck() returns false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (etSearch!!.text.toString().trim().length > 0) {
                if (!CheckUtils.activityCheck()) {
                    startSearch(mContext, etSearch!!, tv_nofind)
                }
            } else {
                // An empty or whitespace-only query shakes the box and shows a toast instead of
                // searching.
                YoYoUtils.start(Techniques.Shake, etSearch)
                ZToast.showToast(mContext, "请输入内容")
            }
            // true consumes the search action whether or not a search started.
            return true
        }
        return false
    }

    fun isMk(): Boolean {
        return isMk
    }

    fun setMk(mk: Boolean) {
        isMk = mk
    }

    fun onClickItem(mContext: Activity, id: Int?, integer: Int?) {
        // An id of -1 marks a record that cannot be opened, so the method shows a toast and stops
        // before any request.
        if (id != null && id == -1) {
            ZToast.showToast(mContext, "无法进入当前记录，可能被删除")
            return
        }
        // Loads the first 15 messages of chat integer under the current roleId as the opening page
        // of the chat screen.
        val map: HashMap<String, Any?> = HashMap<String, Any?>()
        map.put("page", 1)
        map.put("per_page", 15)
        map.put("where[ai_prompt_template_id]", roleId)
        map.put("where[ai_chat_id]", integer)
        showLoading2(mContext)
        // On success the parsed messages go to ChatAiActivity, and then the sheet and this
        // activity both close; the failure callback is empty.
        clickAndSerarchHistry(map, { value: JSONArray ->
            val lisLife =
                JSON.parseArray(value.toJSONString(), ChatMessage::class.java)

            val mIntent = Intent(mContext, ChatAiActivity::class.java)

            // Extras read by the chat screen: isMk, type 2, the chat id and the message list as a
            // Serializable.
            mIntent.putExtra("isMk", isMk())
            mIntent.putExtra("type", 2)
            mIntent.putExtra("chatId", integer)
            mIntent.putExtra("data", lisLife as Serializable)
            mContext.startActivity(mIntent)
            this.myBottomsheetFragment?.dismiss()
            mContext.finish()
        }, {
        })
    }

    fun getRoleId(): Int? {
        return roleId
    }

    fun setRoleId(roleId: Int?) {
        this.roleId = roleId
    }

    /**
     * 开始搜索
     */
    fun startSearch(mContext: Activity, etSearch: EditText, tvNoFind: View?) {
        // Searches the current role's messages for the trimmed text, asking for page 1 of 15,
        // grouped by time.
        val map: HashMap<String, Any?> = HashMap()
        LogUtils.e("开始搜索")
        map.put("page", 1)
        map.put("per_page", 15)
        map.put("format", 1)//0:列表 1:按时间分组
        // Role filter here is keyed through ai_chat, unlike the plain ai_prompt_template_id key
        // used by loadHistry and onClickItem.
        map.put("where[ai_chat.ai_prompt_template_id]", roleId)
        map.put("where[content]", etSearch.text.toString().trim())
        // Success swaps the history list out for the search list inside the refresh layout and
        // resets search paging to page 1.
        clickAndSerarchHistry(map, {
            mRefreshLayout?.visibility = View.VISIBLE
            historyRecyclerView?.visibility = View.GONE
            searchRecycleriew?.visibility = View.VISIBLE
            searchPage = 1
            tvNoFind?.visibility = View.GONE
            loadingView?.no_data?.visibility = View.GONE
            val searchHistroyBeans: List<SerarchHIstoryBean> =
                JSON.parseArray(it.toJSONString(), SerarchHIstoryBean::class.java)
            // Cleared before grouping, or the first results would join the heading left over from
            // an earlier search.
            searchLasTitle = null
            startSearch2(searchHistroyBeans, false)
            // Reopens load-more for the new search; the failure branch instead hides the refresh
            // layout and shows the not-found view.
            mRefreshLayout?.setNoMoreData(false)
            CallKitUtils.closeKeyBoard(mContext, etSearch)
        }, {
            //失败 没有数据
            mRefreshLayout?.visibility = View.GONE
            loadingView?.no_data?.visibility = View.GONE
            mRefreshLayout?.setNoMoreData(true)
            tvNoFind?.visibility = View.VISIBLE
        })
    }

    fun getSearchLasTitle(): String? {
        return searchLasTitle
    }

    fun setSearchLasTitle(searchLasTitle: String?) {
        this.searchLasTitle = searchLasTitle
    }

    /**
     * 开始搜索
     */
    fun startSearch2(bankInfoBeans: List<SerarchHIstoryBean>, isMore: Boolean) {
        // Walks a flat list where entries with id <= 0 are date headings (text in content) and the
        // rest are messages, and builds heading groups. For example, with isMore false and [T"A",
        // a, b, T"B", c] the result is A[a, b] and B[c]. With isMore true, a later page [d, T"C",
        // e] whose last group is still B first adds d to B, then appends C[e].
        val levelTwoList = ArrayList<SerarchHIstoryBean>()//二级唯一
        val historyChatBeans = ArrayList<HistoryParent<SerarchHIstoryBean>>() //1级
        // Existing groups in the adapter; only the isMore path reads it, and it must be non-null
        // there.
        val parent: ArrayList<HistoryParent<SerarchHIstoryBean>>? =
            serarchAdapter?.data//adapter里面的结构
        bankInfoBeans.forEach {
            // A heading closes the messages gathered since the previous heading; which branch runs
            // decides whether they join an existing group, are dropped, or form a new group.
            if (it.id <= 0) {//是title
                val time = it.content
                // Continues the adapter's last group across a page boundary, but only while its
                // title still equals the open heading.
                if (isMore && parent!!.size > 0 && parent[parent.lastIndex].title == searchLasTitle) {
                    parent[parent.lastIndex].list.addAll(levelTwoList)
                    levelTwoList.clear()
                    searchLasTitle = time
                } else if (null == searchLasTitle || TextUtils.isEmpty(searchLasTitle) || searchLasTitle == time) {
                    levelTwoList.clear()
                    searchLasTitle = time
                } else {//不存在 直接添加
                    // A new heading closes the previous one: the gathered messages become a group
                    // titled with the old heading.
                    val historyParent =
                        HistoryParent<SerarchHIstoryBean>()
                    historyParent.title = searchLasTitle
                    historyParent.list.addAll(levelTwoList)
                    historyChatBeans.add(historyParent)
                    levelTwoList.clear()
                    searchLasTitle = time
                }
            } else {
                //是item
                levelTwoList.add(it)
            }
        }
        // Messages after the last heading become a final group under that heading; searchLasTitle
        // keeps it, so a later page can continue the group.
        if (levelTwoList.size > 0) {
            val historyParent =
                HistoryParent<SerarchHIstoryBean>()
            historyParent.title = searchLasTitle
            historyParent.list.addAll(levelTwoList)
            historyChatBeans.add(historyParent)
            levelTwoList.clear()
        }

        //获取到额外数据
        if (isMore) {
            // Further pages are added to the adapter's own list and set again; a first page
            // replaces the list. Both pass the trimmed query along with the groups.
            parent!!.addAll(historyChatBeans)
            serarchAdapter?.setList(parent, etSearch?.text.toString().trim())
        } else {
            serarchAdapter?.setList(historyChatBeans, etSearch?.text.toString().trim())
        }

    }

    /**
     * 点击历史记录和搜索
     */
    fun clickAndSerarchHistry(
        map: HashMap<String, Any?>, sucessListener: (JSONArray) -> Unit
        , noDataListener: () -> Unit
    ) {
        // Shared by opening an item and searching; the callback object picks between
        // sucessListener and noDataListener.
        launch({
            httpUtil().clickChatHistory(
                map
            ).enqueue(AiModelHelpClickAndSerarchHistryClosure1x1(this@AiModelHelp, sucessListener, noDataListener))
        }, {
            // Errors thrown while starting the request close the loading dialog and its watchdog
            // before the error is shown.
            dismissLoding2()
            showError(it)
        })
    }

    /**
     * 删除数据
     */
    fun delHisroy(id: Int?, parPosition: Int, position: Int) {
        // Deletion work and its callbacks live in the closure object; on an error the loading
        // dialog is closed.
        launch(AiModelHelpDelHisroyClosure(position, id, this, parPosition), {
            dismissLoding2()
            showError(it)
        })
    }

    /**
     * 没有网络了
     */
    private fun onNoNetTimeout() {
        // Run by runnable through handler: shows the no-network toast, then stops any open refresh
        // or load-more animation.
        ZToast.showToast(
            AppGlobalss.getApplication(),
            AppGlobalss.getApplication().getString(R.string.no_net)
        )
        closeRefresh()
    }

    /**
     * 关闭刷新组件
     */
    fun closeRefresh() {
        // Removed first, so a pending timeout cannot fire again after the refresh has been closed.
        handler.removeCallbacks(runnable)
        // Assumes showHistory has set the refresh layout; otherwise the assertion throws.
        val state: RefreshState = mRefreshLayout!!.state
        // Finishes only the animation that is actually opening: load-more for the footer, refresh
        // for the header, and nothing otherwise.
        if (state.isFooter && state.isOpening) {
            mRefreshLayout?.finishLoadMore()
        } else if (state.isHeader && state.isOpening) {
            mRefreshLayout?.finishRefresh()
        }
    }

    /**
     * 加载历史记录数据
     */
    fun loadHistry(index: Int) {
        // Requests one page of 15 history entries for roleId, grouped by time; index is the page
        // number, starting at 1.
        launch({
            // Set before the request so the search text watcher ignores edits until the new data
            // has been handled.
            isGetData = false
            val map: HashMap<String, Any?> = HashMap()
            map.put("page", index)
            map.put("per_page", 15)
            map.put("format", 1)//0:列表 1:按时间分组
            map.put("where[ai_prompt_template_id]", roleId)
            httpUtil().getChatHistory(
                map
            ).enqueue(AiModelHelpLoadHistryClosure1x1(this@AiModelHelp, index))
        }, {
            showError(it)
        })
    }

    /**
     * 更新聊天消息
     */
    fun updaChat(
        id: Int, map: Map<String, Any?>, sucessListener: () -> Unit
        , filedListener: () -> Unit
    ) {
        // Both the enqueued call and the error path hand filedListener to closure objects that
        // report the outcome.
        launch({
            httpUtil().upDataMessage(id, map)
                .enqueue(AiModelHelpUpdaChatClosure1x1(sucessListener, filedListener, this@AiModelHelp))
        }, AiModelHelpUpdaChatClosure2(filedListener, this))
    }

    /**
     * 加载话题数据
     */
    fun loadTitleData(isMk: Boolean, configId: Int?, sucessListener: (HomeDataBean) -> Unit) {
        // Loads topic data for the given mode and config; the closure calls sucessListener with
        // the HomeDataBean.
        launch(AiModelHelpLoadTitleDataClosure(isMk, this, configId, sucessListener), {
            showError(it)
        })
    }

    //角色详情
    /**
     * 加载详情数据
     */
    fun loadRole(
        configId: Int?,
        sucessListener: (HomeDataBean) -> Unit,
        fildListener: () -> Unit
    ) {
        // Role details for configId; success and failure are routed to the two listeners through
        // closure objects.
        launch(
            {
                httpUtil().aiRole(
                    configId
                ).enqueue(AiModelHelpLoadRoleClosure1x1(this@AiModelHelp, sucessListener, fildListener))
            }, AiModelHelpLoadRoleClosure2(fildListener, this))
    }

    /**
     * 七牛云
     */
    fun Qiniuyun(isShow: Boolean, sucessListener: (QiNiuToken?) -> Unit) {
        // Fetches an upload token; isShow is passed to the closure along with the listener.
        launch(AiModelHelpQiniuyunClosure(isShow, this, sucessListener), {
            showError(it)
        })
    }

    /**
     * 获取发消息的id
     */
    fun getMessageChatId(
        templateId: Int?,
        name: String?,
        aiPeopleId: Int?,
        sucessListener: (Int) -> Unit,
        fildListener: () -> Unit
    ) {
        // Resolves a chat id for a template, name and person before sending; the id reaches
        // sucessListener as an Int.
        launch(
            AiModelHelpGetMessageChatIdClosure(templateId, name, aiPeopleId, this, sucessListener, fildListener),
            AiModelHelpGetMessageChatIdClosure2(fildListener, this))
    }

    fun getClientId(): String? {
        return ClientId
    }

    fun setClientId(clientId: String?) {
        ClientId = clientId
    }

    fun getToken(): String? {
        return token
    }

    fun setToken(token: String?) {
        this.token = token
    }

    fun getJSON3(): MediaType {
        return JSON3
    }

    //发送请求服务器回答
    fun createMessage(
        chatId: Int?,
        content: String?,
        ai_fast_message_id: Int,
        sucessListener: (Int, Int?) -> Unit,
        fildListener: () -> Unit,
        violatingListener: (String?) -> Unit,
        outListener: (String?) -> Unit
    ) {
        // Body always asks for a stream; ai_fast_message_id is added only when it is not -1, the
        // value for none.
        val map: HashMap<String, Any?> = HashMap()
        map["ai_chat_id"] = chatId
        map["content"] = content
        map["token_str"] = "stream"

        if (ai_fast_message_id != -1) {
            map["ai_fast_message_id"] = ai_fast_message_id
        }
        // Lazily created and then reused, so repeated sends share one IO scope.
        if (scope == null) {
            scope = CoroutineScope(Dispatchers.IO)
        }
        // Runs on the IO dispatcher because the call below blocks with execute.
        scope?.launch {
            try {
                // Fills missing client id and token from SPUtils; values already set are kept.
                if ((getClientId().isNullOrEmpty())) {
                    setClientId(SPUtils.getClientId())
                }
                if ((getToken().isNullOrEmpty())) {
                    setToken(SPUtils.getString("token"))
                }
                // The request uses a client built from RetrofitClient's shared builder, rather
                // than the client used for streaming.
                val client =
                    RetrofitClient.getInstance().builder
                val body =
                    RequestBody.create(getJSON3(), JSON.toJSONString(map))
                val request: Request =
                    Request.Builder().url(Config.BASE_URL() + "home/ai-messages")
                        .post(body).build()
                // Synchronous call; its body string is read here on the IO thread before moving to
                // Main.
                val response: okhttp3.Response = client!!.build().newCall(request).execute()
                val string = response.body?.string()
                // Parsing and all callbacks run on the main thread inside the closure, which gets
                // the raw body, the response and all four listeners.
                withContext(Dispatchers.Main) {
                    AiModelHelpCreateMessageClosure1x1(
                        string, fildListener, this@AiModelHelp, response, sucessListener, outListener, violatingListener
                    ).invoke(this)
                }
            } catch (e: Exception) {
                // Any exception in the send, including a null client from the shared builder,
                // reports failure and shows the error on the main thread.
                withContext(Dispatchers.Main) {
                    fildListener()
                    showError(e)
                }
            }
        }
    }

    fun getOkHttpClient(): OkHttpClient? {
        return okHttpClient
    }

    fun setOkHttpClient(okHttpClient: OkHttpClient?) {
        this.okHttpClient = okHttpClient
    }

    fun getZongContent(): String? {
        return zongContent
    }

    fun setZongContent(zongContent: String?) {
        this.zongContent = zongContent
    }

    /**
     * 流式获取回答
     */
    fun streamAnswer(
        messageId: Int?, chaId: Int?,
        position: Int,
        refresh: Int, sucessListener: (Int?, Int?, String) -> Unit
    ) {
        launch({
            setZongContent("")
            // Built once with 60-second connect, write and read timeouts, then reused; the
            // interceptor stamps the client headers on every request.
            if (getOkHttpClient() == null) {
                setOkHttpClient(
                    OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .addInterceptor(addHeaderInterceptor())
                        .readTimeout(60, TimeUnit.SECONDS)
                        .build()
                )
            }
            // Token is read fresh from SPUtils for each stream, not from the token field.
            val token = SPUtils.getString("token")
            // For example messageId 12, chaId 5 and refresh 0 give
            // stream-answer?answer_id=12&id=5&refresh=0; a null id appears as the text null.
            val build: Request =
                Request.Builder().header("Client-Id", SPUtils.getClientId())
                    .header("From-App", "android").addHeader(
                        "Authorization",
                        "Bearer $token"
                    ).url(
                        Config.BASE_URL() + "home/ai-messages/stream-answer?answer_id=${messageId}&id=${chaId}&refresh=${refresh}"
                    ).build()
            // Kept in a field so other code can reach the open stream; events go to the closure
            // along with position and messageId.
            realEventSource = RealEventSource(
                build,
                AiModelHelpStreamAnswerClosure1x1(sucessListener, messageId, position, this@AiModelHelp)
            )
            // connect starts the server-sent events call on the shared streaming client.
            realEventSource?.connect(getOkHttpClient()!!)
        }, {
            showError(it)
        })
    }

    private fun addHeaderInterceptor(): Interceptor {
        // Rebuilds each request with Client-Id and From-App; header() replaces values already
        // present, and the method and body are kept.
        return Interceptor { chain ->
            val original = chain.request()
            val request = original.newBuilder()
                .header("Client-Id", SPUtils.getClientId())
                .header("From-App", "android")
                .method(original.method, original.body)
                .build()
            chain.proceed(request)
        }
    }

    //产生一条消息  机器人或者自己
    fun getMessage(chatMessage: ChatMessage, content: String?, role: Int): ChatMessage {
        // Mutates the given message and returns the same object, stamped with the current time.
        chatMessage.content = (content)
        chatMessage.role = (role)
        chatMessage.created_at = (TimeUtils.instance().dateToStr())
        return chatMessage
    }

    /**
     * 网络超时
     */
    private fun onRobotTimeout() {
        // Fires 12 seconds after showLoading2 unless dismissLoding2 ran first: it closes the
        // dialog and shows a timeout toast.
        dismissLoding2()
        ZToast.showToast(
            AppGlobalss.getApplication(),
            AppGlobalss.getApplication().getString(R.string.common_error_net_time_out)
        )
    }

    /**
     * Dialog is created once and then reused; every call also posts a new 12-second watchdog.
     */
    fun showLoading2(content: Context) {
        if (mLoadingDialog == null) {
            mLoadingDialog = AppLoadingDialog(content, R.style.AppLoadingDialog)
        }
        // 1000 * 12 = 12000 ms; several calls post several watchdogs, and dismissLoding2 removes
        // them all.
        ourHandler.postDelayed(runderRobot, 1000 * 12)
        mLoadingDialog?.show()
    }

    /**
     * Safe to call when no dialog exists or it is already hidden; the watchdog is cancelled in
     * every case.
     */
    internal fun dismissLoding2() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog!!.isShowing) {
                mLoadingDialog!!.dismiss()
            }
        }
        ourHandler.removeCallbacks(runderRobot)
    }

    /**
     * 分享
     */
    fun startShare(
        mContext: Activity?,
        chatId: Int?,
        sucessListener: () -> Unit
    ) {
        // Skips the request while the net flag is already set, then sets it, so a second tap
        // cannot start a parallel share.
        launch({
            if (isNet()) {
                return@launch
            }
            setNet(true)
            val map: HashMap<String, Any?> = HashMap<String, Any?>()
            map.put("chat_id", chatId)
            httpUtil().getWxConfig(
                map
            ).enqueue(AiModelHelpStartShareClosure1x1(this@AiModelHelp, sucessListener, mContext))
        }, AiModelHelpStartShareClosure2(sucessListener, this))
    }

    //检测键盘
    fun KeyboardShown(isShown: Boolean) {
        // When the keyboard opens over a showing sheet, it shows cancel, hides the top bar and
        // expands the sheet; closing the keyboard only restores the two views.
        if (isShown) {
            if (null != myBottomsheetFragment) {
                if (myBottomsheetFragment!!.isShowing) {
                    tv_canel?.visibility = View.VISIBLE
                    ll_top_view?.visibility = View.GONE
                    // Same parent lookup as in showHistory, which requires the sheet's content
                    // view to be attached.
                    val parent = view!!.parent as View
                    val behavior = BottomSheetBehavior.from(parent)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        } else {
            tv_canel?.visibility = View.GONE
            ll_top_view?.visibility = View.VISIBLE
        }
    }

    /**
     * Returns false for every position.
     */
    fun delHisotryTitle(position: Int): Boolean {
        return false
    }
}
