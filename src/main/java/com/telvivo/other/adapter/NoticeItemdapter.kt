/*
 * Nested list adapter for the content lines of one notice, where each String becomes the text of
 * its row. Noticedapter creates one for each notice row and passes along its msgType.
 */
package com.telvivo.other.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvivo.other.R
import com.telvivo.other.databinding.AdapterNoticeTextBinding
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.bean.http.MsgType

class NoticeItemdapter(
    mContex: Context, var msgType: MsgType?,
) : BaseAdapter<String, AdapterNoticeTextBinding>(mContex) {

    override fun onCreateViewHolder_2(
        parent: ViewGroup,
        i: Int,
    ): CommonRvHolder<AdapterNoticeTextBinding> {
        val binding =
            AdapterNoticeTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CommonRvHolder(binding)
    }

    override fun getLayout(): Int = R.layout.adapter_notice_text

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(i: Int, binding: AdapterNoticeTextBinding, item: String) {
        // zong is the row's text view, and it receives the whole line.
        binding.zong.text = item
    }
}
