/*
 * Binds search-history entries into rows that show a chat title and a subtitle, colour the first
 * match of keywords, give the row whose aiChatId equals chatId a blue-bordered background, and
 * pass row taps to listener. The delete button goes through the stored "isSHowDel" flag: while it
 * is true a bottom confirmation dialog opens first, otherwise del calls delListener at once with
 * the item, parentPosition and the row index. The dialog's checkbox toggles isseledt, and
 * confirming saves its inverse, so a checked box stops later dialogs. keywords and mContext are
 * read here but not set in this class.
 */
package com.telvivo.copilot.adapter

import android.annotation.SuppressLint
import android.app.ActionBar
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.telvivo.copilot.R
import com.telvivo.copilot.bean.SerarchHIstoryBean
import com.telvivo.copilot.databinding.AdpterSearchHistoryBinding
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.utils.CheckUtils
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.utils.StatusBar

class SearchHistoryAdapter2 : BaseAdapter<SerarchHIstoryBean, AdpterSearchHistoryBinding> {
    /**
     * Checkbox state of the delete dialog; it lives on the adapter, so it carries over to the next
     * dialog opened from the same adapter.
     */
    var isseledt = false
    var chatId: Int? = null
    /**
     * Not used in binding; it is passed unchanged as the second argument of delListener.
     */
    var parentPosition = 0
    var listener: ((serarchHIstoryBean: SerarchHIstoryBean) -> Unit) = { }
    var delListener: ((serarchHIstoryBean: SerarchHIstoryBean, position: Int, i: Int, ) -> Unit) = { _, _, _ -> }

