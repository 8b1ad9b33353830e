/*
 * Shows each EquityComparisonBean as a role card with its name, a badge image, optional
 * server-supplied text and background colours, and the ready-made vip_number_str label. Unlike
 * PriceAdapter, it keeps no selection state: a tap only forwards the bound position to
 * clikcListener. Edge cards get wider outer margins than the inner ones.
 */
package com.telvivo.vip.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvivo.other.databinding.AdapterRoleBinding
import com.by.libcommon.R
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.bean.http.EquityComparisonBean
import com.by.libcommon.utils.GlideUtils

/**
 * clikcListener receives the adapter position captured when the card was bound.
 */
class RoleAdapter(mContex: Context,var clikcListener: (position: Int)->Unit) : BaseAdapter<EquityComparisonBean,AdapterRoleBinding>(mContex) {

    override fun getLayout(): Int {
      return  com.telvivo.vip.R.layout.adapter_role
    }

    override fun onCreateViewHolder_2(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<AdapterRoleBinding> {
        val binding =
            AdapterRoleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonRvHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        position: Int,
        binding: AdapterRoleBinding,
        item: EquityComparisonBean
    ) {

        binding.tvName.text =item.name
        if(item.img_url!=null)GlideUtils.getInstance().loadThumb(item.img_url,binding.ivBadge)
        // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a named colour, and
        // throws IllegalArgumentException for any other string. The call is skipped only when the
        // value is null.
        if(item.color!=null){
            binding.tvTime.setTextColor(Color.parseColor(item.color))
        }
        if(item.btn_color!=null){
            binding.tvTmeBg.setCardBackgroundColor(Color.parseColor(item.btn_color))
        }
        // This label is shown exactly as delivered, whereas EquityComparisonAdapter formats the
        // numeric vip_number itself.
        binding.tvTime.text =item.vip_number_str

        // Margins are dp_24/dp_4 for the first card, dp_4/dp_24 for the last, and dp_4 on both
        // sides otherwise. Neighbouring cards are therefore separated by 4 + 4 = dp_8. A
        // single-item list takes the first branch.
        if(position==0){
            val layoutParams = binding.zong.layoutParams as ViewGroup.MarginLayoutParams
// 设置左边距的新值（以像素为单位）
            val newLeftMarginPx =mContext!!.resources.getDimension(R.dimen.dp_24).toInt()
            val newRightMarginPx =mContext!!.resources.getDimension(R.dimen.dp_4).toInt()

            layoutParams.marginStart= newLeftMarginPx
            layoutParams.marginEnd =newRightMarginPx
            binding.zong.layoutParams =layoutParams
        }else if(position==data.size-1){
            val layoutParams = binding.zong.layoutParams as ViewGroup.MarginLayoutParams
// 设置左边距的新值（以像素为单位）
            val newLeftMarginPx =mContext!!.resources.getDimension(R.dimen.dp_4).toInt()
            val newRightMarginPx =mContext!!.resources.getDimension(R.dimen.dp_24).toInt()

            layoutParams.marginStart= newLeftMarginPx
            layoutParams.marginEnd =newRightMarginPx
            binding.zong.layoutParams =layoutParams
        }else{
            val layoutParams = binding.zong.layoutParams as ViewGroup.MarginLayoutParams
            // 设置左边距的新值（以像素为单位）
            val newLeftMarginPx =mContext!!.resources.getDimension(R.dimen.dp_4).toInt()
            val newRightMarginPx =mContext!!.resources.getDimension(R.dimen.dp_4).toInt()

            layoutParams.marginStart= newLeftMarginPx
            layoutParams.marginEnd =newRightMarginPx
            binding.zong.layoutParams =layoutParams
        }



        // The listener only forwards the position. Any selection or navigation is left to the
        // caller.
        binding.zong.setOnClickListener {
            clikcListener.invoke(position)
        }
    }

}
