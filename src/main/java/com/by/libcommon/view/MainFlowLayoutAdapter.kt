/*
 * Shows a list of strings as keyword tags, with one inflated item view per string.
 */
package com.by.libcommon.view

import android.content.Context
import android.view.View
import android.widget.TextView
import com.by.libcommon.R

/** 搜索历史标签 */
class MainFlowLayoutAdapter : FlowLayoutAdapter() {
    var dataList: List<String> = ArrayList()

    /**
     * Replaces the list and rebuilds every tag in the attached FlowLayout.
     */
    fun stData(dataList: List<String>) {
        this.dataList = dataList
        notifyChange()
    }

    fun getItem(position: Int): String = dataList[position]

    override fun createView(context: Context?, parent: FlowLayout?, position: Int): View {
        // Inflated without a parent, so FlowLayout's addView gives the view default layout params.
        val view = View.inflate(context, R.layout.item_search_record_view, null)
        view.findViewById<TextView>(R.id.tvKeyword).text = dataList[position]
        return view
    }

    override fun getItemCount(): Int = dataList.size
}
