/*
 * Shows a list of strings. Every row pairs the same image, set by the imgUrl passed at
 * construction, with its own text. onCreateViewHolder inflates AdapterCorrent2Binding, and
 * getLayout returns adapter_corrent2.
 */
package com.telvivo.photo.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvivo.photo.R.layout
import com.telvivo.photo.databinding.AdapterCorrent2Binding
import com.by.libcommon.base.BaseAdapter

class CorrectAdapter2(mContex :Context, var  imgUrl:Int): BaseAdapter<String, AdapterCorrent2Binding>(mContex) {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int):
        CommonRvHolder<AdapterCorrent2Binding>{
        return AdapterCorrent2Binding.inflate(LayoutInflater.from(parent.context),parent,false).run{
            CommonRvHolder<AdapterCorrent2Binding>(this)
        }
    }

    override fun getLayout(): Int {
        return layout.adapter_corrent2
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(position: Int, binding: AdapterCorrent2Binding, item: String) {
        // imgUrl is a var, so changing it affects only rows bound after the change.
        binding.ivImage.setImageResource(imgUrl)
        binding.tvText.text= item

    }
}
