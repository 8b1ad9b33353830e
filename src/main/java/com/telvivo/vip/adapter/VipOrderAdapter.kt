/*
 * Binds membership order rows: onCreateViewHolder_2 inflates the row binding, and onBindViewHolder
 * fills six text views from an OrderListBean and makes the copy area put the order number on the
 * clipboard.
 */
package com.telvivo.vip.adapter

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvivo.vip.R
import com.telvivo.vip.databinding.AdapterOrderListBinding
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.bean.http.OrderListBean
import com.by.libcommon.utils.ZToast
import java.math.BigDecimal

/**  --- 会员订单
 */
class VipOrderAdapter(mContex: Context) :
    BaseAdapter<OrderListBean, AdapterOrderListBinding>(mContex) {

    override fun onCreateViewHolder_2(
        parent: ViewGroup,
        viewType: Int
    ): CommonRvHolder<AdapterOrderListBinding> {
        val binding = AdapterOrderListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonRvHolder(binding)
    }

    override fun getLayout(): Int {
        return R.layout.adapter_order_list
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        position: Int,
        binding: AdapterOrderListBinding,
        item: OrderListBean
    ) {
        // Missing text fields show as empty, except the expiry date, which shows a dash.
        binding.tvNo.text = "订单编号：${item.order_no ?: ""}"
        binding.tvType.text = "会员类型：${item.vip_name ?: ""}"
        binding.tvMoney.text = "订单金额：¥${money(item.price)}"
        binding.tvPayMoney.text = "实付金额：¥${money(item.pay)}"
        binding.tvTime.text = "下单时间：${item.created_at ?: ""}"
        binding.tvValidity.text = "有效期至：${item.member_expired_at ?: "-"}"
        binding.llCopy.setOnClickListener {
            // Nothing is copied or toasted when the order has no number.
            if (item.order_no.isNullOrEmpty()) return@setOnClickListener
            val cm = mContext!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cm.setPrimaryClip(ClipData.newPlainText("label", item.order_no))
            ZToast.showToast(mContext, mContext.getString(com.by.libcommon.R.string.copy_sucess))
        }
    }

    /**
     * Drops trailing zeros from a decimal string, so "30.00" gives "30", "10.0" gives "10" and
     * "12.50" gives "12.5". Text BigDecimal cannot parse comes back unchanged, and null throws
     * inside the try and becomes "0".
     */
    private fun money(s: String?): String {
        return try {
            BigDecimal(s).stripTrailingZeros().toPlainString()
        } catch (e: Exception) {
            s ?: "0"
        }
    }
}
