/*
 * Renders VIP price options as cards with a single selection held in selcetPosont. Every bind
 * styles the card from that index. A tap moves the index, rebinds the whole list and then reports
 * the new position through clikcListener. The first and last cards get wider outer margins than
 * the inner ones.
 */
package com.telvivo.vip.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telvivo.vip.databinding.AdapterPriceItemBinding
import com.by.libcommon.R
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.bean.http.VipPriceBean
import java.math.BigDecimal

class PriceAdapter(mContex: Context,
    var clikcListener: (position: Int) -> Unit) :
    BaseAdapter<VipPriceBean,AdapterPriceItemBinding>(mContex) {
    /**
     * This is the index of the highlighted card. It starts at 0, so the first card is selected
     * before any tap, and only the click handler changes it.
     */
    var selcetPosont =0

    override fun onCreateViewHolder_2(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<AdapterPriceItemBinding> {
        val binding = AdapterPriceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonRvHolder(binding)
    }

    override fun getLayout(): Int {
       return com.telvivo.vip.R.layout.adapter_price_item
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        position: Int,
        binding: AdapterPriceItemBinding,
        item: VipPriceBean
    ) {
        binding.tvTitle.text =item.name
        // BigDecimal with stripTrailingZeros and toPlainString drops redundant decimals without
        // scientific notation: 29.90 prints as 29.9 and 30.00 as 30, not 3E+1. The old price
        // carries the ¥ prefix, but the current price does not.
        binding.tvOldprice.text ="¥"+BigDecimal(item.original_price).stripTrailingZeros().toPlainString()
        binding. tvPrice.text =BigDecimal(item.price).stripTrailingZeros().toPlainString()
        binding. tvSend.text ="送 ${item.points} 点数"

        // INVISIBLE, rather than GONE, keeps the tag's space in the layout, so cards with and
        // without a tag keep the same arrangement.
        if(item.tag.isNullOrEmpty()){
            binding.tvShuble.visibility =View.INVISIBLE
        }else{
            binding.tvShuble.visibility =View.VISIBLE
            binding.tvShuble.text =item.tag
        }
        // Both branches set all three styles, because a recycled holder would otherwise keep the
        // previous card's highlight.
        if(selcetPosont==position){
            binding.zong.setBackgroundResource(R.drawable.button_kuang_yellow_yellow_8)
            binding.tvSend.setBackgroundResource(R.drawable.button_f2ca79_button_8)
            binding.tvSend.setTextColor(ContextCompat.getColor(mContext!!,R.color.A27262A))
        }else{
            binding.zong.setBackgroundResource(R.drawable.button_write_8)
            binding.tvSend.setBackgroundResource(R.drawable.button_f0f0f0_top_8)
            binding.tvSend.setTextColor(ContextCompat.getColor(mContext!!,R.color.A7E7F80))
        }

        // The first card gets a dp_16 start margin and dp_8 end margin, the last card gets dp_8
        // and dp_16, and the others get dp_8 on both sides. getDimension returns pixels as a
        // float, and toInt truncates it. With a single item, the position 0 branch wins.
        if(position==0){
            val layoutParams = binding.zong1.layoutParams as ViewGroup.MarginLayoutParams
            // 设置左边距的新值（以像素为单位）
            val newLeftMarginPx =mContext!!.resources.getDimension(R.dimen.dp_16).toInt()
            val newRightMarginPx =mContext!!.resources.getDimension(R.dimen.dp_8).toInt()

            layoutParams.marginStart= newLeftMarginPx
            layoutParams.marginEnd =newRightMarginPx
            binding.zong1.layoutParams =layoutParams
        }else if(position==data.size-1){
            val layoutParams = binding.zong1.layoutParams as ViewGroup.MarginLayoutParams
            // 设置左边距的新值（以像素为单位）
            val newLeftMarginPx =mContext!!.resources.getDimension(R.dimen.dp_8).toInt()
            val newRightMarginPx =mContext!!.resources.getDimension(R.dimen.dp_16).toInt()

            layoutParams.marginStart= newLeftMarginPx
            layoutParams.marginEnd =newRightMarginPx
            binding.zong1.layoutParams =layoutParams
        }else{
            val layoutParams = binding.zong1.layoutParams as ViewGroup.MarginLayoutParams
            // 设置左边距的新值（以像素为单位）
            val newLeftMarginPx =mContext!!.resources.getDimension(R.dimen.dp_8).toInt()
            val newRightMarginPx =mContext!!.resources.getDimension(R.dimen.dp_8).toInt()
            layoutParams.marginStart= newLeftMarginPx
            layoutParams.marginEnd =newRightMarginPx
            binding.zong1.layoutParams =layoutParams
        }
        // A tap on the already selected card does nothing. Otherwise the index is updated before
        // notifyDataSetChanged, so the rebind highlights the new card. For example, tapping card 2
        // while card 0 is selected sets selcetPosont to 2, rebinds everything, then calls
        // clikcListener(2).
        binding.zong.setOnClickListener {
            if(selcetPosont==position)return@setOnClickListener
            selcetPosont =position
            notifyDataSetChanged()
            clikcListener.invoke(position)

        }

    }
}
