/*
 * Lists the privacy information collection entries by name. Tapping a row opens WebViewActivity,
 * passing the entry's url and name as the "url" and "title" extras. The click listener is set
 * again on every bind, so a recycled row always opens the item it currently shows.
 */
package com.telvivo.other.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvivo.other.R
import com.telvivo.other.databinding.AdapterProtectionInformationBinding
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.activity.WebViewActivity
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.bean.PrivacyBean
import com.by.libcommon.utils.StartActivityUtils

//隐私信息收集清单
class ProtectionInfoFormationAdapter(mContex: Context) :
    BaseAdapter<PrivacyBean, AdapterProtectionInformationBinding>(mContex) {

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): BaseAdapter.CommonRvHolder<AdapterProtectionInformationBinding> {
        val binding = AdapterProtectionInformationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BaseAdapter.CommonRvHolder(binding)
    }

    override fun getLayout(): Int {
        return R.layout.item_adapter
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        i: Int,
        binding: AdapterProtectionInformationBinding,
        item: PrivacyBean
    ) {
        binding.tvTitle.setText(item.name)
        binding.llZong.layoutParams
        binding.llZong.setOnClickListener {
            // The intent reads item inside the lambda at click time, and the lambda holds the item
            // from the latest bind of this row. A null url is passed on as it is.
            val intent = Intent(mContext, WebViewActivity::class.java)
            LogUtils.e("url:" + item.url)
            intent.putExtra("url", item.url)
            intent.putExtra("title", item.name)
            StartActivityUtils.startActivity(
                mContext!!,
                intent
            )
        }
    }

}
