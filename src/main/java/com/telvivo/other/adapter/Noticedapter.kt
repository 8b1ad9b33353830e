/*
 * Renders notice messages. For each row it sets the bottom spacing, the title, an optional avatar,
 * a nested NoticeItemdapter for the message's content lines and the creation time. When msgType's
 * name is the consumption label, it also shows a copy button that puts the serial number on the
 * clipboard. msgType belongs to the whole adapter, so it decides the copy button for every row
 * alike.
 */
package com.telvivo.other.adapter

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvivo.other.R
import com.telvivo.other.databinding.AdapterNoticeBinding
import com.by.libcommon.R as LibR
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.bean.http.MsgType
import com.by.libcommon.bean.http.NoticeListBean
import com.by.libcommon.utils.CheckUtils
import com.by.libcommon.utils.GlideUtils
import com.by.libcommon.utils.TimeUtils
import com.by.libcommon.utils.ZToast
import java.util.ArrayList

class Noticedapter(mContex: Context, var msgType: MsgType?) :
    BaseAdapter<NoticeListBean, AdapterNoticeBinding>(mContex) {

    override fun onCreateViewHolder_2(
        parent: ViewGroup,
        i: Int
    ): CommonRvHolder<AdapterNoticeBinding> {
        val binding = AdapterNoticeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonRvHolder(binding)
    }

    override fun getLayout(): Int = R.layout.item_adapter

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(i: Int, binding: AdapterNoticeBinding, item: NoticeListBean) {
        // The last item gets a larger bottom margin than the others
        if(i==data.size - 1){
            // Both branches set the margin because holders are recycled; with 5 items, position 4
            // gets dp_16 and positions 0 to 3 get dp_8.
            val layoutParams =
                binding.zong.getLayoutParams() as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin =
                mContext?.resources?.getDimension(LibR.dimen.dp_16)!!.toInt()
            binding.zong.setLayoutParams(layoutParams)
        }else{
            val layoutParams =
                binding.zong.getLayoutParams() as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin =
                mContext?.resources?.getDimension(LibR.dimen.dp_8)!!.toInt()
            binding.zong.setLayoutParams(layoutParams)
        }

        // A null message leaves the title, avatar and nested list views as they were.
        if(item.message != null){
            binding.tvTitle.text = item.message.title
            if(item.message.avatar != null){
                binding.ivType.visibility = View.VISIBLE
                GlideUtils.getInstance().loadThumb(item.message.avatar,binding.ivType)
            } else binding.ivType.visibility = View.GONE
            // A new nested adapter is built on each bind, and an empty list clears the adapter so
            // a recycled row shows no earlier lines.
            if(item.message.content_list.size > 0) {
                val adapter = NoticeItemdapter(mContext!!, msgType)
                binding.recyclerView.adapter = adapter
                // The cast requires content_list to be a java.util.ArrayList at runtime; any other
                // list type throws ClassCastException.
                adapter.setData(item.message.content_list as ArrayList<String>)
            } else binding.recyclerView.adapter = null
        }
        // createdAt is parsed into a timestamp and then formatted by getNewChatTime.
        if(item.createdAt != null) {
            binding.tvCreateTime.text =
                TimeUtils.instance().getNewChatTime(TimeUtils.instance().getLongTime(item.createdAt))
        }
        // The check compares by name, and a null msgType falls through to the hidden branch.
        if("消费"==msgType?.name){
            binding.copy.visibility = View.VISIBLE
            binding.copy.setOnClickListener {
                // Copying runs only when CheckUtils.activityCheck() returns false.
                if (!CheckUtils.activityCheck()) {
                    val clipboard =
                        mContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                    val clip: ClipData = ClipData.newPlainText("label", item.serial_number)
                    clipboard?.setPrimaryClip(clip)
                    ZToast.showToast(mContext, mContext!!.getString(LibR.string.copy_sucess))
                }
            }
        }else{
            // Only the visibility is changed here; any listener set earlier stays on the hidden
            // button.
            binding.copy.visibility = View.GONE
        }
    }

}
