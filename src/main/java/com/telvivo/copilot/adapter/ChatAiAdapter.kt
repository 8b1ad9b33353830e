/*
 * Drives a RecyclerView chat list in which each ChatMessage is shown as a user row, a
 * help/recommend row or a server reply row, chosen by its role. Server replies can be paged
 * between several regenerated versions, expanded or collapsed around 75 characters, rated, copied,
 * regenerated and played aloud. A full bind goes through ViewHolder.bindData, while partial
 * updates arrive as integer payload codes from the companion object and touch only the views they
 * concern. Playback is shared adapter state: currentPlayPositon marks the playing row, the
 * MediaPlayerDemo callbacks built by setPlayInit update that row through refreshVoice, and
 * TTsHelp.playByteList feeds synthesized segments one after another. setPlayInit must run before
 * palyVoice reaches the player, since palyVoice dereferences mediaPlayer with !!.
 */
package com.telvivo.copilot.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.os.Handler
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.telvivo.copilot.R
import com.telvivo.copilot.bean.ChatMessage
import com.telvivo.copilot.databinding.AdapterChatAiHelpBinding
import com.telvivo.copilot.databinding.AdapterChatAiMyBinding
import com.telvivo.copilot.databinding.AdapterChatAiServerBinding
import com.telvivo.copilot.help.MediaPlayerDemo
import com.telvivo.copilot.help.TTsHelp
import com.telvivo.other.activity.ReportActivity
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.bean.http.DefQuestions
import com.by.libcommon.textcopay.SelectableTextHelper
import com.by.libcommon.utils.CheckUtils
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.DilogHintUtils
import com.by.libcommon.utils.StartActivityUtils
import com.by.libcommon.utils.StatusBar
import com.by.libcommon.utils.TimeUtils
import com.by.libcommon.utils.ZToast
import com.github.privomex.markdown.MarkdownIt
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudPlayerCallback
import com.tencent.cloud.libqcloudtts.MediaPlayer.QPlayerError

/**
 * User actions are handed back to the owner through these callbacks. RefreshListener gets (message
 * id, row index) when a reply is regenerated. zanListener gets (message id, new like value, row
 * index), where 1 is like, 2 is dislike and 0 clears the rating. helpListener gets the text of a
 * tapped quick reply or suggestion. stopRefreshListener gets the index of a stopped last reply
 * when its stop button is tapped.
 */
