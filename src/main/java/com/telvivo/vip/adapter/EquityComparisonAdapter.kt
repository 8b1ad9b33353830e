/*
 * Binds each EquityComparisonBean as one comparison row: the daily limits for the VIP and normal
 * tiers are turned into text, and the name and level image are filled in. A nested
 * EquityComparisonItemAdapter then lists the row's ai_prompt_templates. The nested adapter
 * receives the row's two counts, so every template line is marked from the same numbers shown in
 * the row header. Holders come from the generated AdapterEquityBinding in onCreateViewHolder_2.
 */
package com.telvivo.vip.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvivo.vip.R
import com.telvivo.vip.databinding.AdapterEquityBinding
import com.telvivo.vip.databinding.AdapterEquityItemBinding
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.bean.http.EquityComparisonBean
import com.by.libcommon.bean.http.EquityComparisonBean2
import com.by.libcommon.utils.GlideUtils

/**  --- 权益数据
 */
class EquityComparisonAdapter(mContex: Context) :
    BaseAdapter<EquityComparisonBean,AdapterEquityBinding>(mContex) {

    override fun onCreateViewHolder_2(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<AdapterEquityBinding> {
        val binding = AdapterEquityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonRvHolder(binding)
    }

    override fun getLayout(): Int {
       return R.layout.adapter_equity
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        position: Int,
        binding: AdapterEquityBinding,
        item: EquityComparisonBean
    ) {
 // 0 shows the unlimited label, any negative count shows "-", and a positive count such as 3 shows
 // "3次/天". The `when` checks 0 first, and the range covers all negative ints.
 when(item.vip_number){
     0-> binding.tvVipTime.text ="不限次"
     in Int.MIN_VALUE until 0 -> binding.tvVipTime.text ="-"
     else->{
         binding.tvVipTime.text = "${item.vip_number}次/天"
     }
 }
        // The normal tier uses the same rules as the VIP tier, so -1 becomes "-", 0 becomes
        // unlimited and 5 becomes "5次/天".
        when(item.normal_number){
            0-> binding.tvNormalTime.text ="不限次"
            in Int.MIN_VALUE until 0 -> binding.tvNormalTime.text ="-"
            else->{
                binding.tvNormalTime.text = "${item.normal_number}次/天"
            }
        }
        binding.tvRoleName.text =item.name
        //初始化次级数据
        val  secondAdapter:BaseAdapter<EquityComparisonBean2, AdapterEquityItemBinding> =
            EquityComparisonItemAdapter(mContext!!,item.vip_number,item.normal_number)
        // A fresh child adapter is built on every bind, so a recycled row never keeps the previous
        // row's counts or templates.
        binding.recyclerView.adapter =secondAdapter
        secondAdapter.setData(item.ai_prompt_templates)

        // The image is requested only when img_url is non-null.
        if(item.img_url!=null)GlideUtils.getInstance().loadThumb(item.img_url,binding.ivLevel)
        binding.tvRoleName.text =item.name
    }
}