    constructor(
        context: Context?,
        chatId: Int?,
        parentPosition: Int,
        listener: ((serarchHIstoryBean: SerarchHIstoryBean) -> Unit),
        delListener: ((serarchHIstoryBean: SerarchHIstoryBean, position: Int, i: Int, ) -> Unit)
    ) : super(context) {
        this.chatId = chatId
        this.parentPosition=parentPosition
        this.listener = listener
        this.delListener = delListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter.CommonRvHolder<AdpterSearchHistoryBinding> {
        val binding = AdpterSearchHistoryBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return BaseAdapter.CommonRvHolder(binding)
    }

    override fun getLayout(): Int {
        return R.layout.adpter_search_history
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(i: Int, mBinding: AdpterSearchHistoryBinding, item: SerarchHIstoryBean) {
        // Only entries with a positive id are bound; for any other id this method changes nothing
        // on the row.
        if (item.id > 0) {
            mBinding.llContent.setBackgroundResource(R.drawable.click_f7f7f7_8)
            CommonUtils.getInstance().setTextBold(mBinding.tvContent);
            if (item.aiChat != null) {
                // Titles over 16 characters are cut: a 20-character content shows its first 16
                // characters plus "...".
                if (item.aiChat.content != null && !TextUtils.isEmpty(item.aiChat.content) && item.aiChat.content.length > 16)
                    mBinding.tvContent.text = item.aiChat.content.subSequence(0, 16).toString() + "..."
                else mBinding.tvContent.text = item.aiChat.content
            }
            // Every branch sets a background, so a recycled row never keeps the blue border of a
            // different chat.
            if (chatId != null)
            {
                if (chatId == item.aiChatId)
                {
                    mBinding.llContent.setBackgroundResource(R.drawable.click_f7f7f7_bian_blue_8)
                }
                else  mBinding.llContent.setBackgroundResource(R.drawable.click_f7f7f7_8)
            }
            else  mBinding.llContent.setBackgroundResource(R.drawable.click_f7f7f7_8)

            // With a keyword set, setKeyWord replaces the title with the full content only when
            // the keyword occurs, so the 16-character cut survives only when there is no match;
            // without keywords the full content overwrites the cut.
            if (keywords != null && keywords!!.isNotEmpty()) {
                if (item.aiChat != null && item.aiChat.content != null) {
                    setKeyWord(item.aiChat.content, mBinding.tvContent)
                }
                if (item.content != null) {
                    // The subtitle is set plainly first, so it still shows when setKeyWord finds
                    // no match and leaves it untouched.
                    mBinding.tvSublne.text = item.content
                    setKeyWord(item.content, mBinding.tvSublne)
                }
            } else {
                if (item.aiChat != null && item.aiChat.content != null) {
                    mBinding.tvContent.text = item.aiChat.content
                }
                if (item.content != null) {
                    mBinding.tvSublne.text = item.content
                }
            }
            mBinding.tvTimeTop.visibility = View.GONE
            mBinding.llContent.visibility = View.VISIBLE
            mBinding.llContent.setOnClickListener(View.OnClickListener {
                // Taps are ignored while CheckUtils.activityCheck() returns true.
                if (!CheckUtils.activityCheck()) {
                    listener.invoke(item)
                }
            });
            mBinding.delete.visibility = View.VISIBLE
            mBinding.delete.setOnClickListener(View.OnClickListener {
                if (!CheckUtils.activityCheck()) {
                    // The flag defaults to true, so the first delete always asks for confirmation.
                    if (SPUtils.getBoolean("isSHowDel", true)) showdel(item, i) else del(item, i)
                }
            })
        }
    }

    /**
     * Finds only the first, case-sensitive occurrence of keywords and colours it with color_theme
     * through a ClickableSpan whose onClick does nothing; for "hello world" and "wor" the span
     * covers 6 to 9, and on no match the view is left unchanged.
     */
    fun setKeyWord(context: String, tvContext: TextView) {
        val spanBuilder = SpannableStringBuilder()
        spanBuilder.append(context)
        val spanTxt = spanBuilder.toString()
        val i = spanTxt.indexOf(keywords!!)
        if (i != -1) {
            val myClickSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {}
                override fun updateDrawState(ds: TextPaint) {
                    ds.setUnderlineText(false)
                    ds.color = ContextCompat.getColor(mContext!!, R.color.color_theme)
                }
            }
            spanBuilder.setSpan(myClickSpan, i, i + keywords!!.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvContext.setText(spanBuilder.trim())
        }
    }

    fun showdel(item: SerarchHIstoryBean, i: Int) {
        val contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_del_history, null)
        // Uses the Dialog style from resources as the theme of the dialog.
        val builder = AlertDialog.Builder(mContext!!, R.style.Dialog).create()
        builder.setView(contentView)
        //记住 选择
        val llCheck = contentView.findViewById<View>(R.id.ll_del)
        val image = contentView.findViewById<ImageView>(R.id.iv_sel)
        llCheck.setOnClickListener(View.OnClickListener {
            isseledt = !isseledt
            if (isseledt) {
                CommonUtils.getInstance().addAnimation(image);
                image.setImageResource(R.drawable.gou_yes)
            } else image.setImageResource(R.drawable.gou)
        })
        val tvCancle = contentView.findViewById<View>(R.id.tv_cancel) //取消按钮
        val tvSure = contentView.findViewById<TextView>(R.id.tv_del) //确定按钮
        tvCancle.setOnClickListener { builder.dismiss() }
        tvSure.setOnClickListener {
            // Saves the inverse of the checkbox: ticking it stores false, so later deletes skip
            // this dialog and go straight to del.
            SPUtils.putBoolean("isSHowDel", !isseledt)
            del(item, i)
            builder.dismiss()
        }
        builder.show()
        val window = builder.window
        // After show(), the window gets 16dp side padding, 24dp bottom padding and the full screen
        // width, and it sits at the bottom of the screen.
        window!!.decorView.setPadding(mContext.resources.getDimension(R.dimen.dp_16).toInt(), 0, mContext.resources.getDimension(R.dimen.dp_16).toInt(), mContext.resources.getDimension(R.dimen.dp_24).toInt())
        window.setLayout(StatusBar.getScreenWidth(mContext), ActionBar.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.mystyle)
    }

    fun del(item: SerarchHIstoryBean, i :Int) {
        // The adapter does not remove the item itself; removal is up to whoever handles
        // delListener.
        delListener.invoke(item, parentPosition, i)
    }
}
