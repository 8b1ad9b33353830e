/*
 * Binds PassportPhotoBean rows whose spacing depends on list position and whose content depends on
 * the constructor's index. When index is 0, a row shows the item's photo as a thumbnail. Any other
 * index shows a status row driven by item.stare, which is animated for stare 0 and 1 and an error
 * otherwise, and tapping it opens WorkDetailsAct.
 */
package com.telvivo.photo.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.telvivo.photo.R.layout
import com.telvivo.photo.activity.WorkDetailsAct
import com.telvivo.photo.databinding.AdapterPassportPhotoBinding
import com.by.libcommon.R.color
import com.by.libcommon.R.dimen
import com.by.libcommon.R.drawable
import com.by.libcommon.R.mipmap
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.bean.http.PassportPhotoBean
import com.by.libcommon.utils.GlideUtils
import com.by.libcommon.utils.StartActivityUtils

class PassportPhotoViewPagerAdapter(mContex :Context, var index: Int): BaseAdapter<PassportPhotoBean, AdapterPassportPhotoBinding>(mContex){
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int): CommonRvHolder<AdapterPassportPhotoBinding> {
        return AdapterPassportPhotoBinding.inflate(LayoutInflater.from(parent.context),parent,false).run{
            CommonRvHolder<AdapterPassportPhotoBinding>(this)
        }
    }

    override fun getLayout(): Int {
        return layout.adapter_passport_photo
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        position: Int, binding: AdapterPassportPhotoBinding, item: PassportPhotoBean) {
        val layoutParams = binding.zong.layoutParams as ViewGroup.MarginLayoutParams

        // The first two positions get a 16dp top and an 8dp bottom margin. Other positions get 8dp
        // top plus 8dp bottom, or 16dp bottom for the last two.
        if (position==0||position==1){
            layoutParams.topMargin=mContext!!.resources.getDimension(dimen.dp_16).toInt()
            layoutParams.bottomMargin=mContext!!.resources.getDimension(dimen.dp_8).toInt()
        }else{
            // For example, with 5 items, positions 3 and 4 get a 16dp bottom margin and position 2
            // keeps 8dp/8dp. With 3 items, position 2 matches size-1 and gets 16dp bottom, while
            // position 1 takes the first branch.
            if (data.size > 2&&(position == (data.size-1)||(position ==data.size-2))) {
                layoutParams.topMargin=mContext!!.resources.getDimension(dimen.dp_8).toInt()
                layoutParams.bottomMargin=mContext!!.resources.getDimension(dimen.dp_16).toInt()
            }else{
                layoutParams.topMargin=mContext!!.resources.getDimension(dimen.dp_8).toInt()
                layoutParams.bottomMargin=mContext!!.resources.getDimension(dimen.dp_8).toInt()
            }

        }

        // Only the non-zero branch sets llGenerating and llBotton visibility, so in the index 0
        // branch those views keep the visibility set in the layout.
        if (index==0){
            GlideUtils.getInstance().loadThumb(item.photo, binding.ivPhoto)
        }else{
            binding.llGenerating.visibility=View.VISIBLE
            binding.llBotton.visibility=View.GONE
            // Status 0 shows the generate GIF and status 1 the paidui GIF, both with zhu-colored
            // text. Any other value shows the error icon with red text.
            when(item.stare){
                0->{
                    GlideUtils.getInstance().loadGif(drawable.generate, binding.ivStart)
                    binding.tvText.text="生成中"
                    binding.tvText.setTextColor(ContextCompat.getColor(mContext!!, color.zhu))

                }
                1->{
                    GlideUtils.getInstance().loadGif(drawable.paidui, binding.ivStart)
                    binding.tvText.text="排队中"
                    binding.tvText.setTextColor(ContextCompat.getColor(mContext!!, color.zhu))
                }
                else->{
                    binding.ivStart.setImageResource(mipmap.rc_ic_error_notice)
                    binding.tvText.text="生成失败"
                    binding.tvText.setTextColor(ContextCompat.getColor(mContext!!, color.red))
                }
            }
            // Every row opens WorkDetailsAct with the same "ID" extra, whatever the item is.
            binding.zong.setOnClickListener {
                val intent = Intent(mContext, WorkDetailsAct::class.java)
                intent.putExtra("ID", "DD")
                StartActivityUtils.startActivity(mContext!!, intent)
            }

        }

    }
}
