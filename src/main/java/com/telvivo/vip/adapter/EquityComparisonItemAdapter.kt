/*
 * Lists the template names for one comparison row and marks each line available or not for the
 * normal and VIP tiers. The two counts are fixed when the adapter is built, so every item in one
 * list shows the same marks. Only the name varies per item.
 */
package com.telvivo.vip.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvivo.vip.R
import com.telvivo.vip.databinding.AdapterEquityItemBinding
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.bean.http.EquityComparisonBean2

/**
 * vip_number and normal_number follow the parent row's convention: negative means not available,
 * while 0 (unlimited) and positive counts both mean available.
 */
class EquityComparisonItemAdapter(
    mContex: Context,
    var vip_number: Int,
    var normal_number: Int
) :
    BaseAdapter<EquityComparisonBean2, AdapterEquityItemBinding>(mContex) {



    override fun onCreateViewHolder_2(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<AdapterEquityItemBinding> {
        val binding =
            AdapterEquityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonRvHolder(binding)
    }

    override fun getLayout(): Int {
        return R.layout.adapter_equity_item
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        position: Int,
        binding: AdapterEquityItemBinding,
        item: EquityComparisonBean2
    ) {
        binding.tvName.text = item.name

        // For example, normal_number 0 shows ivYes and -1 shows tvNoe. Each branch sets both views
        // because a recycled holder keeps whatever visibility it had before.
        if(normal_number>=0){
            binding.ivYes.visibility =View.VISIBLE
            binding.tvNoe.visibility =View.GONE
        }else{
            binding.ivYes.visibility =View.GONE
            binding.tvNoe.visibility =View.VISIBLE

        }
        // The yellow pair reflects the VIP tier, with the same >= 0 test. For example, vip_number
        // 2 shows ivYesYellow and hides tvNoYellow.
        if(vip_number>=0){
            binding.ivYesYellow.visibility =View.VISIBLE
            binding.tvNoYellow.visibility =View.GONE
        }else{
            binding.ivYesYellow.visibility =View.GONE
            binding.tvNoYellow.visibility =View.VISIBLE
        }
    }

}
