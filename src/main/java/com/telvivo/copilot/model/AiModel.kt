/*
 * Drives the chat screen. It keeps the message list in ChatAiAdapter and sends the user's text or
 * voice message, creating a chat id on the first send. It then streams the answer into an empty
 * placeholder row and finishes that row with pages, likes and suggested questions. isReply is the
 * main gate: it is false while a send or answer is in flight, and createessage, refreshAnswer and
 * showVoice refuse to start then. Two main-thread timeouts watch the stream, and over or
 * stopOrstartAnser clear them and set isReply back. Network, role, history and share work goes to
 * AiModelHelp.
 */
package com.telvivo.copilot.model

import android.Manifest
import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.bean.EventData
import com.by.libcommon.bean.http.AppConfig
import com.by.libcommon.bean.http.HomeDataBean
import com.by.libcommon.bean.http.NewHandBean2
import com.by.libcommon.bean.http.QiNiuToken
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.DilogHintUtils
import com.by.libcommon.utils.GlideUtils
import com.by.libcommon.utils.PermissionUtils
import com.by.libcommon.utils.StatusBar
import com.by.libcommon.utils.TimeUtils
import com.by.libcommon.utils.YoYoUtils
import com.by.libcommon.utils.ZToast
import com.by.libcommon.utils.keyboardWatcher
import com.daimajia.androidanimations.library.Techniques
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.telvivo.copilot.R
import com.telvivo.copilot.adapter.ChatAiAdapter
import com.telvivo.copilot.bean.AiFastMessage
import com.telvivo.copilot.bean.ChatMessage
import com.telvivo.copilot.databinding.ActivityChatAiBinding
import com.telvivo.copilot.databinding.AdapterChatAiServerBinding
import com.telvivo.copilot.help.TTsHelp
import com.telvivo.copilot.view.TypeTextView

/**
 * AI 聊天界面的控制器：消息列表、发送、流式回答、停止/重新生成、语音输入、角色信息、历史与分享。
 * 网络与历史弹窗交给 AiModelHelp。
 */
class AiModel : BaseViewModel() {
    var appConfig: AppConfig? = null
    var adapter: ChatAiAdapter? = null
    var mDataBinding: ActivityChatAiBinding? = null
    var mContext: Activity? = null
    val aiModelHelp = AiModelHelp()
    var mKeyboardWatcher: keyboardWatcher? = null
    var tvTextLast: TypeTextView? = null
    private var qiNiuToken: QiNiuToken? = null
    private var promptTemplate: HomeDataBean? = null
    private var isTitleData = false

    private var chatId = -1                         // 会话 id，-1 表示还没建立会话
    private var sendMessage: ChatMessage? = null    // 正在发送的自己的消息
    private var sendIsVoice = false
    private var fastMessage: AiFastMessage? = null  // 新手模式快捷消息
    /**
     * Server id of the quick message; it is passed to createMessage only when above 0.
     */
    private var fastMessageId = -1
    private var answerPosition = -1                 // 正在回答的条目
    /**
     * Stops suggested questions from being requested twice for the same answer id; refreshAnswer
     * resets it.
     */
    private var overId = -1                         // 已经收尾的回答

    var isReply = true       // 没有正在进行的回答
    var isFisrt = false      // 回答的第一段还没到
    var expandshow = false   // 回答超过 75 字
    var isSetView = false    // markdown 位置已设置
    var isUP = false         // 用户正在往上翻
    var toBottm = true       // 列表在底部
        set(value) {
            // The setter also shows the jump-to-bottom button whenever the list is not at the
            // bottom.
            field = value
            mDataBinding?.toBottom?.visibility = if (value) View.GONE else View.VISIBLE
        }

    /**
     * All delayed work runs on the main looper; stream chunks are posted here before they touch
     * views.
     */
    val handler = Handler(Looper.getMainLooper())
    /** 回答中途超过 30 秒没有新内容：停止 */
    val runnable3 = Runnable { answerTimeOut() }
    /** 延迟滚动到底部 */
    val runnable4 = Runnable { scrollToPosition() }
    /** 违规/超字数提示自动收起 */
    val runnable5 = Runnable { hideNotice() }
    /** 发出后 60 秒还没有回答的第一段：停止 */
    val runnable6 = Runnable { answerTimeOut() }
    /** 列表显示后再监听滚动 */
    val runnable7 = Runnable { mDataBinding?.recyclerView?.addOnScrollListener(AiModelRunnable7Closure1x1(this)) }

