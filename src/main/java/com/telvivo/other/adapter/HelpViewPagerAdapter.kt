/*
 * Shows each HelpBean's title in a row, and tapping a row starts HelpDetailsActivity with that
 * bean as an extra under "helpdetails".
 */
package com.telvivo.other.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvivo.other.R
import com.telvivo.other.activity.HelpDetailsActivity
import com.telvivo.other.bean.HelpBean
import com.telvivo.other.databinding.ItemAdapterBinding
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.utils.StartActivityUtils

class HelpViewPagerAdapter(mContex: Context) : BaseAdapter<HelpBean, ItemAdapterBinding>(mContex) {

    override fun onCreateViewHolder_2(
        parent: ViewGroup,
        i: Int
    ): CommonRvHolder<ItemAdapterBinding> {
        val binding = ItemAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonRvHolder(binding)
    }

    override fun getLayout(): Int = R.layout.item_adapter

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(i: Int, binding: ItemAdapterBinding, item: HelpBean) {
        binding.titel.text = item.title
        // The listener is set again on every bind, so a recycled row always opens the item it
        // currently shows.
        binding.zong.setOnClickListener {
            val intent =
                Intent(mContext, HelpDetailsActivity::class.java)
            // The key "helpdetails" must match the one HelpDetailsActivity reads.
            intent.putExtra("helpdetails", item)
            StartActivityUtils.startActivity(mContext,intent)
        }
    }
}
