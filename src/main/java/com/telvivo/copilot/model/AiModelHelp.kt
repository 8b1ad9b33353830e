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
import android.widget.Toast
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
import com.telvivo.copilot.bean.HistoryBean
import com.telvivo.copilot.bean.HistoryBeanType
import com.telvivo.copilot.bean.HistoryParent
import com.telvivo.copilot.bean.MessageChatId
import com.telvivo.copilot.bean.SerarchHIstoryBean
import com.telvivo.copilot.view.HistoryChatDecoration
import com.telvivo.copilot.view.HistorySearchChatDecoration
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.base.AppGlobalss
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.bean.http.BaseBean
import com.by.libcommon.bean.http.HomeDataBean
import com.by.libcommon.bean.http.PageBean
import com.by.libcommon.bean.http.QiNiuToken
import com.by.libcommon.bean.http.WxConfig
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
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * ai聊天界面共用helper
 */
class AiModelHelp : BaseViewModel() {
    private var view: View? = null
    private var historyAdapter: ChatHistoryAdapter? = null
    private var serarchAdapter: SearchHistoryAdapter? = null

    @SuppressLint("StaticFieldLeak")
    private var mRefreshLayout: SmartRefreshLayout? = null
    private var loadingView: LodingDataView? = null
    private var page: Int = 1  //拉倒底部的历史记录page
    private var historyRecyclerView: RecyclerView? = null
    private var searchRecycleriew: RecyclerView? = null
    private var searchPage: Int = 0
    private var searchLasTitle: String? = null
    private var tv_nofind: View? = null
    private var etSearch: EditText? = null
    private var tv_canel: View? = null
    private var ll_top_view: View? = null
    private var myBottomsheetFragment: BottomSheetDialog? = null
    private var isMk: Boolean = true
    private var roleId: Int? = -1
    private var mLoadingDialog: AppLoadingDialog? = null
    internal val handler = Handler(Looper.getMainLooper())
    internal val runnable = Runnable { onNoNetTimeout() }
    private var lasTitle: String? = ""
    private var isDelthisTime: Boolean = false
    private var isGetData: Boolean = false
    private var scope: CoroutineScope? = null
    private var ClientId: String? = null
    private var token: String? = null
    private val JSON3 = "application/json; charset=utf-8".toMediaType()

    private var okHttpClient: OkHttpClient? = null
    private var realEventSource: RealEventSource? = null
    private var zongContent: String? = ""
    private var ourHandler = Handler(Looper.getMainLooper())
    private val runderRobot = Runnable { onRobotTimeout() }

    /**
     * 反馈retry 是否OK
     */
    fun pageSelected(chatId: Int, selected: Int) {
        val map: HashMap<String, Any?> = HashMap()
        map["id"] = chatId
        map["refresh_contents_selected"] = selected
        map["action"] = "selected"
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
        val map: HashMap<String, Any?> = HashMap()
        map["id"] = chatId
        map["content"] = content
        map["stop_num"] = stopId
        map["action"] = "stop"
        AiModelHelp().updaChat(chatId, map, {
            setNet(false)
            LogUtils.e("停止生产成功")
            sucessListener()
        }, {
            setNet(false)
            ZToast.showToast(AppGlobalss.getApplication(), "停止失败")
        })
    }

    fun uploadVoice(
        duration: Int?,
        token: QiNiuToken?,
        configId: Int?
    ) {
        Thread {
            UploadUtils.upLoad(
                duration!!,
                Recognize.getInstance().vocieLength,
                Recognize.getInstance().audioPath,
                token?.token
            ) { fileLink ->

            }
        }.start()
    }

    /**
     * 问问题
     */
    fun getQuestions(configId: Int, sucessListener: (ArrayList<AiQuestionBean>) -> Unit) {
        launch({
            httpUtil().getAiQuestions(configId).enqueue(object : Callback<BaseBean<ArrayList<AiQuestionBean>>> {
                override fun onFailure(call: Call<BaseBean<ArrayList<AiQuestionBean>>>, t: Throwable) {
                    sucessListener(ArrayList())
                }

                override fun onResponse(
                    call: Call<BaseBean<ArrayList<AiQuestionBean>>>,
                    response: Response<BaseBean<ArrayList<AiQuestionBean>>>
                ) {
                    //不是200 都当作是没网络了
                    if (response.code() != 200) {
                        sucessListener(ArrayList())
                        return
                    }
                    val chatConfigsListBeanBaseBean = response.body()
                    //数据有错误
                    if (chatConfigsListBeanBaseBean?.errCode != 0) {
                        sucessListener(ArrayList())
                        return
                    }
                    //请求错误
                    if (chatConfigsListBeanBaseBean.apiCode != 200) {
                        sucessListener(ArrayList())
                        return
                    }
                    sucessListener(chatConfigsListBeanBaseBean.result)
                }
            })
        },
            {
                sucessListener(ArrayList())
            })
    }

