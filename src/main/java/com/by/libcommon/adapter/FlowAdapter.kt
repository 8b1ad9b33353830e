/*
 * Feeds a FlowLayout with one text tag per string in dataList. The tag at selectPosont is drawn
 * bold with the zhu background and colour, and all others are drawn plain. stData swaps the list
 * and calls notifyChange so the layout rebuilds its tags.
 */
package com.by.libcommon.adapter

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.by.libcommon.R
import com.by.libcommon.view.FlowLayout
import com.by.libcommon.view.FlowLayoutAdapter

class FlowAdapter : FlowLayoutAdapter() {
    var dataList: List<String>? = ArrayList()
    fun stData(dataList: List<String>?){
        this.dataList=dataList
        notifyChange()
    }
    /**
     * -1 matches no position, since positions start at 0, so no tag is highlighted by default.
     */
    var selectPosont = -1
    override fun createView(context: Context?, parent: FlowLayout?, position: Int): View {
        //创建View
        val view = View.inflate(context, R.layout.adapter_flow_layout, null)
        //设置值
        val tvText = view.findViewById<TextView>(R.id.tv_text)
        if (selectPosont == position) {
            tvText?.setTypeface(null, Typeface.BOLD)
            tvText.setBackgroundResource(R.drawable.button_write_kuang_zhu_16)
            tvText.setTextColor(ContextCompat.getColor(context!!, R.color.zhu))
        } else {
            tvText?.setTypeface(null, Typeface.NORMAL)
            tvText.setBackgroundResource(R.drawable.button_f0f0f0_16)
            tvText.setTextColor(ContextCompat.getColor(context!!, R.color.A4B4C4D))
        }
        // The list is read with !!, and getItemCount reports 0 when the list is null.
        tvText.text = dataList!![position]
        return view
    }

    override fun getItemCount(): Int {
        // A null list counts as empty rather than failing.
        return dataList?.size?:0
    }
}