class ChatAiAdapter(
    var mContext: Context?,
    var RefreshListener: ((id: Int, index: Int) -> Unit),                   //刷新
    var zanListener: ((id: Int, like: Int, index: Int) -> Unit),           //赞和踩
    var repeatListener: ((item: ChatMessage) -> Unit),                           //重新发送
    var helpListener: ((msg: String) -> Unit),                           //快捷回复点击
    var stopRefreshListener: ((index: Int) -> Unit),                   //刷新
) : RecyclerView.Adapter<ChatAiAdapter.ViewHolder>() {
    /**
     * Voice-icon animation of the row last handed to palyVoice; the start and resume callbacks
     * restart it.
     */
    var animationDrawable: AnimationDrawable? = null

    val mSelectableTextHelper: SelectableTextHelper? = null
    /**
     * Stays null until setPlayInit creates it; the stop paths use safe calls, but palyVoice does
     * not.
     */
    var mediaPlayer: MediaPlayerDemo? = null
    /**
     * Holds the message whose page was last switched in onClicksetllbottm.
     */
    var pageChageMessage: ChatMessage? = null

    /**
     * Counter used as the utterance id for enqueue. initHelp resets it to 0 and it is incremented
     * before every enqueue, so the first segment of a playback gets id "1", the next "2", and so
     * on.
     */
    var palyCount = 0
    /**
     * Records the selected page of a multi-page server reply at the moment its playback is
     * requested from setVoice.
     */
    var playSelect = 0
    /**
     * Last full streamed text seen by addHechengList; its length marks the prefix that has already
     * been sent to TTS.
     */
    var upString: String? = null
    /**
     * Last suffix sent to TTS, kept so that an identical delta arriving twice is not spoken twice.
     */
    var upSubString: String? = null
    /**
     * When true, showLike also reveals the report entry and widens the bubble's minimum width from
     * dp_168 to dp_210.
     */
    var isReport = false
    /**
     * Rows are read by index everywhere in this adapter, so positions passed around
     * (currentPlayPositon, click closures) only stay valid while this list is not reordered or
     * shrunk.
     */
    var data: ArrayList<ChatMessage> = arrayListOf()

    var screeWight: Int
    var screenHeight: Int

    init {
        // screeWight is filled from StatusBar.getScreenHeight, and screenHeight is one third of
        // that value; for example 2400 gives 800.
        screeWight = StatusBar.getScreenHeight(mContext)
        screenHeight = screeWight / 3
    }

    companion object {
        /**
         * View types returned by getItemViewType and used by onCreateViewHolder to choose a
         * binding.
         */
        const val TYPE_OF_SERVER_LAYOUT = 0
        const val TYPE_OF_MY_LAYOUT = 1
        const val TYPE_OF_Help_LAYOUT = 2

        /**
         * Payload codes passed to the notify calls for partial updates; each code selects one
         * branch of the payload overload of onBindViewHolder. onlyVoice redraws only the play
         * state of a row.
         */
        const val showAssociate = 222
        const val showRecommend = 111
        const val showVoice = 555
        const val showZan = 777
        const val showZanAndPage = 333
        const val timeOut = 666
        const val onlyVoice = 888

    }

    /**
     * When true, server replies are rendered through the MarkdownIt view and addHechengList does
     * nothing; when false, tvText and the voice controls are used instead.
     */
    var isMarkDown = true
    /**
     * Only consulted in markdown mode: true hides the voice area of server rows, false shows it
     * with the spinning voiceIng animation.
     */
    var isHintVocie = true
    /**
     * Initializes TTS and creates the player whose callbacks turn player events into row
     * refreshes. Each callback casts mContext to Activity to post to the UI thread, so mContext
     * has to be an Activity.
     */
    fun setPlayInit() {
        TTsHelp.initTts(mContext)
        mediaPlayer = MediaPlayerDemo(object : QCloudPlayerCallback {
            override fun onTTSPlayStart() {
                // Runs on the player's thread before the UI post and indexes data with
                // currentPlayPositon, so it depends on palyVoice having already set that position.
                // Clearing isVocieIng first lets the redraw hide the spinner.
                data[currentPlayPositon].isVocieIng = false
                (mContext as Activity).runOnUiThread {
                    // The onlyVoice redraw is followed by refreshVoice, which sets isplay to true
                    // and notifies the same row again.
                    notifyItemRangeChanged(currentPlayPositon, 1, onlyVoice)
                    refreshVoice(true, currentPlayPositon)
                    animationDrawable?.start()
                }
            }

            // The queue has run dry: the row is marked as not playing and currentPlayPositon
            // returns to -1, so the next tap on that row starts a new playback instead of pausing.
            override fun onTTSPlayWait() {
                (mContext as Activity).runOnUiThread {
                    if (currentPlayPositon != -1) {
                        refreshVoice(false, currentPlayPositon)
                    }
                    currentPlayPositon = -1
                }
            }

            // Resume re-marks the row as playing and restarts the stored animation; nothing
            // happens when no row is current.
            override fun onTTSPlayResume() {
                (mContext as Activity).runOnUiThread {
                    if (currentPlayPositon != -1) {
                        refreshVoice(true, currentPlayPositon)
                        animationDrawable?.start()
                    }
                }
            }

            override fun onTTSPlayPause() {
                (mContext as Activity).runOnUiThread {
                    if (currentPlayPositon != -1) {
                        refreshVoice(false, currentPlayPositon)
                    }
                }
            }

            override fun onTTSPlayStop() {
                (mContext as Activity).runOnUiThread {
                    // A stop event only resets the row while pauseFlag is false; while the player
                    // is paused, the row's state is left to the pause handling.
                    if (currentPlayPositon != -1 && mediaPlayer?.pauseFlag == false) {
                        refreshVoice(false, currentPlayPositon)
                    }
                }
            }

            override fun onTTSPlayError(error: QPlayerError) {
                (mContext as Activity).runOnUiThread {
                    // Errors always show the toast, even when no row is current; the row is reset
                    // only when one is.
                    ZToast.showToast(mContext!!, "音频出错,无法播放")
                    if (currentPlayPositon != -1) {
                        refreshVoice(false, currentPlayPositon)
                    }
                }
            }

            override fun onTTSPlayProgress(currentWord: String, i: Int) {
            }

            // Chains synthesized segments. The finished head of TTsHelp.playByteList is removed,
            // palyCount advances, and the new head is enqueued with that count as its id. Example:
            // list [A, B, C]; when A ends, A is removed and B is enqueued with id "2". Nothing is
            // enqueued when the list is empty or getAudioAvailableQueueSize reports no room.
            override fun onTTSPlayNext(text: String, utteranceId: String) {
                if (TTsHelp.playByteList.size > 0) {
                    TTsHelp.playByteList.removeAt(0)
                }
                palyCount++
                if (mediaPlayer != null && mediaPlayer?.getAudioAvailableQueueSize()!! > 0 && TTsHelp.playByteList.size > 0) {
                    mediaPlayer!!.enqueue(
                        TTsHelp.playByteList[0].byte,
                        TTsHelp.playByteList[0].text,
                        palyCount.toString()
                    )
                }
            }
        })
    }


    /**
     * -1 means no row is playing. palyVoice sets it to the tapped row; only onTTSPlayWait puts it
     * back to -1.
     */
    var currentPlayPositon = -1

    //get the view and return a holder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any view type other than the user or help type falls through to the server layout.
        return if (TYPE_OF_MY_LAYOUT == viewType) {
            val binding: AdapterChatAiMyBinding = AdapterChatAiMyBinding.inflate(
                LayoutInflater.from(mContext), parent, false
            )
            ViewHolder(binding.root, binding)
        } else if (TYPE_OF_Help_LAYOUT == viewType) {
            val binding: AdapterChatAiHelpBinding = AdapterChatAiHelpBinding.inflate(
                LayoutInflater.from(mContext), parent, false
            )
            ViewHolder(binding.root, binding)
        } else {
            val binding: AdapterChatAiServerBinding = AdapterChatAiServerBinding.inflate(
                LayoutInflater.from(mContext), parent, false
            )
            ViewHolder(binding.root, binding)
        }
    }

    /**
     * Gate read by showLike: the like bar is shown only while this is true. showStopView sets it
     * to false, and the showZan payload, page changes and last-row binds that are not stopped set
     * it back to true.
     */
    var generatingshowZan = true


    /**
     * With no payloads the row is fully bound. Otherwise each Int payload picks one partial
     * update, and non-Int payloads are skipped. Each branch checks the binding type, so a code
     * sent to the wrong kind of row does nothing.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any?>,
    ) {
        // The super call lands in the empty two-argument overload below, so all binding happens in
        // this method.
        super.onBindViewHolder(holder, position, payloads)
        // The item is read before dispatch, so position has to be a valid index into data.
        val item = data[position]
        if (payloads.size < 1) {
            holder.bindData(item, position)
        } else {
            for (i in payloads) {
                try {
                    if (i is Int) {
                        // showZan re-opens the like gate, shows the like bar and gives the row a
                        // dp_37 bottom margin.
                        if (i == showZan) {
                            if (holder.getMBinding()!! is AdapterChatAiServerBinding) {
                                generatingshowZan = true
                                LogUtils.e("显示zan")
                                showLike(holder.getMBinding()!! as AdapterChatAiServerBinding, position)
                                setBottom((holder.getMBinding()!! as AdapterChatAiServerBinding).zong, R.dimen.dp_37)
                            }
                        } else if (i == timeOut) {
                            if (holder.getMBinding()!! is AdapterChatAiMyBinding) {
                                (holder.getMBinding()!! as AdapterChatAiMyBinding).netEeor.visibility = View.VISIBLE
                                repeat((holder.getMBinding()!! as AdapterChatAiMyBinding).netEeor, item, position)
                            }
                        } else if (i == showZanAndPage) {
                            // showZanAndPage refreshes the page bar. It binds like and dislike
                            // only when the content is not the stop-reply text, then applies the
                            // last-row margin.
                            if (holder.getMBinding()!! is AdapterChatAiServerBinding) {
                                setllbottm(holder.getMBinding()!! as AdapterChatAiServerBinding, item, position, true)
                                if ("已停止回复" != data[position].content) {
                                    setZan(holder.getMBinding()!! as AdapterChatAiServerBinding, position, item)
                                }
                                setBottom((holder.getMBinding()!! as AdapterChatAiServerBinding).zong, R.dimen.dp_37)
                                setCopy(
                                    position,
                                    (holder.getMBinding()!! as AdapterChatAiServerBinding).markdown,
                                    R.color.zhu
                                )
                            }
                        } else if (i == showVoice) {
                            // showVoice redraws the duration and spinner and re-attaches the play
                            // tap using the item's current isplay and read_url.
                            if (holder.getMBinding()!! is AdapterChatAiServerBinding) {
                                setShowVoice(item, holder.getMBinding()!! as AdapterChatAiServerBinding)
                                setVoice(
                                    (holder.getMBinding()!! as AdapterChatAiServerBinding).progressBar,
                                    (holder.getMBinding()!! as AdapterChatAiServerBinding).ivVoice.drawable as AnimationDrawable,
                                    item.isplay,
                                    item.read_url, (holder.getMBinding()!! as AdapterChatAiServerBinding).llVocieZong,
                                    position,
                                    false
                                )
                            }

                        } else if (i == showAssociate) {
                            if (holder.getMBinding()!! is AdapterChatAiServerBinding) {
                                // A new ChatAssociateAdapter is built on every showAssociate
                                // payload. Its clicks forward the tapped text to helpListener, and
                                // an empty list hides the block and clears its background.
                                if (item.associateLists.size > 0) {
                                    (holder.getMBinding()!! as AdapterChatAiServerBinding).llAssociate.visibility = View.VISIBLE
                                    (holder.getMBinding()!! as AdapterChatAiServerBinding).llAssociate.setBackgroundResource(R.drawable.button_chat_left_16)
                                    val adapter = ChatAssociateAdapter(mContext!!)
                                    adapter.setmOnItemClickListener(object :
                                        ChatAssociateAdapter.OnRecyclerViewItemClickListener {
                                        override fun onItemClick(view: View?, data: String) {
                                            helpListener.invoke(data)
                                        }
                                    })
                                    (holder.getMBinding()!! as AdapterChatAiServerBinding).llVocieZong.setBackgroundResource(R.drawable.button_write_16)
                                    (holder.getMBinding()!! as AdapterChatAiServerBinding).recyclerView.setAdapter(adapter)
                                    adapter.setList(item.associateLists)
                                } else {
                                    (holder.getMBinding()!! as AdapterChatAiServerBinding).llAssociate.setBackgroundResource(0)
                                    (holder.getMBinding()!! as AdapterChatAiServerBinding).llAssociate.visibility = View.GONE
                                }
                            }
                        } else if (i == showRecommend) {
                            if (holder.getMBinding()!! is AdapterChatAiHelpBinding) {
                                // defQuestions is dereferenced with !!, so a null list throws here
                                // and is only logged by the catch below. The bottom margin is
                                // dp_61 when suggestions are shown and dp_4 when they are not.
                                if (item.defQuestions!!.size > 0) {
                                    (holder.getMBinding()!! as AdapterChatAiHelpBinding).tvZong.setBackgroundResource(R.drawable.button_write_16)
                                    (holder.getMBinding()!! as AdapterChatAiHelpBinding).ll.visibility =
                                        View.VISIBLE
                                    val adapter = ChatAiHelpAdapter(mContext!!)
                                    adapter.setmOnItemClickListener(object :
                                        ChatAiHelpAdapter.OnRecyclerViewItemClickListener {
                                        override fun onItemClick(view: View?, data: String) {
                                            helpListener.invoke(data)
                                        }
                                    })

                                    (holder.getMBinding()!! as AdapterChatAiHelpBinding).recyclerView.setAdapter(
                                        adapter
                                    )
                                    adapter.setList(item.defQuestions as ArrayList<DefQuestions>)
                                    setBottom((holder.getMBinding()!! as AdapterChatAiHelpBinding).zong, R.dimen.dp_61)
                                } else {
                                    setBottom((holder.getMBinding()!! as AdapterChatAiHelpBinding).zong, R.dimen.dp_4)
                                    (holder.getMBinding()!! as AdapterChatAiHelpBinding).ll.visibility = View.GONE
                                    (holder.getMBinding()!! as AdapterChatAiHelpBinding).tvZong.setBackgroundResource(R.drawable.button_chat_left_16)
                                }
                            }
                        } else if (i == onlyVoice) {
                            // User rows pass no progress view and isMy true. Server rows also
                            // recompute the spinner: it is visible only while read_url is empty
                            // and isVocieIng is set.
                            if (holder.getMBinding()!! is AdapterChatAiMyBinding) {
                                setVoice(
                                    null,
                                    (holder.getMBinding()!! as AdapterChatAiMyBinding).ivVoice.drawable as AnimationDrawable,
                                    item.isplay,
                                    item.read_url, (holder.getMBinding()!! as AdapterChatAiMyBinding).tvZong,
                                    position,
                                    true
                                )
                            } else if (holder.getMBinding()!! is AdapterChatAiServerBinding) {
                                setVoice(
                                    (holder.getMBinding()!! as AdapterChatAiServerBinding).progressBar,
                                    (holder.getMBinding()!! as AdapterChatAiServerBinding).ivVoice.drawable as AnimationDrawable,
                                    item.isplay,
                                    item.read_url, (holder.getMBinding()!! as AdapterChatAiServerBinding).llVocieZong,
                                    position,
                                    false
                                )
                                (holder.getMBinding()!! as AdapterChatAiServerBinding).progressBar.visibility =
                                    if ((item.read_url.isNullOrEmpty()) && item.isVocieIng) View.VISIBLE else View.GONE
                            }
                        }
                    }
                } catch (e: Exception) {
                    // The catch wraps each payload separately, so a failing code is logged and the
                    // remaining payloads are still applied.
                    LogUtils.e("异常：$e")
                }

            }
        }
    }

    /**
     * top is a dimension resource id, not pixels; it is converted with getDimension and truncated
     * to Int. Only bottomMargin of the existing params object is changed.
     */
    fun setBottom(zong: View, top: Int) {
        val layoutParams = zong.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = mContext?.resources!!.getDimension(top).toInt()
    }

    //判断加个分段是否要播放
    fun addHechengList(text: String?, isUp: Boolean) {
        if (isMarkDown) {
            return
        }
        if (text.isNullOrEmpty()) {
            return
        }
        try {
            if (text == upString) {
                return
            }
            val subString: String = if (!upString.isNullOrEmpty()) {
                if (upString!!.length > text.length) {
                    return
                }
                // This assumes the new text starts with upString; only the length of the old text
                // is used to cut.
                text.substring(upString!!.length)
            } else {
                text
            }
            // upString is updated before the duplicate check, so a repeated suffix still advances
            // the prefix.
            upString = text
            if (subString == upSubString) {
                return
            }
            upSubString = subString
            TTsHelp.addText(mContext, subString, isUp)
        } catch (ex: Exception) {
            // Any exception from the cut or from TTsHelp.addText is turned into a toast.
            ZToast.showToast(mContext, "语音失败")
        }
    }

    fun repeat(view: View, item: ChatMessage, position: Int) {
        // Tapping the error marker opens a confirm dialog; the closure receives this adapter, the
        // row index and the message to resend.
        view.setOnClickListener {
            DilogHintUtils.showDilog(
                mContext,
                "需要重新发送吗?", "", "重发", null, 1, false,
                ChatAiAdapterRepeatClosure1x1(this, position, item)
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Role 1 is the user's own message and role 5 a help row; every other role is drawn as a
        // server reply.
        return when (data[position].role) {
            1 -> TYPE_OF_MY_LAYOUT
            5 -> TYPE_OF_Help_LAYOUT
            else -> TYPE_OF_SERVER_LAYOUT
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Left empty because the payload overload does all binding, including the full bind when no
     * payloads are given.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }


    //设置回复内容，根据实际情况或者设置语音，再展示view。有内容就设置vocie
    fun setContent(mBinding: AdapterChatAiServerBinding, position: Int, item: ChatMessage, isLasNoLast: Boolean) {
        //最后一个了显示文字，最后一个才能播放语音
        mBinding.llVocieZong.setBackgroundResource(R.drawable.button_write_16)
        // setContent shows the reply area of a server row. The last row also gets the stop or
        // page/like controls and a dp_37 bottom margin; other rows hide likes and get dp_4. In
        // text mode a reply that is not stopped gets the left-bubble background.
        mBinding.llConctent.visibility = View.VISIBLE
        val markdown: MarkdownIt = mBinding.markdown
        if (!(isLasNoLast) && !isMarkDown) {
            mBinding.textBg.setBackgroundResource(R.drawable.button_chat_left_16)
        }
        // Decides whether the reply counts as long. The selected page's expandshow is used when
        // refresh_contents exists and selected is in range. Otherwise content of 75 or more
        // characters counts as long; for example 80 characters gives true and 74 gives false.
        var show = data[position].refresh_contents?.let {
            if (it.selected < data[position].refresh_contents?.items!!.size)
                data[position].refresh_contents?.items!![it.selected].expandshow
            else !data[position].content.isNullOrEmpty() && data[position].content!!.length >= 75
        } ?: (!data[position].content.isNullOrEmpty() && data[position].content!!.length >= 75)   //是否显示超出

        setMakDownView(
            mBinding,
            position == data.size - 1,
            show,
            isLasNoLast
        )
        // Re-anchors the associate, stop and like blocks under the markdown view before the
        // last-row controls are placed.
        setMarkDownPositon(mBinding)
        //判断是否是最后一个，最后一个才能重试，和喜欢不喜欢
        if (position == data.size - 1) {
            if (isLasNoLast) {
                // A stopped last reply shows the stop button and the page bar at once, with no
                // like bar.
                mBinding.llStop.visibility = View.VISIBLE
                setllbottm(mBinding, item, position, true)
            } else {
                // In markdown mode the page bar and like bar are applied 1200 ms later, otherwise
                // immediately. The no-argument Handler uses the looper of the calling thread,
                // which is the main thread during binding.
                var time = if (isMarkDown) 1200L else 0L
                Handler().postDelayed({   setllbottm(mBinding, item, position, true)
                    showLike(mBinding, position)},time )
            }
            setBottom(mBinding.zong, R.dimen.dp_37)
        } else {
            //设置按钮不显示
            mBinding.llZan.visibility = View.GONE
            setCopy(position, markdown, R.color.zhu)
            setBottom(mBinding.zong, R.dimen.dp_4)
        }
    }

    //设置添距
    fun setMarTop(zong: View, top: Int) {
        // The top argument is the row position, not a size: row 0 gets a dp_8 top margin and every
        // other row dp_4. The bottom margin is always dp_4, and the params are reassigned so that
        // the layout is requested again.
        val layoutParams = zong.layoutParams as ViewGroup.MarginLayoutParams
        if (top == 0) {
            val top = mContext?.resources!!.getDimension(R.dimen.dp_8).toInt()
            val bottom = mContext?.resources!!.getDimension(R.dimen.dp_4).toInt()
            layoutParams.setMargins(0, top, 0, bottom)
        } else {
            val top = mContext?.resources!!.getDimension(R.dimen.dp_4).toInt()
            val bottom = mContext?.resources!!.getDimension(R.dimen.dp_4).toInt()
            layoutParams.setMargins(0, top, 0, bottom)
        }
        zong.layoutParams = layoutParams
    }

    //设置是否赞，踩复制，再刷新
    fun setZan(mBinding: AdapterChatAiServerBinding, position: Int, item: ChatMessage) {
        // The icons are read from data[position], while the click handlers toggle from the item
        // captured at bind time.
        mBinding.ivZan.setImageResource(
            if (data[position].like == 1) R.mipmap.zan else R.mipmap.zan_un
        )
        mBinding.ivCai.setImageResource(
            if (data[position].like == 2) R.mipmap.cai else R.mipmap.cai_un
        )
        // Like toggles between 1 and 0: a reply already liked sends 0, anything else sends 1.
        // Without network only a toast is shown.
        mBinding.ffZan.setOnClickListener {
            if (!CommonUtils.getInstance().isInternetAvailable(mContext!!)) {
                ZToast.showToast(mContext!!, mContext!!.getString(R.string.no_net))
                return@setOnClickListener
            }
            zanListener.invoke(item.id, if (item.like == 1) 0 else 1, position)
        }
        // Dislike toggles the same way between 2 and 0.
        mBinding.ffCai.setOnClickListener {
            if (!CommonUtils.getInstance().isInternetAvailable(mContext!!)) {
                ZToast.showToast(mContext!!, mContext!!.getString(R.string.no_net))
                return@setOnClickListener
            }
            zanListener.invoke(item.id, if (item.like == 2) 0 else 2, position)
        }
        // Regenerate first stops any current playback, so the old audio is not left on a row whose
        // text is about to change. It is skipped when CheckUtils.activityCheck() returns true.
        mBinding.ffSua.setOnClickListener {
            if (!CommonUtils.getInstance().isInternetAvailable(mContext!!)) {
                ZToast.showToast(mContext!!, mContext!!.getString(R.string.no_net))
                return@setOnClickListener
            }
            if (!CheckUtils.activityCheck()) {
                if (currentPlayPositon != -1) {
                    stopPlay(currentPlayPositon, false)
                }
                RefreshListener.invoke(item.id, position)
            }
        }
        // Copies the item's content to the system clipboard as plain text under the label "label".
        mBinding.ffCopy.setOnClickListener {
            if (!CheckUtils.activityCheck()) {
                val cm: ClipboardManager? =
                    mContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                // 将文本内容放到系统剪贴板里。
                val mClipData = ClipData.newPlainText("label", item.content)
                cm?.setPrimaryClip(mClipData)
                ZToast.showToast(mContext!!, mContext?.getString(R.string.copy_sucess))
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun setShowVoice(
        item: ChatMessage,
        mBinding: AdapterChatAiServerBinding
    ) {
        // Shows the finished voice block and stops the generating animation. The duration label is
        // hidden when duration is 0, and the spinner is shown only while read_url is empty and
        // isVocieIng is set.
        mBinding.llVocie.visibility = View.VISIBLE
        mBinding.voiceIng.visibility = View.GONE
        var ing = mBinding.voiceIng.drawable as AnimationDrawable?
        ing!!.stop()
        mBinding.tvVocie.visibility = if (item.duration == 0L) View.GONE else View.VISIBLE
        mBinding.tvVocie.text = TimeUtils.cal(item.duration)
        mBinding.progressBar.visibility =
            if ((item.read_url.isNullOrEmpty()) && item.isVocieIng) View.VISIBLE else View.GONE
    }

    /**
     * 设置是否第几页，刷新内容
     */
    /**
     *   显示分页控制和翻页
     */
    @SuppressLint("SetTextI18n")
    fun setllbottm(
        mBinding: AdapterChatAiServerBinding, item: ChatMessage,
        position: Int, isLasNoLast: Boolean
    ) {
        // The page bar only appears on the last row, and only when there is more than one
        // regenerated version.
        if (item.refresh_contents != null && item.refresh_contents?.items!!.size > 1 && position == data.size - 1) {     //有新回复，并且大于1个，并且是最后一个
            // With isLasNoLast true the bar is shown. The right arrow is greyed on the last page
            // and the left arrow on the first. Listeners are attached only while an arrow is
            // active, and each click re-checks the bounds, so a listener kept from an earlier bind
            // cannot step past either end.
            if (isLasNoLast) {
                mBinding.llPageZong.visibility = View.VISIBLE
                // trimIndent strips the surrounding whitespace, so selected 1 of 3 pages is shown
                // as "2/3".
                mBinding.tvNum.text = """
                                ${item.refresh_contents?.selected!! + 1}/${item.refresh_contents?.items!!.size}
                             """.trimIndent()
                //处理下一页
                if (item.refresh_contents?.selected!! + 1 >= item.refresh_contents?.items!!.size) {
                    mBinding.ivRight.setImageResource(R.mipmap.right_arrow_hui)
                } else {
                    mBinding.ivRight.setImageResource(R.mipmap.right_arrow)
                    mBinding.right.setOnClickListener {
                        if (item.refresh_contents?.selected!! + 1 >= item.refresh_contents?.items!!.size) {
                            return@setOnClickListener
                        }
                        onClicksetllbottm(mBinding, item, position, item.refresh_contents!!, 1)
                    }
                }
                //处理上一页
                if (item.refresh_contents?.selected!! == 0) {
                    mBinding.ivLeft.setImageResource(R.mipmap.left_arrow_hui)
                } else {
                    mBinding.ivLeft.setImageResource(R.mipmap.left_arrow)
                    mBinding.left.setOnClickListener {
                        if (item.refresh_contents?.selected!! < 1) {
                            return@setOnClickListener
                        }
                        onClicksetllbottm(mBinding, item, position, item.refresh_contents!!, -1)
                    }
                }
            } else {
                // With isLasNoLast false the bar is hidden, and the selected page's content,
                // read_url and duration are copied into the item; an out-of-range selection is
                // only logged.
                mBinding.llPageZong.visibility = View.GONE
                if (item.refresh_contents?.selected!! < item.refresh_contents?.items!!.size) {
                    item.content = item.refresh_contents?.items!![item.refresh_contents?.selected!!]?.content
                    item.read_url = item.refresh_contents?.items!![item.refresh_contents?.selected!!]?.read_url
                    item.duration = item.refresh_contents?.items!![item.refresh_contents?.selected!!]?.duration!!
                } else {
                    LogUtils.e("选择的：${item.refresh_contents?.selected}，大小：${item.refresh_contents?.items!!.size}")
                }
            }
        } else {
            mBinding.llPageZong.visibility = View.GONE
        }
    }

    /**
     * 页面改变后设置值
     */
    fun onClicksetllbottm(
        mBinding: AdapterChatAiServerBinding,
        item: ChatMessage,
        position: Int,
        refreshContents: ChatMessage.RefreshContents,
        pre: Int
    ) {
        // pre is +1 or -1 from the arrows. expandshow of the new page is first set from the row's
        // current content, which still holds the previous page, and is then overwritten from the
        // new page's own content when that content is not empty.
        refreshContents.selected = refreshContents.selected + pre
        // 如果有内容，就按原内容长度设置是否显示展开
        if (!data[position].content.isNullOrEmpty()) {
            data[position].refresh_contents!!.items[refreshContents.selected]!!.expandshow =
                data[position].content!!.length > 75
        }
        //对原来的播放的条目设置为不播放状态,刷新原来的条目,并且停止播放,先设置值，再刷新播放
        if (!refreshContents.items[refreshContents.selected]?.content.isNullOrEmpty()) {
            data[position].refresh_contents!!.items[refreshContents.selected]!!
                .expandshow =
                data[position].refresh_contents!!.items[refreshContents.selected]!!.content!!.length > 75

        }
        // Playback is stopped and the row is marked as not playing before its content is switched.
        stopPlay(position, false)
        //刷新各个属性值
        item.content =
            if (refreshContents.items[refreshContents.selected]?.content.isNullOrEmpty()) {
                ("已停止回复")
            } else refreshContents.items[refreshContents.selected]?.content!!

        data[position].refresh_contents!!.items[refreshContents.selected]!!.content = item.content

        item.read_url = refreshContents.items[refreshContents.selected]?.read_url
        // duration is dereferenced with !!, so every page is expected to carry one.
        item.duration = refreshContents.items[refreshContents.selected]?.duration!!
        pageChageMessage = item
        setllbottm(mBinding, item, position, true)
        // In text mode a page without audio shows the generating animation in place of the voice
        // block; a page with audio gets the normal voice controls.
        if (!isMarkDown) {
            //显示语音或者是转圈控件
            if (item.read_url.isNullOrEmpty()) {
                mBinding.voiceIng.visibility = View.VISIBLE
                var ing = mBinding.voiceIng.drawable as AnimationDrawable
                ing.start()
                mBinding.llVocie.visibility = View.GONE
            } else {
                setShowVoice(item, mBinding)
                setVoice(
                    mBinding.progressBar,
                    mBinding.ivVoice.drawable as AnimationDrawable,
                    item.isplay,
                    item.read_url, mBinding.llVocieZong,
                    position,
                    false
                )
            }
        }
        //markdown设置内容
        if ("已停止回复" == item.content) {
            showStopView(mBinding, position)
        } else {
            generatingshowZan = true
            if (!isMarkDown) {
                mBinding.llVocieZong.visibility = View.VISIBLE
            }
            showLike(mBinding, position)
            funSetingRightPading(mBinding, mBinding.markdown, false)

        }
        // Called with isLasNoLast false and isDataChageMarks false, so neither the 800 ms label
        // delay nor the markdown expand call below takes effect.
        expandReply(mBinding, position, false, false, true)
        setMakDownView(
            mBinding, position == data.size - 1,
            data[position].refresh_contents!!.items[refreshContents.selected]!!.expandshow,
            "已停止回复" == item.content
        )
        //markdown自行数据刷新
        if (isMarkDown) {
            mBinding.textBg.setBackgroundResource(0)
            mBinding.markdown.page(
                data[position].refresh_contents!!.items[refreshContents.selected]!!.expand!!
            )
        }
    }


    /**
     * 设置是否显示展开全部按钮，true为显示
     */
    /**
     * @param isLasNoLast 最后一个才显示赞,最后一个才是实时回复
     * @param isDataChageMarks 是否是markdown数据改变
     *
     */
    fun expandReply(
        mBinding: AdapterChatAiServerBinding,
        position: Int,
        isLasNoLast: Boolean,
        isDataChageMarks: Boolean,
        isLazy: Boolean = true,
    ) {
        // Shows either the full text or a shortened preview with an expand/collapse toggle, based
        // on the selected page's expandshow and expand flags. When refresh_contents is null it
        // only shows a toast and returns, so only paged replies get here usefully. isLazy is
        // passed on to setText, where it controls whether tvText is written.
        var isShowExpand = false
        var isShowZan = false
        var show = data[position].refresh_contents?.let {
            if (data[position].refresh_contents?.selected!! < data[position].refresh_contents?.items!!.size)
                data[position].refresh_contents?.items!![data[position].refresh_contents?.selected!!].expandshow
            else data[position].content != null && data[position].content!!.length >= 75
        } ?: (data[position].content != null && data[position].content!!.length >= 75)   //是否显示超出
        if (data[position].refresh_contents == null) {
            ZToast.showToast(mContext, "翻页为空了")
            return
        }
        //是否是最后一个,如果超过选择值就显示原来的内容
        if (data[position].refresh_contents!!.selected < data[position].refresh_contents!!.items.size) {
            isShowExpand =
                data[position].refresh_contents!!.items.size > 1 && position == data.size - 1
            var expandshow = data[position].refresh_contents!!.items[data[position].refresh_contents!!.selected]!!.expandshow    //是否超出75字
            if (expandshow) {            //超过75字
                mBinding.tvExpand.visibility = View.VISIBLE
                // An expanded page shows the collapse label and its full content. In markdown mode
                // during a last-row bind, the label is set 800 ms later.
                if (data[position].refresh_contents!!.items[data[position].refresh_contents!!.selected]!!.expand) {
                    //展开了
                    if (isLasNoLast && isMarkDown) {
                        Handler().postDelayed({
                            mBinding.tvExpand.setText("收起")
                        }, 800)
                    } else {
                        mBinding.tvExpand.setText("收起")
                    }
                    //收起，并且markdown展示
                    setText(
                        mBinding,
                        data[position].refresh_contents!!.items[data[position].refresh_contents!!.selected]!!.content,
                        isLazy
                    )
                } else {
                    if (isLasNoLast && isMarkDown) {
                        Handler().postDelayed({
                            mBinding.tvExpand.setText("展开")
                        }, 800)
                    } else {
                        mBinding.tvExpand.setText("展开")
                    }
                    //展开 ，并且markdown展示
                    if (data[position].content!!.length > 75) {
                        val builder = SpannableStringBuilder()
                        builder.append(data[position].content!!.subSequence(0, 74))
                        builder.append("...")
                        setText(mBinding, builder.toString(), isLazy)
                    }
                }
                //点击事件互换
                mBinding.tvExpand.setOnClickListener {
                    data[position].refresh_contents!!.items[data[position].refresh_contents!!.selected]!!.expand =
                        !data[position].refresh_contents!!.items[data[position].refresh_contents!!.selected]!!.expand
                    expandReply(mBinding, position, false, true, true)
                }
                isShowExpand = true
            } else {        //不超过75字，内容为空就设置为停止回复
                mBinding.tvExpand.visibility = View.GONE          //是否显示展开
                if (data[position].refresh_contents!!.items[data[position].refresh_contents!!.selected]!!.content.isNullOrEmpty()) {
                    data[position].refresh_contents!!.items[data[position].refresh_contents!!.selected]!!.content =
                        "已停止回复"
                }
                isShowZan = ("已停止回复" == data[position].refresh_contents!!.items[data[position].refresh_contents!!.selected]!!.content)
                if (isShowZan) {
                    showStopView(mBinding, position)
                }
                setText(
                    mBinding,
                    data[position].refresh_contents!!.items[data[position].refresh_contents!!.selected]!!.content,
                    isLazy
                )
            }
        } else {            // 选择超出范围，显示原来的内容
            // With selected out of range, the message's own content is shown, again with the stop
            // view when it is empty.
            isShowExpand = false
            if (data[position].content.isNullOrEmpty()) {
                data[position].content = ("已停止回复")
            }
            isShowZan = ("已停止回复" == data[position].content)
            if (isShowZan) {
                showStopView(mBinding, position)
            }
            setText(mBinding, data[position].content!!, isLazy)
            mBinding.tvExpand.visibility = View.GONE
        }
        setMakDownView(
            mBinding, position == data.size - 1,
            show, isShowZan
        )
        // During a last-row bind, a reply that is not stopped re-opens the like gate.
        if (isLasNoLast && !isShowZan) {
            generatingshowZan = true
        }
        // The markdown view's expand state is only pushed when the call came from the toggle tap.
        if ((isMarkDown)) {
            if (isDataChageMarks) {
                mBinding.markdown.setFisrtExpand(isShowExpand)
                mBinding.markdown.expand(data[position].refresh_contents!!.items[data[position].refresh_contents!!.selected]!!.expand!!)
            }
        }
        setCopy(position, mBinding.markdown, R.color.zhu)
    }


    /**
     * 播放控制
     */
    fun setVoice(
        view: View?, animationDrawable: AnimationDrawable,
        b: Boolean, url: String?, view2: View?, position: Int, isMy: Boolean
    ) {
        // Wires the play tap on view2. A user row without audio shows a toast. When b, the row's
        // isplay at bind time, is true, stopPlay pauses or stops. A row still generating audio
        // shows a wait toast. Otherwise playback starts. The listener is refreshed by each
        // onlyVoice redraw, so b follows the latest isplay.
        if (view2 != null) {
            view2.setOnClickListener {
                if (url.isNullOrEmpty() && isMy) {
                    ZToast.showToast(mContext!!, "没有音频可播放")
                } else if (b) {
                    stopPlay(position, true)
                } else {
                    if (data[position].isVocieIng) {
                        ZToast.showToast(mContext!!, "请稍后，我正在努力生产语音中...")
                        return@setOnClickListener
                    }
                    if (!isMy && data[position].refresh_contents != null && data[position].refresh_contents!!.items.size > 1) {
                        try {
                            playSelect = data[position].refresh_contents!!.selected
                        } catch (ex: Exception) {
                        }
                    }
                    palyVoice(view, animationDrawable, url, position, isMy)
                }
            }
        }
        // When not playing, the icon is reset to its first frame and stopped.
        if (!b) {
            animationDrawable.selectDrawable(0)
            animationDrawable.stop()
        }
    }

    //播放点击位置或者暂停
    fun stopPlay(position: Int?, b: Boolean) {
        // With b true, tapping the current row pauses it and any other row stops the player; with
        // b false the player always stops. The row is then redrawn as not playing, so position
        // must not be null.
        if (b) {
            if (currentPlayPositon != null && currentPlayPositon == position) {      //停止当前的刷新状态
                mediaPlayer?.PausePlay()
            } else {
                mediaPlayer?.StopPlay()
            }
        } else {
            mediaPlayer?.StopPlay()
        }
        TTsHelp.showPlayAndTTs = false
        refreshVoice(false, position!!)
    }

    /**
     * 切换播放状体
     */
    fun palyVoice(
        progressBar: View?, animationDrawable: AnimationDrawable,
        palyUrl: String?, position: Int, isMyPlay: Boolean
    ) {
        // Nothing happens when CheckUtils.activityCheck() returns true. b is true when the tapped
        // row is already the current one.
        if (CheckUtils.activityCheck()) return
        //播放地址一样且不是-1，就是暂停它
        val b: Boolean = (this.currentPlayPositon == position)
        // Switching to another row stops the playing one first. This happens even when the network
        // check below then returns, leaving currentPlayPositon unchanged.
        if (!b) {
            if (this.currentPlayPositon != -1) {
                mediaPlayer?.StopPlay()
            } //停止播放中的停止动画,原来的状态
        }
        if (!CommonUtils.getInstance().isInternetAvailable(mContext!!)) {
            ZToast.showToast(mContext, mContext?.getString(R.string.no_net))
            return
        }
        this.currentPlayPositon = position
        this.animationDrawable = animationDrawable
        // A row with a URL streams it through playAudio, passing b so that the current row is
        // treated differently from a new one.
        if (!(palyUrl.isNullOrEmpty())) {     //有播放地址
            mediaPlayer!!.playAudio(palyUrl, b)   //播放中的不会暂停
        } else if (!isMyPlay) {
            // A paused server row resumes instead of rebuilding its queue.
            if (mediaPlayer!!.pauseFlag) {
                mediaPlayer!!.ResumePlay()
            } else {
                if (data[position].content.isNullOrEmpty()) {
                    ZToast.showToast(mContext!!, "没有收到回复内容，无法播放")
                    return
                }
                // The queue is rebuilt from playByteListSave. At least one segment is required,
                // and at least two unless TTsHelp.isUpVoce is set; for example a single saved
                // segment with isUpVoce false only shows the toast.
                TTsHelp.playByteList.clear()
                TTsHelp.playByteList.addAll(TTsHelp.playByteListSave)
                if (TTsHelp.playByteList.size < 1) {         //数量小余一就等待音频，小余2就等
                    ZToast.showToast(mContext!!, "语音还没生成，无法播放")
                    return
                }
                if (TTsHelp.playByteList.size < 2 && !TTsHelp.isUpVoce) {         //数量小余一就等待音频，小余2就等
                    ZToast.showToast(mContext!!, "语音还没生成，无法播放")
                    return
                }
                // The row is marked as generating and its spinner is shown. onTTSPlayStart clears
                // that flag once audio begins.
                data[position].isVocieIng = true
                progressBar?.visibility = View.VISIBLE
                //初始化播放控制器
                Thread {
                    //开始播放
                    initHelp(true)
                    val playData: TTsHelp.PlayData = TTsHelp.playByteList[0]
                    LogUtils.e("播放音频要传入的内容：${TTsHelp.playByteList[0].text}")
                    palyCount++
                    mediaPlayer!!.enqueue(
                        playData.byte,
                        playData.text,
                        palyCount.toString()
                    )
                }.start()
            }
        }
    }

    // 重置播放器开始播放，
    fun initHelp(show: Boolean) {
        // Resets the utterance counter and the isUpVoce flag, and sets whether TTS output is
        // marked as playing.
        palyCount = 0
        TTsHelp.isUpVoce = false
        TTsHelp.showPlayAndTTs = show
    }

    //刷新状态
    fun refreshVoice(isPlay: Boolean, currentPlayPositon: Int) {
        // The global play flag is always set. The row's isplay and its onlyVoice redraw only
        // happen when the index is not -1 and is below data.size.
        TTsHelp.showPlayAndTTs = isPlay
        if (currentPlayPositon != -1 && currentPlayPositon < data.size) {
            data[currentPlayPositon].isplay = isPlay
            notifyItemRangeChanged(currentPlayPositon, 1, onlyVoice)
        }
    }


    /**
     * 显示赞
     */
    fun showLike(viewHolder: AdapterChatAiServerBinding, position: Int) {
        // The like bar is shown only on the last row while the like gate is open; every other case
        // hides it. In markdown mode the bubble gets a minimum width of dp_168, or dp_210 when the
        // report entry is shown, so that the bar fits.
        if (position == data.lastIndex && generatingshowZan) {
            viewHolder.llZan.visibility = View.VISIBLE
            if (isReport) {
                viewHolder.llReport.visibility = View.VISIBLE
                viewHolder.llReport.setOnClickListener {
                    StartActivityUtils.startActivity(mContext, ReportActivity::class.java)
                }
            }
            if (isMarkDown) {
                viewHolder.textBg.setMinimumWidth(
                    (mContext?.resources!!.getDimension(R.dimen.dp_168)).toInt()
                )
                if (isReport) {
                    viewHolder.textBg.setMinimumWidth(
                        (mContext?.resources!!.getDimension(R.dimen.dp_210)).toInt()
                    )
                }
            } else {
                viewHolder.textBg.setMinimumWidth(
                    (mContext?.resources!!.getDimension(R.dimen.dp_168)).toInt()
                )
                viewHolder.llVocieZong.visibility = View.VISIBLE
                if (isReport) {
                    viewHolder.textBg.setMinimumWidth(
                        (mContext?.resources!!.getDimension(R.dimen.dp_210)).toInt()
                    )
                }
            }

            viewHolder.llStop.visibility = View.GONE

            // A reply without pages only gets its like and dislike handlers.
            if (data[position].refresh_contents == null) {
                setZan(viewHolder, position, data[position])
                return
            }
            //是否是最后一个,如果超过选择值就显示原来的内容
            if (data[position].refresh_contents!!.selected < data[position].refresh_contents!!.items.size) {
                // For a long page the bar is anchored around the markdown view (or to the start of
                // textBg in text mode). For a short page the start constraint is cleared, so the
                // bar sits at the end edge of the markdown view.
                val show =
                    data[position].refresh_contents!!.items[data[position].refresh_contents!!.selected]!!.expandshow
                val layoutParams = viewHolder.llZan.layoutParams as ConstraintLayout.LayoutParams
                if (show) {
                    LogUtils.e("显示中间")
                    if (isMarkDown) {
                        layoutParams.bottomToBottom = R.id.markdown
                        layoutParams.endToEnd = R.id.markdown
                        layoutParams.startToStart = R.id.markdown
                        layoutParams.topToBottom = R.id.markdown
                    } else layoutParams.startToStart = R.id.textBg
                } else {
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                    if (isMarkDown) {
                        layoutParams.bottomToBottom = R.id.markdown
                        layoutParams.endToEnd = R.id.markdown
                        layoutParams.topToBottom = R.id.markdown
                    }
                }
                viewHolder.llZan.layoutParams = layoutParams
            }
            val it: ChatMessage = data[position]
            setZan(viewHolder, position, it)
        } else {
            viewHolder.llZan.visibility = View.GONE
        }
    }

    /**
     * 设置显示时间，判断当前时间和前一个时间距离是否大于5分钟，大于就显示
     */
    private fun setTime(
        view: TextView,
        message: ChatMessage,
        position: Int
    ) {
        // The first row always shows its time. Later rows show it only when they are at least 5 ×
        // 60 × 1000 = 300000 ms after the previous row: a gap of 4 min 59 s hides it, 5 min shows
        // it.
        if (position - 1 >= 0) {
            val time = TimeUtils.instance().getLongTime(data[position - 1].created_at)
            if (TimeUtils.instance().getLongTime(message.created_at) - time >= (5 * 60 * 1000)) {     //当前时间大于前一个最少5分钟才显示时间
                view.visibility = View.VISIBLE
                view.text =
                    TimeUtils.instance().getNewChatTime(TimeUtils.instance().getLongTime(message.created_at))
            } else {
                view.visibility = View.GONE
            }
        } else {
            view.visibility = View.VISIBLE
            view.text = TimeUtils.instance().getNewChatTime(TimeUtils.instance().getLongTime(message.created_at))
        }
    }


    fun setMSelectableTextHelper(helper: SelectableTextHelper?) {
    }

    fun setCopy(position: Int, tvContent: View, color: Int) {
    }

    //显示停止回复，并且没有赞了
    fun showStopView(
        mBinding: AdapterChatAiServerBinding,
        position: Int,
    ) {
        // Stopped replies lose the voice, like and expand controls and their minimum width, and
        // get the wider right padding.
        mBinding.llVocieZong.visibility = View.GONE
        mBinding.llZan.visibility = View.GONE
        mBinding.tvExpand.visibility = View.GONE

        mBinding.textBg.setMinimumWidth(0)
        mBinding.markdown.setStop(true)
        funSetingRightPading(mBinding, mBinding.markdown, true)
        if (!isMarkDown) {
            mBinding.textBg.setBackgroundResource(R.drawable.button_write_16)
        }
        // Only the last row shows the stop button, which reports its index through
        // stopRefreshListener when the network is available.
        if (position == data.size - 1) {
            mBinding.llStop.visibility = View.VISIBLE
            mBinding.llStop.setOnClickListener {
                if (!CommonUtils.getInstance().isInternetAvailable(mContext!!)) {
                    ZToast.showToast(mContext!!, mContext?.getString(R.string.no_net))
                    return@setOnClickListener
                }
                stopRefreshListener.invoke(position)
            }
        } else {
            mBinding.llStop.visibility = View.GONE
        }
        // Closing the like gate keeps later showLike calls from reopening the bar until something
        // sets it back to true.
        generatingshowZan = false
    }

    fun funSetingRightPading(
        mBinding: AdapterChatAiServerBinding,
        it: MarkdownIt?,
        isStop: Boolean
    ) {
        // The padded container is bgZong in markdown mode and llPageAndText otherwise. The left
        // padding is dp_8, and the right padding is dp_13 when stopped or dp_8 when not.
        it?.setStop(isStop)
        val ff = if (isMarkDown) mBinding.bgZong else mBinding.llPageAndText
        if (isStop) {
            ff.setPadding(
                (mContext!!.resources.getDimension(R.dimen.dp_8).toInt()),
                0,
                (mContext!!.resources.getDimension(R.dimen.dp_13).toInt()),
                0
            )
        } else {
            ff.setPadding(
                (mContext!!.resources.getDimension(R.dimen.dp_8).toInt()),
                0,
                (mContext!!.resources.getDimension(R.dimen.dp_8).toInt()),
                0
            )
        }

    }

    //设置底部间距，markdown或者是textview显示，控制转圈显示，最好说是否结束
    fun setMakDownView(
        mBinding: AdapterChatAiServerBinding,
        isLast: Boolean,
        isExa: Boolean,
        isShowEnd: Boolean,
    ) {
        // Markdown mode hides tvText and the voice block and passes the row's state to the
        // markdown view: whether it is last, long or stopped, and the report flag. Text mode shows
        // tvText and shows the voice block unless the reply is stopped.
        if (isMarkDown) {
            mBinding.llVocieZong.visibility = View.GONE
            mBinding.tvText.visibility = View.GONE
            mBinding.ffMarkdown.visibility = View.VISIBLE
            mBinding.markdown.setFrBg(mBinding.markdownImg)
            mBinding.markdown.setZongView(mBinding.llConctent)
            mBinding.textBg.setBackgroundResource(0)
            mBinding.markdown.setLast(isLast)
            mBinding.markdown.setExapd(isExa)
            mBinding.markdown.setStop(isShowEnd)
            mBinding.markdown.setReport(isReport)
        } else {
            mBinding.tvText.visibility = View.VISIBLE
            mBinding.ffMarkdown.visibility = View.GONE
            if (!isShowEnd) {
                mBinding.llVocieZong.visibility = View.VISIBLE
            }
        }
    }

    //设置markdown位置
    fun setMarkDownPositon(mBinding: AdapterChatAiServerBinding) {
        // In markdown mode the associate, stop and like blocks are anchored below the markdown
        // view. textBg and llPageAndText are set to width -1, which is MATCH_PARENT.
        if (isMarkDown) {
            //联想重置top
            val layoutParams = mBinding.llAssociate.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topToBottom = R.id.markdown
            mBinding.llAssociate.layoutParams = layoutParams
            //stop重置top
            val layoutParamsStop= mBinding.llStop.layoutParams as ConstraintLayout.LayoutParams
            layoutParamsStop.topToBottom = R.id.markdown
            layoutParamsStop.endToEnd = R.id.markdown
            layoutParamsStop.bottomToBottom = R.id.markdown
            mBinding.llStop.layoutParams = layoutParamsStop
            //赞踩重置top
            val layoutParamsZan = mBinding.llZan.layoutParams as ConstraintLayout.LayoutParams
            layoutParamsZan.topToBottom = R.id.markdown
            layoutParamsZan.endToEnd = R.id.markdown
            layoutParamsZan.bottomToBottom = R.id.markdown
            mBinding.llZan.layoutParams = layoutParamsZan

            val layoutParams4 = mBinding.textBg.layoutParams
            layoutParams4?.width = -1
            mBinding.textBg.layoutParams = layoutParams4

            val layoutParams3 = mBinding.llPageAndText.layoutParams
            layoutParams3?.width = -1

            mBinding.llPageAndText.layoutParams = layoutParams3
        }

    }

    fun setText(
        mBinding: AdapterChatAiServerBinding,
        content: String?,
        isLasNoLast: Boolean
    ) {
        // Markdown mode renders any non-null content. Text mode writes tvText only when the third
        // argument is true; callers pass their isLazy or last-row flag here.
        if (isMarkDown && content != null) {
            mBinding.markdown.setMarkdownString(content)
        }
        if (isLasNoLast && !isMarkDown) {
            mBinding.tvText.text = (content)
        }
    }

    /**
     * Keeps the binding created by onCreateViewHolder; bindData picks the layout to fill by
     * checking the binding's type.
     */
    inner class ViewHolder(itemView: View, mbinding: ViewBinding) :
        RecyclerView.ViewHolder(itemView) {
        private val mBinding: ViewBinding

       init {this.mBinding = mbinding }

        fun getMBinding(): ViewBinding {
            return mBinding
        }

        @SuppressLint("SetTextI18n")
        fun bindData(item: ChatMessage, position: Int) {
            // A help row shows its time, its bold content and, when defQuestions is not empty, a
            // suggestion list. defQuestions is dereferenced with !!, so it must not be null.
            if (mBinding is AdapterChatAiHelpBinding) {
                setTime(mBinding.tvTime, item, position)
                CommonUtils.getInstance().setTextBold(mBinding.tvContent)
                mBinding.tvContent.text = ("${item.content}")
                setCopy(position, mBinding.tvContent, R.color.zhu)
                if (item.defQuestions!!.size > 0) {
                    mBinding.tvZong.setBackgroundResource(R.drawable.button_write_16)
                    mBinding.ll.visibility = View.VISIBLE
                    val adapter = ChatAiHelpAdapter(mContext!!)
                    adapter.setmOnItemClickListener(ChatAiAdapterViewHolderBindDataClosure(this@ChatAiAdapter))

                    mBinding.recyclerView.setAdapter(adapter)
                    adapter.setList(item.defQuestions as ArrayList<DefQuestions>)
                } else {
                    mBinding.ll.visibility = View.GONE
                    mBinding.tvZong.setBackgroundResource(R.drawable.button_chat_left_16)
                }
            } else if (mBinding is AdapterChatAiMyBinding) {
                // A user row marks a failed send with the error icon, whose tap asks to resend.
                setMarTop(mBinding.zong, position)
                setTime(mBinding.tvTime, item, position)
                if (item.isnotEEor) {
                    mBinding.netEeor.visibility = View.VISIBLE
                    repeat(mBinding.netEeor, item, position)
                } else {
                    mBinding.netEeor.visibility = View.GONE
                }
                CommonUtils.getInstance().setTextBold(mBinding.tvContent)
                // Without read_url the row is a text message, with an optional header from
                // aiFastMessage. With audio it shows a voice bubble labelled with the duration,
                // and tapping it plays the audio.
                if (item.read_url.isNullOrEmpty()) {         //说明是发送文字，生成语音的过程
                    mBinding.ivVoice.visibility = View.GONE
                    mBinding.vocieView.visibility = View.GONE

                    if (item.aiFastMessage != null) {
                        mBinding.llNewHand.visibility = View.VISIBLE
                        mBinding.tvLeft.text = (item.aiFastMessage?.type_str)
                        mBinding.tvRight.text = (item.aiFastMessage?.title)
                    } else {
                        mBinding.llNewHand.visibility = View.GONE
                    }
                    mBinding.tvContent.text = (item.content)
                    setCopy(position, mBinding.tvContent, R.color.white)
                } else {              //数据库的播放语音
                    mBinding.llNewHand.visibility = View.GONE
                    mBinding.vocieView.visibility = View.VISIBLE
                    mBinding.ivVoice.visibility = View.VISIBLE
                    mBinding.tvContent.text = (TimeUtils.cal(item.duration))
                    setVoice(
                        null,
                        mBinding.ivVoice.drawable as AnimationDrawable,
                        item.isplay,
                        item.read_url, mBinding.tvZong,
                        position,
                        true
                    )
                }
            } else if (mBinding is AdapterChatAiServerBinding) {
                // The top margin of a server row depends on its position, and its time follows the
                // five-minute rule of setTime.
                setMarTop(mBinding.zong, position)
                setTime(mBinding.tvTime, item, position)
                // The markdown mode voice area follows isHintVocie. Text mode shows the finished
                // voice block when the item asks for it or when audio exists, and the generating
                // animation when read_url is still empty.
                if (isMarkDown) {
                    if (isHintVocie) {
                        mBinding.llVocieZong.visibility = View.GONE
                    } else {
                        mBinding.llVocieZong.visibility = View.VISIBLE
                        mBinding.llVocie.visibility = View.GONE
                        mBinding.voiceIng.visibility = View.VISIBLE
                        var ing = mBinding.voiceIng.drawable as AnimationDrawable?
                        ing!!.start()
                    }
                } else {
                    if (item.serverIsShowVoice) {
                        setShowVoice(item, mBinding)
                    } else if (item.read_url.isNullOrEmpty()) {
                        mBinding.llVocie.visibility = View.GONE
                        mBinding.voiceIng.visibility = View.VISIBLE
                        var ing = mBinding.voiceIng.drawable as AnimationDrawable?
                        ing!!.start()
                    } else {
                        setShowVoice(item, mBinding)
                    }
                    setVoice(
                        mBinding.progressBar,
                        mBinding.ivVoice.drawable as AnimationDrawable,
                        item.isplay,
                        item.read_url, mBinding.llVocieZong,
                        position,
                        false
                    )
                }
                // For a paged reply with a valid selection, an empty page becomes the stop-reply
                // text. setContent then runs with the stop flag, using the expandshow value from
                // before the recompute that follows. The recompute treats more than 75 characters
                // as long.
                if (data[position].refresh_contents != null && data[position].refresh_contents!!.selected < data[position].refresh_contents!!.items.size) {
                    if (data[position].refresh_contents!!.items[data[position].refresh_contents!!.selected]!!.content.isNullOrEmpty()) {
                        data[position].refresh_contents!!.items[data[position].refresh_contents!!.selected]!!.content =
                            ("已停止回复")
                    }
                    setContent(mBinding, position, item, "已停止回复" == (data[position].refresh_contents!!.items[data[position].refresh_contents?.selected!!]!!.content))
                    data[position].refresh_contents!!.items[data[position].refresh_contents!!.selected]!!.expandshow =
                        data[position].refresh_contents!!.items[data[position].refresh_contents!!.selected]!!.content!!.length > 75
                    //设置正确的顶部值
                    if (position == data.size - 1 && data[position].refresh_contents!!.items.size > 1) {
                        // On the last row, a multi-page reply or a long page sets the first-expand
                        // flag, and a long last reply is also marked as expanded, so it starts
                        // fully shown.
                        mBinding.markdown.setFisrtExpand(true)
                    }
                    if (data[position].refresh_contents!!.items[data[position].refresh_contents!!.selected]!!.expandshow) {
                        mBinding.markdown.setFisrtExpand(true)
                        if (position == data.size - 1) data[position].refresh_contents!!.items[data[position].refresh_contents!!.selected]!!.expand =
                            true
                    }
                    expandReply(mBinding, position, true, false, true)
                } else if (item.content.isNullOrEmpty()) {
                    mBinding.llConctent.visibility = View.GONE
                    mBinding.llVocieZong.setBackgroundResource(R.drawable.button_chat_left_16)
                } else {
                    // A reply without pages is shown from its content, and setText is called with
                    // true so that text mode also fills tvText.
                    setContent(mBinding, position, item, "已停止回复" == item.content, )
                    setText(mBinding, item.content, true)
                }
            }

        }

    }
}
