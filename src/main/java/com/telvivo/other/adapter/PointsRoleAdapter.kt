/*
 * Shows a list of points and equity comparison cards. For each card it sets the name and the count
 * text, loads a badge image when a URL is present and applies optional text and background
 * colours. It then sets the card's horizontal margins by position, so the first and last cards sit
 * flush with the list edges.
 */
package com.telvivo.other.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import com.telvivo.other.R
import com.telvivo.other.databinding.AdapterRoleBinding
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.bean.http.EquityComparisonBean
import com.by.libcommon.utils.GlideUtils

//积分 权益 对比
class PointsRoleAdapter(mContex: Context) : BaseAdapter<EquityComparisonBean, AdapterRoleBinding>(mContex) {

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BaseAdapter.CommonRvHolder<AdapterRoleBinding> {
        val binding = AdapterRoleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseAdapter.CommonRvHolder(binding)
    }

    override fun getLayout(): Int {
        return R.layout.adapter__role
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        i: Int,
        binding: AdapterRoleBinding,
        item: EquityComparisonBean
    ) {
        // The image and colour steps each run only when their field is non-null, so a recycled
        // card keeps the previous item's badge or colours when the new item leaves them null.
        binding.tvName.setText(item.name)
        if (item.img_url!=null){
            GlideUtils.getInstance().loadThumb(item.img_url,binding.ivBadge)
        }
        if (item.color!=null){
            // A non-null colour string must be in a form Color.parseColor accepts, such as
            // "#RRGGBB"; any other string makes it throw IllegalArgumentException during binding.
            binding.tvTime.setTextColor(Color.parseColor(item.color))
        }
        if (item.btn_color!=null){
            binding.tvTmeBg.setCardBackgroundColor(Color.parseColor(item.btn_color))
        }
        binding.tvTime.setText(item.vip_number_str)
        // Every branch sets both margins, because a recycled holder may still carry margins from
        // an earlier position. With three items the margins are (start 0, end dp_4), (dp_4, dp_4)
        // and (dp_4, 0), so neighbouring cards are 2×dp_4 apart. A single item takes this first
        // branch and keeps its end margin.
        if (i==0){
            val params= binding.zong.layoutParams as MarginLayoutParams
            params.marginStart=0
            // mContext comes from BaseAdapter and is forced non-null here; getDimension returns
            // pixels, which are truncated to Int.
            params.marginEnd=mContext!!.resources.getDimension(com.by.libcommon.R.dimen.dp_4).toInt()
            binding.zong.layoutParams=params
        }else if(i==data.size-1){
            val params= binding.zong.layoutParams as MarginLayoutParams
            params.marginStart=mContext!!.resources.getDimension(com.by.libcommon.R.dimen.dp_4).toInt()
            params.marginEnd=0
            binding.zong.layoutParams=params
        }else{
            val params= binding.zong.layoutParams as MarginLayoutParams
            params.marginStart=mContext!!.resources.getDimension(com.by.libcommon.R.dimen.dp_4).toInt()
            params.marginEnd=mContext!!.resources.getDimension(com.by.libcommon.R.dimen.dp_4).toInt()
            binding.zong.layoutParams=params
        }
    }

}
