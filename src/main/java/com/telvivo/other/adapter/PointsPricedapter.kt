/*
 * Shows point packages as a single-choice list. Each row shows its count, its price and optional
 * bonus text, and the row at selectPositon is highlighted. Tapping a different row stores its
 * position and redraws every row. selectPositon is public, so callers can preset or read the
 * chosen package.
 */
package com.telvivo.other.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telvivo.other.R
import com.telvivo.other.databinding.AdapterPointsPriceBinding
import com.by.libcommon.R as LibR
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.bean.PointsBean

class PointsPricedapter(mContex: Context) : BaseAdapter<PointsBean, AdapterPointsPriceBinding>(mContex) {
    /**
     * Defaults to 0, so the first package is selected before any tap.
     */
    var selectPositon = 0
    override fun onCreateViewHolder_2(
        parent: ViewGroup,
        i: Int
    ): CommonRvHolder<AdapterPointsPriceBinding> {
        val binding = AdapterPointsPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonRvHolder(binding)
    }

    override fun getLayout(): Int = R.layout.adapter_points_price

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(i: Int, binding: AdapterPointsPriceBinding, item: PointsBean) {
        // Bonus text appears only when givel is positive, and position 0 adds the recommended
        // suffix; for example, givel 10 at i=0 reads "赠送 10 点数（推荐）".
        if(item.givel>0){
            binding.tvGive.visibility = View.VISIBLE
            if(i==0){
                // trimIndent removes the surrounding blank lines and the indentation, leaving a
                // single line.
                binding.tvGive.text = """
                                   赠送 ${item.givel} 点数（推荐）
                               """.trimIndent()
            }else{
                binding.tvGive.text = """
                                   赠送 ${item.givel} 点数
                               """.trimIndent()
            }
        }else{
            binding.tvGive.visibility = View.GONE
        }
        binding.tvNum.text = item.num.toString()
        binding.tvPrice.text = item.price.toString()

        // Both branches set the colour and the background, so a recycled row drops a stale
        // highlight.
        if(selectPositon==i ){
            binding.tvGive.setTextColor(ContextCompat.getColor(mContext!!, LibR.color.red))
            binding.zong.setBackgroundResource(LibR.drawable.button_kuang__yellow_8)
        }else{
            binding.tvGive.setTextColor(ContextCompat.getColor(mContext!!,LibR.color.A27262A))
            binding.zong.setBackgroundResource(LibR.drawable.button_f7f7f7_8)
        }

        binding.zong.setOnClickListener {
            // Tapping the selected row again triggers no redraw.
            if(selectPositon == i){
                return@setOnClickListener
            }
            selectPositon = i
            // A full refresh is needed because the previously selected row must also be bound
            // again to lose its highlight.
            notifyDataSetChanged()
        }
    }

}
