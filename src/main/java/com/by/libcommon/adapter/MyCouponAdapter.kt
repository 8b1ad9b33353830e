/*
 * Binds CouponBean items into coupon rows. intex picks the price and unit colour: 0 gives one
 * colour, anything else gives another. When type is non-zero the adapter becomes a single-choice
 * list. A preset couponId marks the coupon with the matching id; otherwise selecetPosion decides
 * the mark. Tapping a row clears couponId, toggles selecetPosion, and rebinds every row.
 */
package com.by.libcommon.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.R
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.bean.http.CouponBean
import com.by.libcommon.databinding.AdapterMyCouponBinding
import com.by.libcommon.utils.TimeUtils
import java.math.BigDecimal

class MyCouponAdapter(mContex: Context, intex: Int,type:Int=0) : BaseAdapter<CouponBean, AdapterMyCouponBinding>(mContex) {
    /**
     * -1 means no row is selected.
     */
    var selecetPosion = -1
    var intex = intex
    /**
     * Both -1 and null mean no coupon is preset by id.
     */
    var couponId: Int? = -1

    /**
     * 0 为我的优惠券
     * 1 为下单使用优惠券
     */
    var type=type
    override fun getLayout(): Int {
        return R.layout.adapter_my_coupon
    }

    override fun onCreateViewHolder_2(parent: ViewGroup, i: Int): CommonRvHolder<AdapterMyCouponBinding> {
        return CommonRvHolder(
            AdapterMyCouponBinding
                .inflate(LayoutInflater.from(parent.context),parent,false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        h: Int,
        holder: AdapterMyCouponBinding,
        item: CouponBean
    ) {

        if (intex == 0) {
            holder.tvPrice.setTextColor(
                ContextCompat.getColor(
                    mContext!!,
                    R.color.f2ca79
                )
            )
            holder.tvType.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.f2ca79
                )
            )
        } else {
            holder.tvPrice.setTextColor(
                ContextCompat.getColor(
                    mContext!!,
                    R.color.A7E7F80
                )
            )
            holder.tvType.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.A7E7F80
                )
            )
        }
        // useType 0 shows value, any other shows discountValue. Trailing zeros are stripped:
        // "5.50" becomes "5.5", and "10.00" becomes 1E+1, which toPlainString prints as "10".
        holder.tvPrice.text = BigDecimal(if(item.useType==0) "${item.value}" else "${item.discountValue}").stripTrailingZeros().toPlainString()
        holder.tvType.setText(if (item.useType==0) "元" else "折")
        holder.tvFanwei.text = item.minValueDesc
        if (type!=0){
            holder.ivGou.visibility=View.VISIBLE
            // While an id is preset, the row whose id matches also records its position in
            // selecetPosion, so a later tap on it toggles it off.
            if (couponId!=-1&&couponId!=null){
                LogUtils.e("conid:$couponId")
                if (couponId!=item.id)
                    holder.ivGou.setImageResource(R.mipmap.selcet_yuan)
                else{
                    selecetPosion=h
                    holder.ivGou.setImageResource(R.mipmap.black_gou)
                }
            } else{
                if (selecetPosion == h) holder.ivGou.setImageResource(R.mipmap.black_gou) else holder.ivGou.setImageResource(R.mipmap.selcet_yuan)
            }
            holder.zong.setOnClickListener {
                // Clearing the id hands control of the check mark to selecetPosion for all later
                // binds.
                couponId=-1
                if (selecetPosion == h) selecetPosion = -1 else selecetPosion = h
                // Every row is rebound so the previously checked row also loses its mark.
                notifyDataSetChanged()
            }
        }
        holder.tvName.text = item.name
        holder.tvRemk.text = item.scopeDesc
        // expiredAt is converted to a long time by TimeUtils, formatted, and followed by the
        // expiry suffix text.
        holder.tvTime.text = TimeUtils.instance().dateToHourAndMin(TimeUtils.instance().getLongTime(item.expiredAt)) + " 到期"
    }

}
