/*
 * Fills chat-history rows and handles their tap and delete actions. Each row shows its content (or
 * title) cut to 16 characters, a time label and a blue border when it belongs to the conversation
 * held in chatId; when keywords is set, the matching part of the full text is coloured instead.
 * Tapping a row hands the item to Listener. Delete either opens a bottom confirmation dialog or
 * deletes at once, depending on the stored isSHowDel flag. Both paths end in del, which passes the
 * item, PanentPositon and the row index to delListener.
 */
package com.telvivo.copilot.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.telvivo.copilot.R
import com.telvivo.copilot.bean.HistoryAiChat
import com.telvivo.copilot.databinding.AdpterChatHistoryBinding
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.utils.CheckUtils
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.utils.StatusBar
import com.by.libcommon.utils.TimeUtils

/**
 * chatId is the id of the conversation to mark as selected, and null means no row is marked;
 * PanentPositon is not used for display and is only passed on to delListener with each deletion.
 */
class ChatHistoryAdapter2(
    context: Context?,
    var chatId: Int?,
    var PanentPositon: Int,
    var Listener: (HistoryAiChat) -> Unit,
    var delListener: (HistoryAiChat, Int, Int) -> Unit
) :
    BaseAdapter<HistoryAiChat, AdpterChatHistoryBinding>(context) {

    override fun getLayout(): Int {
        return R.layout.adpter_chat_history
    }

    override fun onCreateViewHolder_2(viewGroup: ViewGroup, i: Int): CommonRvHolder<AdpterChatHistoryBinding> {
        return CommonRvHolder(
            AdpterChatHistoryBinding.inflate(LayoutInflater.from(mContext), viewGroup, false)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(i: Int, mBinding: AdpterChatHistoryBinding, item: HistoryAiChat) {
        // Only rows with a positive id are filled in; for other rows this method changes nothing.
        if (item.id>0) {
            // The plain background is set first, so a recycled view loses any blue border unless
            // one of the checks below sets it again.
            mBinding. llContent.setBackgroundResource(R.drawable.click_f7f7f7_8)
            var title = if (item.content.isNullOrEmpty()) item.title else (item.content)
            CommonUtils.getInstance().setTextBold(mBinding.tvContent)
            // 内容大于16个字则显示省略号
            if (!title.isNullOrEmpty() && title.length > 16) {
                mBinding.tvContent.text = title.subSequence(0, 16).toString() + "..."
            } else {
                mBinding.tvContent.text = title
            }
            // Selection is matched through aiMessage.aiChatId when aiMessage is present, and
            // otherwise through ai_chat_id, where -1 counts as no id.
            if (item.aiMessage != null) {
                if (item.aiMessage!=null) {
                    if (chatId != null) {
                        if (item.aiMessage!!.aiChatId == chatId!!) {
                            mBinding.llContent.setBackgroundResource(R.drawable.click_f7f7f7_bian_blue_8)
                        } else {
                            mBinding.llContent.setBackgroundResource(R.drawable.click_f7f7f7_8)
                        }
                    }else{
                        mBinding.llContent.setBackgroundResource(R.drawable.click_f7f7f7_8)
                    }
                }

            }else{  //   此处的if用于历史记录选中效果
                if (item.ai_chat_id != -1 && chatId != null) {
                    if (item.ai_chat_id == chatId!!) {
                        mBinding.llContent.setBackgroundResource(R.drawable.click_f7f7f7_bian_blue_8)
                    }
                }
                // 存在关键字时高亮显示
                if (!keywords.isNullOrEmpty()) {
                    val spanText = SpannableStringBuilder()
                    // 带有关键字部分的标题
                    spanText.append(if (item.content.isNullOrEmpty()) item.title else item.content)
                    // 关键字开始位置
                    val start: Int = spanText.toString().indexOf(keywords!!)
                    if (start != -1) {
                        // The ClickableSpan is used only for its updateDrawState colouring, since
                        // its onClick does nothing.
                        spanText.setSpan(object : ClickableSpan() {
                            override fun onClick(widget: View) {}

                            //更改颜色
                            override fun updateDrawState(ds: TextPaint) {
                                ds.isUnderlineText = false
                                ds.setColor(
                                    ContextCompat.getColor(mContext!!, R.color.color_theme)
                                )
                            }
                        }, start, start + keywords!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        //添加span文本
                        mBinding.tvContent.text = spanText.trim()
                    }
                }
            }
            // updatedAt wins over createdAt, and if both are empty tvTime keeps its previous text.
            if (!item.updatedAt.isNullOrEmpty()) {
                mBinding.tvTime.text =
                    TimeUtils.instance().getNewChatTime2(TimeUtils.instance().getLongTime(item.updatedAt))
            } else if (!item.createdAt.isNullOrEmpty()) {
                mBinding.tvTime.text =
                    TimeUtils.instance().getNewChatTime2(TimeUtils.instance().getLongTime(item.createdAt))
            }

            mBinding.tvTimeTop.visibility = View.GONE  //顶部的时间（今天、几个月前）不显示
            mBinding.llContent.visibility = View.VISIBLE

            mBinding. llContent.setOnClickListener {
                if (!CheckUtils.activityCheck()) {
                    Listener!!.invoke(item)
                }
            }
            mBinding. delete.visibility = View.VISIBLE
            mBinding. delete.setOnClickListener {
                if (!CheckUtils.activityCheck()) {
                    // The default of true means the confirmation dialog appears until the user
                    // confirms a deletion with its tick box checked.
                    if (SPUtils.getBoolean("isSHowDel", true)) {
                        showdel(item,i)
                    } else {
                        del( item,i)
                    }
                }
            }
        }
    }

    /**
     * Tick state of the dialog's ll_del row; its inverse is stored as isSHowDel when a deletion is
     * confirmed.
     */
    var isseledt = false

    fun showdel(item: HistoryAiChat,p:Int) {
        val contentView =
            LayoutInflater.from(mContext).inflate(R.layout.dialog_del_history, null)

        val dialog = AlertDialog.Builder(mContext!!, R.style.Dialog).create()
        dialog.setView(contentView)

        val llDel: View = contentView.findViewById(R.id.ll_del)
         val ivsel: ImageView = contentView.findViewById(R.id.iv_sel)


        llDel.setOnClickListener {
            isseledt = !isseledt
            if (isseledt) {
                val inst=CommonUtils.getInstance()
                inst.addAnimation(ivsel)
                ivsel.setImageResource(R.drawable.gou_yes)
            } else {
                ivsel.setImageResource(R.drawable.gou)
            }
        }

        contentView.findViewById<View>(R.id.tv_cancel).setOnClickListener { dialog.dismiss() }
        contentView.findViewById<TextView>(R.id.tv_del).setOnClickListener {
            // A checked box stores false, so later deletes skip the dialog and call del directly.
            SPUtils.putBoolean("isSHowDel", !isseledt)
            del(item,p)

            dialog.dismiss()
        }

        dialog.show()

        // Screen width, bottom gravity and padding (16dp at the sides, 24dp at the bottom) make
        // the dialog sit at the screen's lower edge.
        val window: Window = dialog.window!!
        window.decorView.setPadding(
            mContext!!.resources.getDimension(R.dimen.dp_16).toInt(),
            0,
            mContext!!.resources.getDimension(R.dimen.dp_16).toInt(),
            mContext!!.resources.getDimension(R.dimen.dp_24).toInt()
        )
        window.setLayout(StatusBar.getScreenWidth(mContext), WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.mystyle)
    }

    /**
     * The row index p lets the caller find the deleted item, and PanentPositon locates this
     * adapter's list within the caller's data.
     */
    fun del(item: HistoryAiChat, p:Int) {
        delListener!!.invoke(item,PanentPositon,p)
    }

}
