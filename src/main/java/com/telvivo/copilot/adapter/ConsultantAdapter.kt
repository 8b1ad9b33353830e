/*
 * Binds consultant cards: name, description, half-length avatar, rights badge and two progress
 * bars read from percentage strings, with outer margins that depend on the card's position. A tap
 * runs CommonUtils.checkGoChat with the item's rights_interest. Its first callback either starts
 * ChatAiActivity with the item or hands the item to goWebAnswer, chosen by the skill value. Its
 * second callback opens VipActivity.
 */
package com.telvivo.copilot.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import com.telvivo.copilot.R
import com.telvivo.copilot.activity.ChatAiActivity
import com.telvivo.copilot.databinding.AdapterConsultantBinding
import com.telvivo.vip.activity.VipActivity
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.bean.http.HomeDataBean
import com.by.libcommon.config.AppConst
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.GlideUtils
import com.by.libcommon.utils.StartActivityUtils

/**
 * isReport turns on title substitution for legal consultants, and goWebAnswer receives the items
 * whose skill is 0 or 3.
 */
class ConsultantAdapter(
    context: Context,
    var isReport: Boolean,
    var goWebAnswer: (HomeDataBean) -> Unit
) :
    BaseAdapter<HomeDataBean, AdapterConsultantBinding>(context) {

    override fun getLayout(): Int {
        return R.layout.adapter_consultant
    }

    override fun onCreateViewHolder_2(viewGroup: ViewGroup, i: Int): CommonRvHolder<AdapterConsultantBinding> {
        return CommonRvHolder(
            AdapterConsultantBinding.inflate(LayoutInflater.from(mContext), viewGroup, false)
        )
    }

    override fun onBindViewHolder(i: Int, mBinding: AdapterConsultantBinding, item: HomeDataBean) {

        // In report mode, any name containing "法律" is shown as "工作顾问"; otherwise the name is shown
        // unchanged.
        if (isReport) {
            if (!item.name.isNullOrEmpty() && item.name.contains("法律")) {
                mBinding.tvTitle.setText("工作顾问")
            } else {
                mBinding.tvTitle.setText(item.name)
            }
        } else {
            mBinding.tvTitle.setText(item.name)
        }


        mBinding.tvSubuct.setText(item.desc)

        // The avatar is loaded only when avatarHalf is present, with R.mipmap.role2 passed as the
        // fallback image.
        if (item.aiPeople != null && item.aiPeople!!.avatarHalf != null) {
            GlideUtils.getInstance()
                .load(item.aiPeople?.avatarHalf, mBinding.ivRole, R.mipmap.role2)
        }

        if(item.rights_interest!=null){
            GlideUtils.getInstance().loadThumb(item.rights_interest.img_url,mBinding.ivLevel)
        }

        if (item.aiPeople != null) {
            // "85%" is cut before its last "%" and parsed as 85. A rate without "%" is skipped,
            // while a non-numeric one throws, and that throw also skips any bar not yet set.
            try {
                if (item.aiPeople.professionRate.contains("%")) {
                    mBinding.progressCapacity.setProgress(
                        item.aiPeople.professionRate.substring(
                            0,
                            item.aiPeople.professionRate.lastIndexOf("%")
                        ).toInt()
                    )
                }
                if (item.aiPeople.creativityRate.contains("%")) {
                    mBinding.progressOriginality.setProgress(
                        item.aiPeople.creativityRate.substring(
                            0,
                            item.aiPeople.creativityRate.lastIndexOf("%")
                        ).toInt()
                    )
                }
            } catch (e: Exception) {
            }
        }

        val layoutParams = mBinding.zong.layoutParams as MarginLayoutParams
        // 第一个
        if (i == 0) {
            layoutParams.topMargin = mContext!!.resources?.getDimension(R.dimen.dp_16)!!.toInt()
        }
        // 最后一个
        if (i==data.size-1){
            layoutParams.bottomMargin= mContext!!.resources?.getDimension(R.dimen.dp_94)!!.toInt()
        } else {
            layoutParams.bottomMargin= mContext!!.resources?.getDimension(R.dimen.dp_8)!!.toInt()
        }


        mBinding.zong.setOnClickListener {
            CommonUtils.getInstance().checkGoChat(mContext,item.rights_interest,{
                    // Skills other than 0 and 3 set AppConst.voiceId from the consultant's voice
                    // before opening ChatAiActivity with type 1 and the item as "data".
                    if (item.skill!=0 && item.skill!=3){
                        AppConst.voiceId = (item.aiPeople?.voice)
                    val intent = Intent(mContext, ChatAiActivity::class.java)
                    intent.putExtra("type", 1)
                    intent.putExtra("data", item)
                    StartActivityUtils.startActivity(mContext, intent)
                } else {
                    goWebAnswer.invoke(item)
                }
            },{
                StartActivityUtils.startActivity(mContext, VipActivity::class.java)

            })


        }
    }
}
