/*
 * Generic RecyclerView adapter that uses view-binding holders. Subclasses supply getLayout, build
 * holders by overriding onCreateViewHolder_2, and fill each row in the three-argument
 * onBindViewHolder, which receives the binding and the item at that position. setList swaps in a
 * whole new list and redraws every row.
 */
package com.by.libcommon.base

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * 基础RecyclerView 数据展示
 */
abstract class BaseAdapter<T: Any, VB : ViewBinding>(val mContext: Context?) :
    RecyclerView.Adapter<BaseAdapter.CommonRvHolder<VB>>() {
    var keywords: String? = null
    open var data: ArrayList<T> = arrayListOf()
     /**传入数组数据*/
    fun setList(list: ArrayList<T>) {
        // The adapter keeps the passed list itself, not a copy, so later changes to it show only
        // after another notify.
        this.data = list
        notifyDataSetChanged()
    }
     /**传入数组和搜索关键词*/
    fun setList(list: ArrayList<T>, keywords: String?) {
        this.keywords = keywords
        this.data = list
        notifyDataSetChanged()
    }
     /**二次重写*/
    override fun getItemViewType(position: Int): Int {
        // Every position returns the same value, so all rows share one view type.
        return this.getLayout()
    }

    override fun getItemCount(): Int {
        return data.size
    }
     /**抽象方法重写*/
    override fun onBindViewHolder(holder: CommonRvHolder<VB>, position: Int) {
        val VBBinding = holder.binding
        onBindViewHolder( position,VBBinding, data[position])
    }

    /**传入数组数据*/
    @JvmName("setDataList")
    fun setData(list: ArrayList<T>) {
        setList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonRvHolder<VB> {
        return onCreateViewHolder_2(parent, viewType)
    }

    /**子类实现 onCreateViewHolder_2 或直接重写 onCreateViewHolder*/
    open fun onCreateViewHolder_2(parent: ViewGroup, viewType: Int): CommonRvHolder<VB> {
        throw UnsupportedOperationException("onCreateViewHolder")
    }
    abstract fun getLayout(): Int
    abstract fun onBindViewHolder(position: Int, binding: VB, item: T)


    open class CommonRvHolder<V : ViewBinding>(val binding: V) : RecyclerView.ViewHolder(binding.root)
}