    /**
     * Both values are read from the recognizer singleton each time; nothing is stored in this
     * model.
     */
    val handlerHolder: Handler?
        get() = Recognize.getInstance().handlerHolder
    val intWahtCommle: Int
        get() = Recognize.getInstance().intWahtCommle

    fun getQiNiuToken(): QiNiuToken? = qiNiuToken

    fun getPromptTemplate(): HomeDataBean? = promptTemplate

    fun isGetTitleData(): Boolean = isTitleData

    fun setUI(activity: Activity, binding: ActivityChatAiBinding?) {
        mContext = activity
        mDataBinding = binding
        (activity as? AppCompatActivity)?.let { owner ->
            aiModelHelp.isShowLoading.observe(owner) { isShowLoading.value = it }
        }
        binding?.titelLayout?.llShow?.apply {
            isOpen = false
            requestLayout()
        }
        setAdapter()
        mKeyboardWatcher = keyboardWatcher(activity).apply {
            setListener(object : keyboardWatcher.OnKeyboardToggleListener {
                override fun onKeyboardShown(keyboardHeight: Int) {
                    aiModelHelp.KeyboardShown(true)
                    handler.postDelayed(runnable4, 200)
                }

                override fun onKeyboardClosed() {
                    aiModelHelp.KeyboardShown(false)
                }
            })
        }
        Recognize.getInstance().init(activity, AiModelCloudOneSentenceRecognizerClosure1x1(this))
    }