    //布局变化时滚动到最后一条
    fun ding(view: RecyclerView?, adapter: ChatAiAdapter?) {
        if (view != null) {
            view.addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
                if (bottom < oldBottom && adapter != null && adapter.itemCount > 0) {
                    view.post { view.scrollToPosition(adapter.itemCount - 1) }
                }
            }
        }
    }

    //翻转动画
    fun startImageRotate(imageView: ImageView, flag: Boolean) {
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

    fun getHistoryAdapter(): ChatHistoryAdapter? {
        return historyAdapter
    }

    fun setHistoryAdapter(historyAdapter: ChatHistoryAdapter?) {
        this.historyAdapter = historyAdapter
    }

    fun getSerarchAdapter(): SearchHistoryAdapter? {
        return serarchAdapter
    }

    fun setSerarchAdapter(serarchAdapter: SearchHistoryAdapter?) {
        this.serarchAdapter = serarchAdapter
    }

    fun getMRefreshLayout(): SmartRefreshLayout? {
        return mRefreshLayout
    }

    fun setMRefreshLayout(mRefreshLayout: SmartRefreshLayout?) {
        this.mRefreshLayout = mRefreshLayout
    }

    fun getLoadingView(): LodingDataView? {
        return loadingView
    }

    fun setLoadingView(loadingView: LodingDataView?) {
        this.loadingView = loadingView
    }

    fun getPage(): Int {
        return page
    }

    fun setPage(page: Int) {
        this.page = page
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

    fun getSearchPage(): Int {
        return searchPage
    }

    fun setSearchPage(searchPage: Int) {
        this.searchPage = searchPage
    }

    fun getTv_nofind(): View? {
        return tv_nofind
    }

    fun setTv_nofind(tv_nofind: View?) {
        this.tv_nofind = tv_nofind
    }

    fun getEtSearch(): EditText? {
        return etSearch
    }

    fun setEtSearch(etSearch: EditText?) {
        this.etSearch = etSearch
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
        isDelthisTime = false
        this.roleId = roleId
        page = 1
        val view = LayoutInflater.from(mContext).inflate(R.layout.fragment_ai_chat_history, null)
        this.view = view
        historyRecyclerView = this.view?.findViewById(R.id.recyleview)
        searchRecycleriew = this.view?.findViewById(R.id.recycleview_serarch)
        ll_top_view = this.view?.findViewById(R.id.ll_top)
        loadingView = this.view?.findViewById(R.id.loding_data_view)
        loadingView?.setLodingTop()
        loadingView?.setNodataTop()
        tv_canel = this.view?.findViewById(R.id.tv_canel)
        tv_canel?.setOnClickListener {
            etSearch?.setText("")
            CallKitUtils.closeKeyBoard(mContext, etSearch)
        }
        this.view?.findViewById<View>(R.id.fl_cant)?.setOnClickListener {
            myBottomsheetFragment?.dismiss()
        }
        etSearch = this.view?.findViewById(R.id.et_search)
        tv_nofind = this.view?.findViewById<View>(R.id.tv_nofunf)!!
        CommonUtils.getInstance().dissKeyBord(mContext, etSearch, historyRecyclerView)
        if (statusBarHeight != -1) {
            val top_view = this.view?.findViewById<View>(R.id.top)
            top_view?.setOnClickListener {
                myBottomsheetFragment?.dismiss()
            }
            val layoutParams = top_view?.layoutParams
            layoutParams?.height =
                (statusBarHeight - StatusBar.getStatusBarHeight() + mContext.resources.getDimension(R.dimen.dp_10).toInt())
            top_view?.layoutParams = layoutParams
        }

        myBottomsheetFragment = BottomSheetDialog(mContext, R.style.TrasnsparentBottomSheetDialog)
        myBottomsheetFragment!!.setCanceledOnTouchOutside(true)
        myBottomsheetFragment?.setContentView(this.view!!)
        mRefreshLayout = this.view?.findViewById(R.id.refreshLayout)
        mRefreshLayout?.setEnableRefresh(false)
        mRefreshLayout?.setEnableLoadMore(true)
        mRefreshLayout?.setEnableLoadMoreWhenContentNotFull(false)
        mRefreshLayout?.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if (historyRecyclerView!!.isVisible) {//是否是聊天记录
                    loadHistry(page)
                } else {//是否是搜索
                    startSearch2(ArrayList<SerarchHIstoryBean>(), true)
                }
            }
        })
        etSearch?.setOnEditorActionListener { v, actionId, event ->
            showHistoryEditorAction(mContext, actionId)
        }

        etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                var length = etSearch?.text.toString().trim().length
                //如果原始数据还没有获取到
                if (!isGetData)
                    return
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

        myBottomsheetFragment?.setOnDismissListener {
            CallKitUtils.closeKeyBoard(mContext, etSearch)
            ourHandler.removeCallbacks(runderRobot)
            if (isDelthisTime) {
                ZToast.showToast(mContext, "删除的是本会话,开始建立新会话")
                createNewListener()
            }
        }
        searchRecycleriew?.visibility = View.GONE
        historyRecyclerView?.visibility = View.VISIBLE
        etSearch?.setText("")

        serarchAdapter = SearchHistoryAdapter(
            mContext,
            configId,
            { value: SerarchHIstoryBean ->
                onClickItem(mContext, value.id, value.aiChatId)
            },
            { it, position, parPosition ->
                if (serarchAdapter?.chatId != null) {
                    if (serarchAdapter?.let { adapter -> it.aiChatId == adapter.chatId } == true) {
                        CheckListener(object : Observer<Boolean> {
                            override fun onChanged(value: Boolean?) {
                                isDelthisTime = value!!
                                if (value) {//成功的回调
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
                showLoading2(mContext)
                delHisroy(it.aiChatId, position, parPosition)

            })

        historyAdapter = ChatHistoryAdapter(mContext, configId
            , { value ->
                onClickItem(
                    mContext,
                    value.id, value.id
                )
            }) { it, position, parPosition ->
            if (historyAdapter?.chatId != null) {
                if (historyAdapter?.let { adapter -> it.aiMessage.aiChatId == adapter.chatId } == true) {
                    CheckListener(object : Observer<Boolean> {
                        override fun onChanged(value: Boolean?) {
                            isDelthisTime = value!!
                            if (value) {//成功的回调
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
        historyRecyclerView?.addItemDecoration(HistoryChatDecoration(mContext))
        historyRecyclerView?.adapter = historyAdapter
        historyAdapter?.setData(java.util.ArrayList())
        searchRecycleriew?.addItemDecoration(HistorySearchChatDecoration(mContext))
        searchRecycleriew?.adapter = serarchAdapter
        serarchAdapter?.data = java.util.ArrayList()
        val parent = view!!.parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.peekHeight = StatusBar.getScreenHeight(mContext) / 2 + statusBarHeight
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        tv_nofind?.visibility = View.GONE
        myBottomsheetFragment?.show()
        val window = myBottomsheetFragment!!.window
        window?.setWindowAnimations(R.style.mystyle)
        lasTitle = null
        loadHistry(page)
    }

    /**
     * 软键盘搜索事件
     */
    private fun showHistoryEditorAction(mContext: Activity, actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (etSearch!!.text.toString().trim().length > 0) {
                if (!CheckUtils.activityCheck()) {
                    startSearch(mContext, etSearch!!, tv_nofind)
                }
            } else {
                YoYoUtils.start(Techniques.Shake, etSearch)
                ZToast.showToast(mContext, "请输入内容")
            }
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
        if (id != null && id == -1) {
            ZToast.showToast(mContext, "无法进入当前记录，可能被删除")
            return
        }
        val map: HashMap<String, Any?> = HashMap<String, Any?>()
        map.put("page", 1)
        map.put("per_page", 15)
        map.put("where[ai_prompt_template_id]", roleId)
        map.put("where[ai_chat_id]", integer)
        showLoading2(mContext)
        clickAndSerarchHistry(map, { value: JSONArray ->
            val lisLife =
                JSON.parseArray(value.toJSONString(), ChatMessage::class.java)

            val mIntent = Intent(mContext, ChatAiActivity::class.java)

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
        val map: HashMap<String, Any?> = HashMap()
        LogUtils.e("开始搜索")
        map.put("page", 1)
        map.put("per_page", 15)
        map.put("format", 1)//0:列表 1:按时间分组
        map.put("where[ai_chat.ai_prompt_template_id]", roleId)
        map.put("where[content]", etSearch.text.toString().trim())
        clickAndSerarchHistry(map, {
            mRefreshLayout?.visibility = View.VISIBLE
            historyRecyclerView?.visibility = View.GONE
            searchRecycleriew?.visibility = View.VISIBLE
            searchPage = 1
            tvNoFind?.visibility = View.GONE
            loadingView?.no_data?.visibility = View.GONE
            val searchHistroyBeans: List<SerarchHIstoryBean> =
                JSON.parseArray(it.toJSONString(), SerarchHIstoryBean::class.java)
            searchLasTitle = null
            startSearch2(searchHistroyBeans, false)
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
        val levelTwoList = ArrayList<SerarchHIstoryBean>()//二级唯一
        val historyChatBeans = ArrayList<HistoryParent<SerarchHIstoryBean>>() //1级
        val parent: ArrayList<HistoryParent<SerarchHIstoryBean>>? =
            serarchAdapter?.data//adapter里面的结构
        bankInfoBeans.forEach {
            if (it.id <= 0) {//是title
                val time = it.content
                if (parent!!.size > 0 && parent[parent.lastIndex].title == searchLasTitle) {
                    parent[parent.lastIndex].list.addAll(levelTwoList)
                    levelTwoList.clear()
                    searchLasTitle = time
                } else if (null == searchLasTitle || TextUtils.isEmpty(searchLasTitle) || searchLasTitle == time) {
                    levelTwoList.clear()
                    searchLasTitle = time
                } else {//不存在 直接添加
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
        launch({
            httpUtil().clickChatHistory(
                map
            ).enqueue(
                object : Callback<BaseBean<JSONArray>> {
                    override fun onFailure(call: Call<BaseBean<JSONArray>>, t: Throwable) {
                        dismissLoding()
                        sucessListener(JSONArray())
                    }

                    override fun onResponse(
                        call: Call<BaseBean<JSONArray>>,
                        response: Response<BaseBean<JSONArray>>
                    ) {
                        //不是200 都当作是没网络了
                        if (response.code() != 200) {
                            noDataListener()
                            return
                        }
                        val chatConfigsListBeanBaseBean = response.body()
                        //数据有错误
                        if (chatConfigsListBeanBaseBean?.errCode != 0) {
                            noDataListener()
                            return
                        }
                        //请求错误
                        if (chatConfigsListBeanBaseBean.apiCode != 200) {
                            noDataListener()
                            return
                        }
                        val result = chatConfigsListBeanBaseBean.result
                        if (result == null || result.size < 1) {
                            noDataListener()
                            return
                        }
                        sucessListener(result)
                    }
                })
        }, {
            dismissLoding2()
            showError(it)
        })
    }


    fun isDelthisTime(): Boolean {
        return isDelthisTime
    }

    fun setDelthisTime(delthisTime: Boolean) {
        isDelthisTime = delthisTime
    }

    /**
     * 删除数据
     */
    fun delHisroy(id: Int?, position: Int, parPosition: Int) {
        launch({
            httpUtil().delChatHistory(id).enqueue(
                object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                        dismissLoding2()
                    }

                    override fun onResponse(
                        call: Call<ResponseBody>,
                        response: Response<ResponseBody>
                    ) {
                        dismissLoding2()
                        if (response.code() != 200) {
                            return
                        }
                        ZToast.showToast(AppGlobalss.getApplication(), "删除聊天成功")
                        if (historyRecyclerView?.visibility == View.VISIBLE) {
                            historyAdapter?.data?.get(parPosition)?.list?.removeAt(position)
                            historyAdapter?.notifyDataSetChanged()
                        } else {
                            serarchAdapter?.data?.get(parPosition)?.list?.removeAt(position)
                            serarchAdapter?.notifyDataSetChanged()
                        }
                    }
                })
        }, {
            dismissLoding2()
            showError(it)
        })
    }

    /**
     * 没有网络了
     */
    private fun onNoNetTimeout() {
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
        handler.removeCallbacks(runnable)
        val state: RefreshState = mRefreshLayout!!.state
        if (state.isFooter && state.isOpening) {
            mRefreshLayout?.finishLoadMore()
        } else if (state.isHeader && state.isOpening) {
            mRefreshLayout?.finishRefresh()
        }
    }

    fun isGetData(): Boolean {
        return isGetData
    }

    fun setGetData(getData: Boolean) {
        isGetData = getData
    }

    fun getLasTitle(): String? {
        return lasTitle
    }

    fun setLasTitle(lasTitle: String?) {
        this.lasTitle = lasTitle
    }

    /**
     * 加载历史记录数据
     */
    fun loadHistry(index: Int) {
        launch({
            isGetData = false
            val map: HashMap<String, Any?> = HashMap()
            map.put("page", index)
            map.put("per_page", 15)
            map.put("format", 1)//0:列表 1:按时间分组
            map.put("where[ai_prompt_template_id]", roleId)
            httpUtil().getChatHistory(
                map
            ).enqueue(
                object : Callback<HistoryBeanType> {
                    override fun onFailure(call: Call<HistoryBeanType>, t: Throwable) {
                        mRefreshLayout!!.visibility = View.GONE
                        loadingView!!.no_data.visibility = View.GONE
                        setGetData(true)
                    }

                    override fun onResponse(
                        call: Call<HistoryBeanType>,
                        response: Response<HistoryBeanType>
                    ) {
                        mRefreshLayout!!.visibility = View.VISIBLE
                        //不是200 都当作是没网络了
                        if (response.code() != 200) {
                            loadingView!!.no_data.visibility = View.VISIBLE
                            return
                        }
                        val chatConfigsListBeanBaseBean = response.body()
                        //数据有错误
                        if (chatConfigsListBeanBaseBean!!.errCode != 0) {
                            loadingView!!.no_data.visibility = View.VISIBLE
                            return
                        }
                        if ((chatConfigsListBeanBaseBean.result?.list?.size ?: 0) < 1) {
                            loadingView!!.no_data.visibility = View.VISIBLE
                            return
                        }
                        loadingView!!.no_data.visibility = View.GONE
                        val historyBeanType = chatConfigsListBeanBaseBean.result
                        val historyBeans: List<Any> = historyBeanType!!.list

                        val levelTwoList = ArrayList<HistoryAiChat>()//二级唯一
                        val historyChatBeans = ArrayList<HistoryParent<HistoryAiChat>>() //1级
                        val parent: ArrayList<HistoryParent<HistoryAiChat>>? =
                            historyAdapter?.data//adapter里面的结构

                        historyBeans.forEach { it1 ->
                            if (it1 is HistoryBean) {
                                //是title  如果这个title 等于刚才的 证明不是一级分类
                                val time = it1.day
                                if (parent!!.size > 0 && parent[parent.lastIndex].title == lasTitle) {
                                    parent[parent.lastIndex].list.addAll(levelTwoList)
                                    levelTwoList.clear()
                                    lasTitle = time
                                } else if (null == lasTitle || TextUtils.isEmpty(lasTitle) || lasTitle == time) {
                                    levelTwoList.clear()
                                    lasTitle = time
                                } else {//不存在 直接添加
                                    val historyParent =
                                        HistoryParent<HistoryAiChat>()
                                    historyParent.title = lasTitle
                                    historyParent.list.addAll(levelTwoList)
                                    historyChatBeans.add(historyParent)
                                    levelTwoList.clear()
                                    lasTitle = time
                                }
                            } else {
                                val historyAiChat = it1 as HistoryAiChat
                                historyAiChat.day = lasTitle
                                levelTwoList.add(historyAiChat)
                            }
                        }
                        //不足的额外
                        if (levelTwoList.size > 0) {
                            val historyParent =
                                HistoryParent<HistoryAiChat>()
                            historyParent.title = lasTitle
                            historyParent.list.addAll(levelTwoList)
                            historyChatBeans.add(historyParent)
                            levelTwoList.clear()
                        }
                        //有分页 并且第一页
                        if (chatConfigsListBeanBaseBean.pager.hasMorePages() && chatConfigsListBeanBaseBean.pager.nowPage == 1) {
                            mRefreshLayout?.setNoMoreData(false)
                            page++
                        } else {
                            mRefreshLayout?.setNoMoreData(true)
                        }
                        //获取到额外数据
                        if (index != 1) {
                            parent!!.addAll(historyChatBeans)
                            historyAdapter?.setList(parent)
                        } else {
                            historyAdapter?.setList(historyChatBeans)
                        }
                        setGetData(true)
                    }
                }
            )
        }, {
            showError(it)
        })
    }

    /**
     * 更新聊天消息
     */
    fun updaChat(
        chatId: Int, map: HashMap<String, Any?>, sucessListener: () -> Unit
        , filedListener: () -> Unit
    ) {
        launch({
            httpUtil().upDataMessage(chatId, map)
                .enqueue(object : Callback<BaseBean<PageBean<ChatMessage>>> {
                    override fun onFailure(call: Call<BaseBean<PageBean<ChatMessage>>>, t: Throwable) {
                        filedListener()
                    }

                    override fun onResponse(
                        call: Call<BaseBean<PageBean<ChatMessage>>>, response: Response<BaseBean<PageBean<ChatMessage>>>
                    ) {
                        //不是200 都当作是没网络了
                        if (response.code() != 200) {
                            filedListener()
                            return
                        }
                        val chatConfigsListBeanBaseBean = response.body()
                        //数据有错误
                        if (chatConfigsListBeanBaseBean?.errCode != 0) {
                            filedListener()
                            return
                        }
                        //请求错误
                        if (chatConfigsListBeanBaseBean.apiCode != 200) {
                            filedListener()
                            return
                        }
                        if (chatConfigsListBeanBaseBean.result.data.size > 0) {
                            sucessListener()
                        } else {
                            filedListener()
                        }

                    }
                })
        }, {
            filedListener()
            showError(it)
        })
    }


    /**
     * 加载话题数据
     */
    fun loadTitleData(isMk: Boolean, configId: Int?, sucessListener: (HomeDataBean) -> Unit) {
        launch({
            if (isMk) {
                httpUtil().homeData().enqueue(object : Callback<BaseBean<HomeDataBean>> {
                    override fun onFailure(call: Call<BaseBean<HomeDataBean>>, t: Throwable) {

                    }

                    override fun onResponse(
                        call: Call<BaseBean<HomeDataBean>>,
                        response: Response<BaseBean<HomeDataBean>>
                    ) {
                        //不是200 都当作是没网络了
                        if (response.code() != 200) {

                        } else {
                            val chatConfigsListBeanBaseBean = response.body()
                            //数据正常
                            if (chatConfigsListBeanBaseBean!!.errCode == 0) {

                                if (null != chatConfigsListBeanBaseBean.result) {
                                    val homeDataBean = chatConfigsListBeanBaseBean.result

                                    sucessListener(homeDataBean)
                                }
                            }
                        }

                    }
                })
            } else {
                httpUtil().aiChatHomeCharts(
                    configId
                ).enqueue(object : Callback<BaseBean<HomeDataBean>> {
                    override fun onFailure(call: Call<BaseBean<HomeDataBean>>, t: Throwable) {

                    }

                    override fun onResponse(
                        call: Call<BaseBean<HomeDataBean>>,
                        response: Response<BaseBean<HomeDataBean>>
                    ) {
                        //不是200 都当作是没网络了
                        if (response.code() != 200) {

                        } else {
                            val chatConfigsListBeanBaseBean = response.body()
                            if (null != chatConfigsListBeanBaseBean) {
                                //登录过期
                                if (chatConfigsListBeanBaseBean!!.apiCode == 403) {
                                    CallKitUtils.showLogingActivity(AppGlobalss.getApplication())
                                } else if (chatConfigsListBeanBaseBean.errCode == 0) {
                                    sucessListener(chatConfigsListBeanBaseBean.result)
                                }
                            }

                        }

                    }
                })
            }
        }, {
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
        launch(
            {
                httpUtil().aiRole(
                    configId
                ).enqueue(
                    object : Callback<BaseBean<HomeDataBean>> {
                        override fun onFailure(call: Call<BaseBean<HomeDataBean>>, t: Throwable) {
                            fildListener()
                        }

                        override fun onResponse(
                            call: Call<BaseBean<HomeDataBean>>,
                            response: Response<BaseBean<HomeDataBean>>
                        ) {
                            //不是200 都当作是没网络了
                            if (response.code() != 200) {
                                fildListener()
                            } else {
                                val chatConfigsListBeanBaseBean = response.body()
                                //登录过期
                                if (chatConfigsListBeanBaseBean!!.apiCode == 403) {
                                    CallKitUtils.showLogingActivity(AppGlobalss.getApplication())
                                } else if (chatConfigsListBeanBaseBean.errCode == 0) {
                                    sucessListener(chatConfigsListBeanBaseBean.result)
                                } else {
                                    fildListener()
                                }
                            }

                        }
                    })
            }, {
                fildListener()
                showError(it)
            })
    }


    /**
     * 七牛云
     */
    fun Qiniuyun(isShow: Boolean, sucessListener: (QiNiuToken) -> Unit) {
        launch({
            if (isShow) {
                showLoading()
            }
            httpUtil().getQiNiuToken().enqueue(object : Callback<BaseBean<QiNiuToken>> {
                override fun onFailure(call: Call<BaseBean<QiNiuToken>>, t: Throwable) {
                    dismissLoding()
                    if (isShow)
                        Toast.makeText(AppGlobalss.getApplication(), "获取上传地址失败", Toast.LENGTH_SHORT).show()
                }

                override fun onResponse(
                    call: Call<BaseBean<QiNiuToken>>,
                    response: Response<BaseBean<QiNiuToken>>
                ) {
                    //不是200 都当作是没网络了
                    if (response.code() != 200) {
                        dismissLoding()
                        if (isShow)
                            Toast.makeText(AppGlobalss.getApplication(), "获取上传地址失败", Toast.LENGTH_SHORT).show()
                    } else {
                        val chatConfigsListBeanBaseBean = response.body()
                        //数据有错误
                        if (chatConfigsListBeanBaseBean?.errCode != 0) {
                            dismissLoding()
                            Toast.makeText(AppGlobalss.getApplication(), "获取上传地址失败", Toast.LENGTH_SHORT).show()
                        } else {
                            sucessListener(chatConfigsListBeanBaseBean.result)
                        }
                    }

                }
            })
        }, {
            showError(it)
        })
    }

    /**
     * 获取发消息的id
     */
    fun getMessageChatId(
        qiNiuImg: Int?,
        configId: Int?,
        userText: String?,
        sucessListener: (Int) -> Unit,
        fildListener: () -> Unit
    ) {
        launch(
            {
                httpUtil().createMessageChatId(
                    qiNiuImg, configId, userText, "stream"
                ).enqueue(
                    object : Callback<BaseBean<MessageChatId>> {
                        override fun onFailure(call: Call<BaseBean<MessageChatId>>, t: Throwable) {
                            fildListener()
                        }

                        override fun onResponse(
                            call: Call<BaseBean<MessageChatId>>,
                            response: Response<BaseBean<MessageChatId>>
                        ) {
                            //不是200 都当作是没网络了
                            if (response.code() != 200) {
                                fildListener()
                                return
                            }
                            val chatConfigsListBeanBaseBean = response.body()
                            //数据有错误
                            if (chatConfigsListBeanBaseBean?.errCode != 0) {
                                fildListener()
                                return
                            }
                            //数据有错误
                            if (!chatConfigsListBeanBaseBean.success) {
                                fildListener()
                                return
                            }
                            sucessListener(chatConfigsListBeanBaseBean.result.id)
                        }
                    })
            },
            {
                fildListener()
                showError(it)
            })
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
        sucessListener: (Int, Int) -> Unit,
        fildListener: () -> Unit,
        violatingListener: (String) -> Unit,
        outListener: (String) -> Unit
    ) {
        val map: HashMap<String, Any?> = HashMap()
        map["ai_chat_id"] = chatId
        map["content"] = content
        map["token_str"] = "stream"

        if (ai_fast_message_id != -1) {
            map["ai_fast_message_id"] = ai_fast_message_id
        }
        if (scope == null) {
            scope = CoroutineScope(Dispatchers.IO)
        }
        scope?.launch {
            try {
                if ((getClientId().isNullOrEmpty())) {
                    setClientId(SPUtils.getClientId())
                }
                if ((getToken().isNullOrEmpty())) {
                    setToken(SPUtils.getString("token"))
                }
                val client =
                    RetrofitClient.getInstance().builder
                val body =
                    RequestBody.create(getJSON3(), JSON.toJSONString(map))
                val request: Request =
                    Request.Builder().url(Config.BASE_URL() + "home/ai-messages")
                        .post(body).build()
                val response: okhttp3.Response = client!!.build().newCall(request).execute()
                val string = response.body?.string()
                ktxRunOnUi {
                    //没有回复
                    val msgContent = string
                    if (msgContent.isNullOrEmpty()) {
                        fildListener()
                        return@ktxRunOnUi
                    }
                    if (msgContent.contains("violating content")) {
                        violatingListener(msgContent)
                        fildListener()
                        return@ktxRunOnUi
                    }
                    val json = JSON.parseObject(msgContent)
                    val errMsg = json.getString("errMsg")
                    if (!errMsg.isNullOrEmpty()) {
                        outListener(errMsg)
                        fildListener()
                        return@ktxRunOnUi
                    }
                    sucessListener(
                        json.getIntValue("result"),
                        json.getIntValue("eTime")
                    )
                }
            } catch (e: Exception) {
                fildListener()
                showError(e)
            }
        }
    }

    fun getOkHttpClient(): OkHttpClient? {
        return okHttpClient
    }

    fun setOkHttpClient(okHttpClient: OkHttpClient?) {
        this.okHttpClient = okHttpClient
    }

    fun getRealEventSource(): RealEventSource? {
        return realEventSource
    }

    fun setRealEventSource(realEventSource: RealEventSource?) {
        this.realEventSource = realEventSource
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
        refresh: Int, sucessListener: (Int, Int, String?) -> Unit
    ) {
        launch({
            setZongContent("")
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
            val token = SPUtils.getString("token")
            val build: Request =
                Request.Builder().header("Client-Id", SPUtils.getClientId())
                    .header("From-App", "android").addHeader(
                        "Authorization",
                        "Bearer $token"
                    ).url(
                        Config.BASE_URL() + "home/ai-messages/stream-answer?answer_id=${messageId}&id=${chaId}&refresh=${refresh}"
                    ).build()
            setRealEventSource(
                RealEventSource(
                    build,
                    object :
                        EventSourceListener() {
                        override fun onOpen(eventSource: EventSource, response: okhttp3.Response) {
                            super.onOpen(eventSource, response)
                        }

                        override fun onEvent(
                            eventSource: EventSource,
                            id: String?,
                            type: String?,
                            data: String
                        ) {
                            super.onEvent(eventSource, id, type, data)
                            if (data == "[DONE]" || "".equals(data)) {
                                setNet(false)
                                sucessListener(
                                    position,
                                    messageId!!,
                                    getZongContent()
                                )
                            } else {
                                if (zongContent != null) {
                                    zongContent += data.replace("\n", " ")
                                } else {
                                    zongContent=data.replace("\n", " ")
                                }
                            }

                        }

                        override fun onClosed(eventSource: EventSource) {
                            super.onClosed(eventSource)
                        }

                        override fun onFailure(
                            eventSource: EventSource,
                            t: Throwable?,
                            response: okhttp3.Response?
                        ) {
                            super.onFailure(eventSource, t, response)
                            ZToast.showToast(AppGlobalss.getApplication(), "onFailure连接失败")
                            setNet(false)
                        }
                    }
                )
            )
            getRealEventSource()?.connect(getOkHttpClient()!!)
        }, {
            showError(it)
        })
    }

    private fun addHeaderInterceptor(): Interceptor {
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
        chatMessage.content = (content)
        chatMessage.role = (role)
        chatMessage.created_at = (TimeUtils.instance().dateToStr())
        return chatMessage
    }

    /**
     * 网络超时
     */
    private fun onRobotTimeout() {
        dismissLoding2()
        ZToast.showToast(
            AppGlobalss.getApplication(),
            AppGlobalss.getApplication().getString(R.string.common_error_net_time_out)
        )
    }

    fun showLoading2(content: Context) {
        if (mLoadingDialog == null) {
            mLoadingDialog = AppLoadingDialog(content, R.style.AppLoadingDialog)
        }
        ourHandler.postDelayed(runderRobot, 1000 * 12)
        mLoadingDialog?.show()
    }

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
        launch({
            if (isNet()) {
                return@launch
            }
            setNet(true)
            val map: HashMap<String, Any?> = HashMap<String, Any?>()
            map.put("chat_id", chatId)
            httpUtil().getWxConfig(
                map
            ).enqueue(object : Callback<BaseBean<WxConfig>> {
                override fun onFailure(call: Call<BaseBean<WxConfig>>, t: Throwable) {
                    setNet(false)
                    ZToast.showToast(AppGlobalss.getApplication(), "没有获取到微信秘钥,请稍后再试")
                }

                override fun onResponse(
                    call: Call<BaseBean<WxConfig>>,
                    response: Response<BaseBean<WxConfig>>
                ) {
                    //不是200 都当作是没网络了
                    if (response.code() != 200) {
                        ZToast.showToast(AppGlobalss.getApplication(), "没有获取到微信秘钥,请稍后再试")
                        setNet(false)
                    } else {
                        val chatConfigsListBeanBaseBean = response.body()
                        //数据有错误
                        if (chatConfigsListBeanBaseBean?.errCode != 0) {
                            ZToast.showToast(AppGlobalss.getApplication(), "没有获取到微信秘钥,请稍后再试")
                            setNet(false)
                        } else {
                            sucessListener()
                            val share = share(
                                mContext,
                                chatConfigsListBeanBaseBean.result
                            )
                            share.setWXShar()
                        }
                    }
                }
            })
        }, {
            showError(it)
            setNet(false)
            sucessListener()
        })
    }

    //检测键盘
    fun KeyboardShown(isShown: Boolean) {
        if (isShown) {
            if (null != myBottomsheetFragment) {
                if (myBottomsheetFragment!!.isShowing) {
                    tv_canel?.visibility = View.VISIBLE
                    ll_top_view?.visibility = View.GONE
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

    fun delHisotryTitle(position: Int): Boolean {
        return false
    }
}
