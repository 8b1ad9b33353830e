/*
 * Binds each NewHandBean group into a row that holds its own nested list. When a group has
 * entries, a NewHandItemAdapter is built with the group's title and given the group's list. Helper
 * methods compare the titles of neighbouring rows to find group starts, and only the last row gets
 * an extra bottom margin.
 */
package com.telvivo.copilot.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import com.telvivo.copilot.R
import com.telvivo.copilot.databinding.AdapterNewHandBinding
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.bean.http.NewHandBean
import com.by.libcommon.bean.http.NewHandBean2

class NewHandAdapter(mContex: Context) : BaseAdapter<NewHandBean, AdapterNewHandBinding>(mContex) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int
    ): CommonRvHolder<AdapterNewHandBinding> {
        return CommonRvHolder<AdapterNewHandBinding>(
            AdapterNewHandBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    /**
     * Row 0 is always a header; a later row is a header only when its title differs from the row
     * above, so titles A, A, B mark rows 0 and 2; data must be non-null and i a valid index.
     */
    fun isGroupHeader(i: Int): Boolean {
        return i == 0 || getGroupName(i) != getGroupName(i - 1);
    }

    fun getGroupName(position: Int): String {
        return data!![position].title
    }

    override fun getLayout(): Int {
        return R.layout.adapter_new_hand
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        i: Int,
        binding: AdapterNewHandBinding,
        item: NewHandBean
    ) {
        val lp: MarginLayoutParams = binding.zong.layoutParams as MarginLayoutParams
        if (item.list.size>0){
            val adapter = NewHandItemAdapter(mContext!!,item.title)
            binding.recyclerView.adapter = adapter
            adapter.setData(item.list as ArrayList<NewHandBean2>)
        }
        // The last row gets the dp_102 bottom margin, and every other row is reset to 0 because
        // recycled views can still carry the margin from an earlier bind.
        if (i==data!!.size-1){
              lp.bottomMargin = mContext!!.resources?.getDimension(R.dimen.dp_102)!!.toInt()
        }else{
            lp.bottomMargin = 0
        }
        binding.zong.layoutParams  =lp

    }

}
