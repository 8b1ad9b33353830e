/*
 * Shows feedback history rows, each with a title cut from the content, the update time as hour and
 * minute, and a status label with its colour. Tapping a row opens FeedBackDetailsAct with the
 * whole bean as an extra. Binding uses only the bean handed over by BaseAdapter, and mContext must
 * be non-null at bind time because the colours are resolved through it with !!.
 */
package com.telvivo.other.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telvivo.other.R
import com.telvivo.other.activity.FeedBackDetailsAct
import com.telvivo.other.databinding.AdapterFeedBackHistroyBinding
import com.by.libcommon.R as LibR
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.http.FeedBackHistoryBean
import com.by.libcommon.utils.StartActivityUtils
import com.by.libcommon.utils.TimeUtils

class FeedBackAdapter(context: Context) : BaseAdapter<FeedBackHistoryBean, AdapterFeedBackHistroyBinding>(context) {

    override fun onCreateViewHolder_2(
        parent: ViewGroup,
        i: Int
    ): CommonRvHolder<AdapterFeedBackHistroyBinding> {
        val binding = AdapterFeedBackHistroyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonRvHolder(binding)
    }

    override fun getLayout(): Int = R.layout.adapter_feed_back_histroy

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(i: Int, mBinding: AdapterFeedBackHistroyBinding, item: FeedBackHistoryBean) {
        // Content longer than 16 characters is cut to its first 16 plus "...", so a 20-character
        // text shows 16 characters and the dots. Null or empty content is set unchanged.
        if(item.content!=null && item.content!!.isNotEmpty()){
            if(item.content!!.length > 16){
                mBinding.tvTitle.text = item.content?.subSequence(0,16).toString() +"..."
            }else{
                mBinding.tvTitle.text = item.content
            }
        }else{
            mBinding.tvTitle.text = item.content
        }

        // updated_at is parsed into a timestamp by TimeUtils and then formatted as hour and
        // minute.
        val longTime = TimeUtils.instance().getLongTime(item.updated_at)
        mBinding.tvTime.text = TimeUtils.instance().dateToHourAndMin(longTime)
        // Any nonzero status counts as handled and shows ivCommlme with the handled label in
        // A7E7F80; only 0 gives the pending label in zhu.
        if(item.status != 0){
            mBinding.ivCommlme.visibility = View.VISIBLE
            mBinding.tvType.text = "已处理"
            mBinding.tvType.setTextColor(ContextCompat.getColor(mContext!!,LibR.color.A7E7F80))
        }else{
            mBinding.ivCommlme.visibility = View.GONE
            mBinding.tvType.text = "待处理"
            mBinding.tvType.setTextColor(ContextCompat.getColor(mContext!!,LibR.color.zhu))
        }

        mBinding.zong.setOnClickListener {
            val intent =
                Intent(mContext, FeedBackDetailsAct::class.java)
            // Because putExtra accepts the bean, FeedBackHistoryBean is Parcelable or
            // Serializable; the key must match the one the details screen reads.
            intent.putExtra("feedBackHisotryBean", item)
            StartActivityUtils.startActivity(mContext,intent)
        }
    }

}
