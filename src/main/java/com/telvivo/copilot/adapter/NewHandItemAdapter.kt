/*
 * Shows each NewHandBean2 entry as a bold title over its description and turns a tap into a chat
 * launch. The click passes the entry's rights_interest to CommonUtils.checkGoChat along with two
 * callbacks. One callback checks connectivity, stores the entry's voice in AppConst.voiceId and
 * starts ChatAiActivity with the entry, the parent group's title and a type. The other callback
 * opens VipActivity.
 */
package com.telvivo.copilot.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvivo.copilot.R
import com.telvivo.copilot.activity.ChatAiActivity
import com.telvivo.copilot.databinding.AdapterNewHandItemBinding
import com.telvivo.vip.activity.VipActivity
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.bean.http.NewHandBean2
import com.by.libcommon.config.AppConst
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.StartActivityUtils
import com.by.libcommon.utils.ZToast

class NewHandItemAdapter(mContex: Context,  var title: String) : BaseAdapter<NewHandBean2, AdapterNewHandItemBinding>(mContex) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        i: Int
    ): CommonRvHolder<AdapterNewHandItemBinding> {
        return CommonRvHolder<AdapterNewHandItemBinding>(
            AdapterNewHandItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getLayout(): Int {
        return  R.layout.adapter_new_hand_item
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        i: Int,
        binding: AdapterNewHandItemBinding,
        item: NewHandBean2
    ) {
        CommonUtils.getInstance().setTextBold(binding.tvTitle);
        binding.tvTitle.text = item.title
        binding.tvSublne.text = item.desc
        binding.zong.setOnClickListener {
            CommonUtils.getInstance().checkGoChat(mContext!!,
                item.aiPromptTemplate?.rights_interest, {
                    // With no network this shows a toast and returns from the lambda early, so
                    // voiceId is left unchanged and no activity starts.
                    if (!CommonUtils.getInstance().isInternetAvailable(mContext)){
                        ZToast.showToast(mContext,mContext!!.getString(R.string.no_net))
                        return@checkGoChat;
                    }

                    // AppConst.voiceId is shared global state, and every successful tap overwrites
                    // it before the chat screen opens.
                    AppConst.voiceId = item.aiPromptTemplate.aiPeople.voice

                    // Extras are looked up by key on the receiving side, so the keys "data",
                    // "titel" and "type" must stay exactly as spelled here.
                    StartActivityUtils.startActivity(mContext, Intent(mContext, ChatAiActivity::class.java).apply {
                        putExtra("data",item)
                        putExtra("titel",title)
                        putExtra("type",3)

                    })
                }, {
                    StartActivityUtils.startActivity(mContext, VipActivity::class.java)

                })
        }
    }



}
