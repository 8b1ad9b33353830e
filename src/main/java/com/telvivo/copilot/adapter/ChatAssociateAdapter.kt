/*
 * Shows a list of AiQuestionBean questions, one text row each, reusing the help-question row
 * layout, and reports taps through one listener. Data arrives through setList and the listener
 * through setmOnItemClickListener; until then the list is empty and taps go nowhere. A tap reads
 * the question at the bound index again, so the text sent is whatever data holds at click time.
 */
package com.telvivo.copilot.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telvivo.copilot.R
import com.telvivo.copilot.bean.AiQuestionBean
import com.by.libcommon.utils.CheckUtils
import com.by.libcommon.utils.ZToast

public class ChatAssociateAdapter : RecyclerView.Adapter<ChatAssociateAdapter.ViewHolder> {
    private val context: Context
    public var data: ArrayList<AiQuestionBean>
    private var mOnItemClickListener: OnRecyclerViewItemClickListener? = null

    constructor(context: Context) {
        data = ArrayList<AiQuestionBean>()
        this.context = context
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Adopts the caller's list object as the backing data, so later changes to that list show
     * after the next refresh; every row is rebound.
     */
    public fun setList(list: ArrayList<AiQuestionBean>) {
        this.data = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        holder.tv_content.setText(data.get(i).question)
        holder.zong.setOnClickListener(View.OnClickListener { v: View? ->
            if (data.get(i).question.isNullOrEmpty()) {
                ZToast.showToast(context, "文字内容为空,无法发送")
                return@OnClickListener
            } else {
                if (!CheckUtils.activityCheck() && mOnItemClickListener != null) {
                    mOnItemClickListener!!.onItemClick(v, data.get(i).question!!)
                }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.adpter_chat_help_ask, parent, false)
        return ViewHolder(view)
    }

    public fun setmOnItemClickListener(listener: OnRecyclerViewItemClickListener) {
        mOnItemClickListener = listener
    }

    inner class ViewHolder : RecyclerView.ViewHolder {
        val view: View
        val tv_content: TextView
        var zong:View

        constructor(item: View) : super(item) {
            view = item
            tv_content = view.findViewById(R.id.tv_content)
            zong = view.findViewById(R.id.zong)
        }
    }

    interface OnRecyclerViewItemClickListener {
        fun onItemClick(v: View?, data: String)
    }
}