    private fun setAdapter() {
        // Adapter callbacks in order: regenerate an answer by id, like or unlike, resend an item
        // (as voice when it has a read_url), send a suggested question after a network check, and
        // regenerate by row index.
        adapter = ChatAiAdapter(mContext, { id, index ->
            refreshAnswer(id, index)
        }, { id, like, index ->
            val map = HashMap<String, Any?>()
            map["id"] = id
            map["like"] = like
            map["action"] = "like"
            aiModelHelp.updaChat(id, map, AiModelSetAdapterClosure2x1x1(this, index, like), AiModelSetAdapterClosure2x1x2)
        }, { item ->
            createessage(!item.read_url.isNullOrEmpty(), item.content)
        }, { msg ->
            if (!CommonUtils.getInstance().isInternetAvailable(mContext!!)) {
                ZToast.showToast(mContext, mContext?.getString(R.string.no_net))
            } else {
                createessage(false, msg)
            }
        }, { index ->
            adapter?.data?.getOrNull(index)?.let { refreshAnswer(it.id, index) }
        })
        adapter?.isReport = CommonUtils.getInstance().isReport(mContext!!, appConfig?.in_review_flogs)
        adapter?.setPlayInit()
        mDataBinding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = this@AiModel.adapter
        }
        aiModelHelp.ding(mDataBinding?.recyclerView, adapter)
        handler.postDelayed(runnable7, 500)
    }

    /** 从角色进入：新会话 */
    fun setType1(bean: HomeDataBean) {
        promptTemplate = bean
        setTitleView(bean)
        addHelpMessage(bean)
        // false here means no loading indicator; the returned role details may add preset
        // questions to the greeting just added.
        loadTitleData(false, bean.id) {}
    }

    /** 从历史记录进入：显示原会话 */
    fun setType2(history: ArrayList<ChatMessage>, chatId: Int, isMk: Boolean) {
        // Keeps the existing chat id so the next send continues this chat instead of creating one.
        this.chatId = chatId
        adapter?.isMarkDown = isMk
        aiModelHelp.setMk(isMk)
        adapter?.data?.addAll(history)
        adapter?.notifyDataSetChanged()
        handler.postDelayed(runnable4, 100)
        aiModelHelp.loadRole(chatId, { bean ->
            promptTemplate = bean
            setTitleView(bean)
        }, AiModelSetType2Closure1x3)
    }

    /** 从新手模式进入：新会话并直接发出快捷消息 */
    fun setType3(bean: NewHandBean2, titel: String?) {
        val template = bean.aiPromptTemplate
        promptTemplate = template
        if (template != null) {
            setTitleView(template)
            addHelpMessage(template)
        }
        fastMessage = AiFastMessage().apply {
            type_str = titel
            title = bean.title
        }
        fastMessageId = bean.id
        // The quick message is sent at once, using desc when present and otherwise the title;
        // fastMessage goes with it and is cleared once the server accepts it.
        createessage(false, if (bean.desc.isNullOrEmpty()) bean.title else bean.desc)
        if (template != null) loadTitleData(false, template.id) {}
    }

    /** 开场白与预设问题 */
    private fun addHelpMessage(bean: HomeDataBean) {
        val help = ChatMessage()
        help.role = 5
        // role 5 marks the greeting row, and loadTitleData later finds it by this role. A
        // configured hello text wins over the default built from the role name.
        help.content = if (appConfig?.ai_hello_word.isNullOrEmpty()) "你好，我是${bean.name ?: "AI助手"}，有什么可以帮你？" else appConfig?.ai_hello_word
        help.defQuestions = bean.def_questions ?: ArrayList()
        help.created_at = TimeUtils.instance().dateToStr()
        adapter?.data?.add(help)
        adapter?.notifyItemInserted(adapter!!.data.lastIndex)
    }

    /** 顶部角色信息 */
    private fun setTitleView(bean: HomeDataBean) {
        val top = mDataBinding?.titelLayout ?: return
        top.titel.text = bean.name
        top.tvTitleName.text = bean.aiPeople?.name ?: bean.name
        top.tvIntroduction.text = if (bean.remark.isNullOrEmpty()) bean.desc else bean.remark
        top.tvAgeAndCharacter.text = bean.desc
        top.tvTitleUse.text = bean.used ?: "0"
        top.tvTitleDailyActivity.text = bean.daily_active.toString()
        top.tvTitleSatisfaction.text = bean.satisfaction ?: ""
        // Keeps only digits and dots: "98.5%" becomes 98.5 and then progress 98; text that cannot
        // be parsed gives 0.
        top.therePropress.progress = bean.satisfaction?.filter { it.isDigit() || it == '.' }?.toFloatOrNull()?.toInt() ?: 0
        GlideUtils.getInstance().loadAvatar(bean.aiPeople?.avatarHalf, top.avatr)
        GlideUtils.getInstance().load(bean.aiPeople?.avatarAll, top.hallAvtar)
        if (!bean.rights_interest?.img_url.isNullOrEmpty()) {
            GlideUtils.getInstance().load(bean.rights_interest?.img_url, top.ivLeve)
        }
    }

    /** 角色详情（展开面板和预设问题） */
    fun loadTitleData(isShow: Boolean, configId: Int?, onDone: () -> Unit) {
        aiModelHelp.loadTitleData(isShow, configId) { bean ->
            isTitleData = true
            promptTemplate = bean
            setTitleView(bean)
            val help = adapter?.data?.firstOrNull { it.role == 5 }
            // Preset questions are filled in only when the greeting has none yet, and only that
            // row is rebound with the showRecommend payload.
            if (help != null && help.defQuestions.isEmpty() && !bean.def_questions.isNullOrEmpty()) {
                help.defQuestions = bean.def_questions
                adapter?.notifyItemRangeChanged(adapter!!.data.indexOf(help), 1, ChatAiAdapter.showRecommend)
            }
            onDone()
        }
    }

    /** 展开/收起角色信息 */
    fun showPeple() {
        val top = mDataBinding?.titelLayout ?: return
        // toggle returns the new open state, and the arrow rotation is given its inverse.
        val open = top.llShow.toggle()
        aiModelHelp.startImageRotate(top.ivArrow, !open)
    }

    fun Qiniuyun(isShow: Boolean) {
        aiModelHelp.Qiniuyun(isShow) { token ->
            qiNiuToken = token
            // Voice input opens only when it was requested and a token arrived; the token is kept
            // for uploading the recording after the message is sent.
            if (isShow && token != null) showVoice()
        }
    }

    /** 录音权限 */
    fun checkPermission() {
        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
        if (PermissionUtils.checkPermissionsGroup(mContext, permissions)) {
            // Permission is already granted, so it goes straight on to the recording step.
            AiModelCheckPermissionClosure1x1(this).invoke()
            return
        }
        XXPermissions.with(mContext!!).permission(permissions).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                // Continues only if all requested permissions were granted.
                if (all) AiModelCheckPermissionClosure1x1(this@AiModel).invoke()
            }

            override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                ZToast.showToast(mContext, "没有录音权限，无法语音输入")
            }
        })
    }

    fun showVoice() {
        if (!isReply) {
            ZToast.showToast(mContext, "正在回复中，请稍后")
            return
        }
        Recognize.getInstance().showVoice(mContext)
    }

    /** 输入框发送 */
    fun sendMsg() {
        val input = mDataBinding?.chatBotton?.etInput ?: return
        val content = input.text.toString().trim()
        if (content.isEmpty()) {
            YoYoUtils.start(Techniques.Shake, input)
            ZToast.showToast(mContext, "请输入内容")
            return
        }
        if (!CommonUtils.getInstance().isInternetAvailable(mContext!!)) {
            ZToast.showToast(mContext, mContext?.getString(R.string.no_net))
            return
        }
        // The input is cleared only when createessage accepted the message.
        if (createessage(false, content)) input.setText("")
    }

    /** 生成自己的消息并发出；没有会话先建会话 */
    fun createessage(isVoice: Boolean, content: String?): Boolean {
        if (content.isNullOrBlank()) {
            ZToast.showToast(mContext, "请输入内容")
            return false
        }
        // Blocks a second send while an answer is in flight.
        if (!isReply) {
            ZToast.showToast(mContext, "正在回复中，请稍后")
            return false
        }
        hideNotice()
        val message = aiModelHelp.getMessage(ChatMessage(), content, 1)
        message.ai_chat_id = chatId
        if (isVoice) {
            // A voice message carries the recording path and its length from the recognizer.
            message.read_url = Recognize.getInstance().audioPath
            message.duration = Recognize.getInstance().vocieLength
        }
        if (fastMessage != null) {
            message.aiFastMessage = fastMessage
            message.ai_fast_message_id = fastMessageId
        }
        sendMessage = message
        sendIsVoice = isVoice
        // isReply turns false before any server call, so each failure path below sets it back to
        // true.
        isReply = false
        adapter?.data?.add(message)
        adapter?.notifyItemInserted(adapter!!.data.lastIndex)
        scrollToPosition()
        // With no chat yet (chatId -1), one is created first; its callback stores the id and
        // continues the send, and failure marks the message failed. Otherwise the message goes
        // straight to messageToServer.
        if (chatId <= 0) {
            val template = promptTemplate
            aiModelHelp.getMessageChatId(template?.id, template?.name, template?.aiPeopleId, { id ->
                chatId = id
                AiModelGetMessageChatIdClosure1x1.invoke(this)
            }, { sendFail(message) })
        } else {
            messageToServer(false, 0)
        }
        return true
    }

    /** 把正在发送的消息交给服务器，成功后开始接收回答 */
    fun messageToServer(isNewChat: Boolean, refresh: Int) {
        val message = sendMessage ?: return
        if (isNewChat) LogUtils.e("新会话：$chatId")
        message.ai_chat_id = chatId
        // The quick-message id is passed only when positive, otherwise -1.
        aiModelHelp.createMessage(chatId, message.content, if (message.ai_fast_message_id > 0) message.ai_fast_message_id else -1, sent@{ messageId, answerId ->
            if (sendMessage !== message) return@sent
            message.id = messageId
            message.isnotEEor = false
            fastMessage = null
            if (sendIsVoice) aiModelHelp.uploadVoice(messageId, qiNiuToken, chatId)
            // No answer id means there is nothing to stream, so input is unlocked at once.
            if (answerId == null) {
                isReply = true
            } else {
                startAnswer(answerId, refresh)
            }
        }, {
            sendFail(message)
        }, { violating ->
            isReply = true
            // Violating or too-long content unlocks input and shows the matching notice instead of
            // an answer.
            showNotice(true, violating)
        }, { out ->
            isReply = true
            showNotice(false, out)
        })
    }

    /** 发送失败：自己的消息显示重发 */
    private fun sendFail(message: ChatMessage) {
        isReply = true
        // isnotEEor marks the message as failed; only its row is rebound, with the timeOut
        // payload, to show the retry state.
        message.isnotEEor = true
        val position = adapter?.data?.indexOf(message) ?: -1
        if (position >= 0) adapter?.notifyItemRangeChanged(position, 1, ChatAiAdapter.timeOut)
    }

    /** 加一条空的回答并开始流式接收 */
    private fun startAnswer(answerId: Int, refresh: Int) {
        val answer = ChatMessage()
        // role 2 marks an answer row; it starts empty and grows as chunks arrive.
        answer.role = 2
        answer.id = answerId
        answer.content = ""
        answer.ai_chat_id = chatId
        answer.created_at = TimeUtils.instance().dateToStr()
        val data = adapter?.data ?: return
        data.add(answer)
        val position = data.lastIndex
        adapter?.notifyItemInserted(position)
        // 上一条回答不再是最后一条，收起赞踩
        if (position >= 2) adapter?.notifyItemChanged(position - 2)
        stream(answerId, position, refresh)
    }

    private fun stream(answerId: Int, position: Int, refresh: Int) {
        isReply = false
        isFisrt = true
        isSetView = false
        expandshow = false
        answerPosition = position
        // TTsHelp is pointed at this answer, so speech for an earlier answer is dropped and the
        // saved clips start empty.
        TTsHelp.setAnswerId(answerId)
        TTsHelp.position = position
        TTsHelp.isEnd = false
        // selected is the page of refresh_contents being filled, 0 for an answer with no pages.
        TTsHelp.selected = adapter?.data?.getOrNull(position)?.refresh_contents?.selected ?: 0
        TTsHelp.playByteListSave.clear()
        adapter?.upString = null
        adapter?.upSubString = null
        showAnswering(true)
        handler.removeCallbacks(runnable3)
        handler.removeCallbacks(runnable6)
        // The 60 s timeout is armed here and is cleared only by over or stopOrstartAnser;
        // answerTimeOut does nothing once isReply is true.
        handler.postDelayed(runnable6, 60 * 1000)
        scrollToPosition()
        aiModelHelp.streamAnswer(answerId, chatId, position, refresh) { id, index, chunk ->
            // EventSource 在子线程回调，切回主线程
            handler.post {
                // Drops chunks from a stream that is no longer current or has already finished,
                // for example after the user stopped it.
                if (answerPosition != index || isReply) return@post
                handler.removeCallbacks(runnable3)
                // Each chunk other than the end marker re-arms the 30 s silence timeout.
                if ("[DONE]" != chunk) handler.postDelayed(runnable3, 30 * 1000)
                backContent(chunk, index, id)
                // 文字模式下空回答不会走打字机收尾
                if ("[DONE]" == chunk && adapter?.isMarkDown == false && adapter?.data?.getOrNull(index)?.content.isNullOrEmpty()) {
                    over(index, false)
                }
            }
        }
    }

    /** 收到一段回答 */
    fun backContent(content: String, position: Int?, answerId: Int?) {
        // Keeps the answer's text view, when it is on screen, so a stop can halt its typing; the
        // chunk itself is handled by AiModelBackContentClosure.
        val holder = mDataBinding?.recyclerView?.findViewHolderForLayoutPosition(position ?: -1) as? ChatAiAdapter.ViewHolder
        (holder?.getMBinding() as? AdapterChatAiServerBinding)?.let { tvTextLast = it.tvText }
        AiModelBackContentClosure(content, position, answerId).invoke(this)
    }

    /** 重新生成某条回答 */
    private fun refreshAnswer(id: Int, index: Int) {
        if (!isReply) {
            ZToast.showToast(mContext, "正在回复中，请稍后")
            return
        }
        val item = adapter?.data?.getOrNull(index) ?: return
        hideNotice()
        // An answer without pages first gets one holding its current text; then a new empty page
        // is added and selected. Example: one old answer gives two items with selected 1.
        val contents = item.refresh_contents ?: ChatMessage.RefreshContents().also {
            it.items.add(ChatMessage.Items().apply { content = item.content })
            item.refresh_contents = it
        }
        contents.items.add(ChatMessage.Items())
        contents.selected = contents.items.lastIndex
        // Content, voice, like and suggestions are cleared so the row shows only the new text;
        // resetting overId lets suggestions load again.
        item.content = ""
        item.read_url = null
        item.duration = 0
        item.like = 0
        item.associateLists.clear()
        overId = -1
        // Streams into the same row with refresh 1, while a first answer passes 0.
        stream(id, index, 1)
    }

    /** 把回答内容存进当前页，并让打字机收尾（打完后 over） */
    fun addItem(position: Int) {
        val item = adapter?.data?.getOrNull(position) ?: return
        saveItem(item)
        val holder = mDataBinding?.recyclerView?.findViewHolderForLayoutPosition(position) as? ChatAiAdapter.ViewHolder
        val binding = holder?.getMBinding() as? AdapterChatAiServerBinding
        if (binding == null) {
            // An answer that is off screen has no view to type into, so it ends at once.
            over(position, false)
        } else {
            tvTextLast = binding.tvText
            binding.tvText.start(item.content)
        }
    }

    private fun saveItem(item: ChatMessage) {
        val contents = item.refresh_contents ?: ChatMessage.RefreshContents().also { item.refresh_contents = it }
        if (contents.items.isEmpty()) contents.items.add(ChatMessage.Items())
        // Makes sure a selected page exists, clamping an out-of-range index to the last page
        // before the text is copied into it.
        if (contents.selected !in contents.items.indices) contents.selected = contents.items.lastIndex
        contents.items[contents.selected].content = item.content
        // expandshow is true past 75 characters; an 80-character answer shows the expand control.
        contents.items[contents.selected].expandshow = (item.content?.length ?: 0) > 75
    }

    /** 一条回答结束：显示赞踩和翻页，请求猜你想问 */
    fun over(position: Int?, isMarkdown: Boolean) {
        val data = adapter?.data ?: return
        // Ignores null or out-of-range positions, such as a row removed when refreshNew cleared
        // the list.
        if (position == null || position !in data.indices) return
        handler.removeCallbacks(runnable3)
        handler.removeCallbacks(runnable6)
        isReply = true
        TTsHelp.isEnd = true
        showAnswering(false)
        val item = data[position]
        // An empty answer is shown as the stop text, which also skips the suggestion request
        // below.
        if (item.content.isNullOrEmpty()) item.content = STOP
        saveItem(item)
        adapter?.generatingshowZan = true
        // 整条重绑：最终内容、展开/收起、翻页和赞踩
        adapter?.notifyItemChanged(position)
        // Suggestions are requested once per answer id, only for a real chat, and not for stopped
        // answers.
        if (overId != item.id && STOP != item.content && chatId > 0) {
            overId = item.id
            // The list may change while waiting, so the reply is applied only if the row still
            // holds the same item and the result is not empty.
            aiModelHelp.getQuestions(chatId) { list ->
                if (list.isNotEmpty() && position < data.size && data[position] === item) {
                    item.associateLists = list
                    adapter?.notifyItemRangeChanged(position, 1, ChatAiAdapter.showAssociate)
                    if (!isUP) handler.postDelayed(runnable4, 100)
                }
            }
        }
        LogUtils.e("回答结束：$position ${if (isMarkdown) "markdown" else "text"}")
        // Scrolls only if the user is not reading earlier messages.
        if (!isUP) handler.postDelayed(runnable4, 100)
    }

    /** 回答超时 */
    private fun answerTimeOut() {
        // A timeout that fires after the answer has ended does nothing.
        if (isReply) return
        ZToast.showToast(mContext, mContext?.getString(R.string.common_error_net_time_out))
        stopOrstartAnser(isFistOver = true, isManual = false)
    }

    /**
     * 停止正在进行的回答：断开流，把已收到的内容告诉服务器
     * @param isFistOver 停止后直接收尾显示
     * @param isManual 用户或断网触发
     */
    fun stopOrstartAnser(isFistOver: Boolean, isManual: Boolean) {
        if (isReply) return
        // Cancels the stream first so no more chunks arrive while the answer is being closed.
        aiModelHelp.realEventSource?.cancel()
        handler.removeCallbacks(runnable3)
        handler.removeCallbacks(runnable6)
        tvTextLast?.stop()
        val position = answerPosition
        val item = adapter?.data?.getOrNull(position)
        // If the row is gone or is the user's own message, there is no answer to close, so it only
        // unlocks input.
        if (item == null || item.role == 1) {
            isReply = true
            showAnswering(false)
            return
        }
        // Reports the text received so far and its length, only for an answer that has a server
        // id.
        if (item.id > 0) {
            aiModelHelp.stopFlow(item.id, item.content?.length ?: 0, item.content, AiModelStopOrstartAnserClosure)
        }
        if (isManual) LogUtils.e("停止回复")
        // isFistOver finishes through over, with suggestions and likes; otherwise the row is
        // closed here without requesting suggestions.
        if (isFistOver) {
            over(position, adapter?.isMarkDown == true)
        } else {
            isReply = true
            showAnswering(false)
            if (item.content.isNullOrEmpty()) item.content = STOP
            saveItem(item)
            adapter?.notifyItemChanged(position)
        }
    }

    private fun showAnswering(show: Boolean) {
        mDataBinding?.chatBotton?.llAnswer?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** 违规词 / 字数超出提示 */
    private fun showNotice(isViolating: Boolean, text: String?) {
        val bottom = mDataBinding?.chatBotton ?: return
        if (isViolating) {
            bottom.llViolatingWords.visibility = View.VISIBLE
            bottom.tvViolating.text = text
        } else {
            bottom.llOutNum.visibility = View.VISIBLE
            bottom.tvOutViolatingWords.text = text
        }
        handler.removeCallbacks(runnable5)
        handler.postDelayed(runnable5, 5000)
    }

    private fun hideNotice() {
        mDataBinding?.chatBotton?.llViolatingWords?.visibility = View.GONE
        mDataBinding?.chatBotton?.llOutNum?.visibility = View.GONE
    }

    /** 记下用户最后看的回答页 */
    fun pageSelected() {
        val message = adapter?.pageChageMessage ?: return
        val selected = message.refresh_contents?.selected ?: return
        // Only messages with a server id are reported; pageChageMessage is cleared so each page
        // change is sent once.
        if (message.id > 0) aiModelHelp.pageSelected(message.id, selected)
        adapter?.pageChageMessage = null
    }

    /** 开始新会话 */
    fun refreshNew() {
        // An answer in flight is stopped without the full over handling before the list is
        // cleared.
        if (!isReply) stopOrstartAnser(isFistOver = false, isManual = true)
        adapter?.mediaPlayer?.StopPlay()
        TTsHelp.stopVoice()
        // Resetting chatId makes the next send create a new chat.
        chatId = -1
        sendMessage = null
        answerPosition = -1
        overId = -1
        fastMessage = null
        hideNotice()
        adapter?.data?.clear()
        adapter?.notifyDataSetChanged()
        promptTemplate?.let { addHelpMessage(it) }
    }

    fun scrollToPosition() {
        val recyclerView = mDataBinding?.recyclerView ?: return
        val count = adapter?.itemCount ?: 0
        if (count < 1) return
        recyclerView.scrollToPosition(count - 1)
        // 最后一条比屏幕高时滚到它的底部
        recyclerView.post { recyclerView.scrollBy(0, 100000) }
        toBottm = true
    }

    /**
     * True within 10 px of the end: extent plus offset is the bottom edge of the visible area, and
     * range is the full content height.
     */
    fun isSlideToBottom(recyclerView: RecyclerView): Boolean =
        recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >=
                recyclerView.computeVerticalScrollRange() - 10

    fun showHistory() {
        val activity = mContext ?: return
        val top = mDataBinding?.titelLayout?.root?.height ?: 0
        // The popup is placed below the title bar plus the status bar. Choosing a new chat calls
        // refreshNew, and delete asks for confirmation before passing true to the helper's
        // observer.
        aiModelHelp.showHistory(activity, chatId, promptTemplate?.id, top + StatusBar.getStatusBarHeight(), {
            refreshNew()
        }, { observer: Observer<Boolean> ->
            DilogHintUtils.showDilog(activity, "确定删除当前会话吗?", "删除后将开始新的会话", "删除", "取消", 2, true) {
                observer.onChanged(true)
            }
        })
    }

    fun startShare() {
        aiModelHelp.startShare(mContext, chatId) {}
    }

    /** 语音合成并上传完成 */
    fun heChengComplete(e: EventData) {
        AiModelHeChengCompleteClosure(e).invoke(this)
    }

    fun heChengCompleteRefreshVoice(e: EventData) {
        // The event's position may point past the current list; in that case the update is
        // skipped, and otherwise only that row is rebound with the showVoice payload.
        val item = adapter?.data?.getOrNull(e.position) ?: return
        item.read_url = e.path
        item.duration = e.duration
        item.isVocieIng = false
        adapter?.notifyItemRangeChanged(e.position, 1, ChatAiAdapter.showVoice)
    }

    /** 合成结束，收起底部的合成中动画 */
    fun setEdnVoiceView() {
        // Clears the shared synthesis flag as well as the animation.
        TTsHelp.hechengzhong = false
        mDataBinding?.chatBotton?.voiceIng?.visibility = View.GONE
    }

    override fun onCleared() {
        // Removes all pending timeouts and scrolls so none runs after the model is cleared.
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }

    companion object {
        /**
         * Shown for an empty answer; over also checks for it to skip suggested questions.
         */
        const val STOP = "已停止回复"
    }
}
