/*
 * Binds WorkBean rows for WorkDetailsAct. Each row loads item.phone as a thumbnail into ivImage
 * and sets its bottom margin from its position. onCreateViewHolder inflates
 * AdapterWorkDetailsBinding, and getLayout returns adapter_work_details.
 */
package com.telvivo.photo.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvivo.photo.R.layout
import com.telvivo.photo.databinding.AdapterWorkDetailsBinding
import com.by.libcommon.R.dimen
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.bean.http.WorkBean
import com.by.libcommon.utils.GlideUtils

class WorkDetailsAdapter(mContex :Context): BaseAdapter<WorkBean, AdapterWorkDetailsBinding>(mContex){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonRvHolder<AdapterWorkDetailsBinding> {
        return AdapterWorkDetailsBinding.inflate(LayoutInflater.from(parent.context),parent,false).run{
            CommonRvHolder<AdapterWorkDetailsBinding>(this)
        }
    }

    override fun getLayout(): Int {
        return layout.adapter_work_details
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(position: Int, binding: AdapterWorkDetailsBinding, item: WorkBean) {
        GlideUtils.getInstance().loadThumb(item.phone, binding.ivImage)

        val size = data.size

            val layoutParams = binding.zong.layoutParams as ViewGroup.MarginLayoutParams
            // With more than two items, the last two rows get a 92dp bottom margin and every other
            // row gets 8dp. For example, with 4 items, positions 2 and 3 get 92dp. With 2 or fewer
            // items, every row gets 8dp. The top margin is never changed here.
            if (size > 2&&(position == (data.size-1)||(position ==data.size-2))) {
            layoutParams.bottomMargin=mContext!!.resources.getDimension(dimen.dp_92).toInt()

        }else{
            layoutParams.bottomMargin=mContext?.resources?.getDimension(dimen.dp_8)!!.toInt()

        }
    }
}
