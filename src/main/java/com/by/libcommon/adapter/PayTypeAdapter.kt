/*
 * Binds PayTypeBean rows as a single-choice list of payment methods. Each row's icon and name
 * colour are picked from text found in the name. The row at selectPositon gets the dark check and
 * all others the grey check. Tapping an unselected row moves the selection, animates its check
 * icon, and rebinds all rows.
 */
package com.by.libcommon.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.by.libcommon.R
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.bean.http.PayTypeBean
import com.by.libcommon.databinding.AdapterPayBinding
import com.by.libcommon.utils.CommonUtils

class PayTypeAdapter(mContex: Context) : BaseAdapter<PayTypeBean, AdapterPayBinding>(mContex) {
    override fun getLayout(): Int {
        return R.layout.adapter_pay
    }
    override fun onCreateViewHolder_2(
        parent: ViewGroup,
        i: Int
    ): CommonRvHolder<AdapterPayBinding> {
        return CommonRvHolder(AdapterPayBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    /**
     * Starts at 0, so the first row is selected before any tap.
     */
    var selectPositon = 0

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        i: Int,
        holder: AdapterPayBinding,
        item: PayTypeBean
    ) {
        if (!item.name.isNullOrEmpty()){
            // when takes only the first branch that matches. A name matching neither text keeps
            // the icon and colour already on the view.
            when{
                item.name!!.contains("微信")->{
                    holder.ivPay.setImageResource(R.mipmap.wexin)
                    holder.tvName.setTextColor(ContextCompat.getColor(mContext!!,R.color.A07C160))
                }
                item.name!!.contains("支付宝")->{
                    holder.ivPay.setImageResource(R.mipmap.alipay)
                    holder.tvName.setTextColor(ContextCompat.getColor(mContext!!,R.color.A1777ff))
                }
            }
        }
        if (i == selectPositon) {
            holder.ivGou.setImageResource(R.mipmap.black_gou)
        } else {
            holder.ivGou.setImageResource(R.mipmap.griy_gou)
        }
        holder.tvName.text = item.name
        holder.llSelect.setOnClickListener{
            // Tapping the row that is already selected does nothing, so the check is not
            // re-animated.
            if (selectPositon == i) return@setOnClickListener
            selectPositon = i
            CommonUtils.getInstance().addAnimation(holder.ivGou)
            // A full rebind is needed so the old row's check turns grey.
            notifyDataSetChanged()
        }

    }
}
