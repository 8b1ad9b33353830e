/*
 * Shows a list of Int items, one AdapterCorrent1Binding row each. Every row only loads its item as
 * a thumbnail into ivImage through GlideUtils. onCreateViewHolder inflates the binding directly,
 * and getLayout returns the matching adapter_corrent1 layout.
 */
package com.telvivo.photo.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.telvivo.photo.R.layout
import com.telvivo.photo.databinding.AdapterCorrent1Binding
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.utils.GlideUtils

class CorrectAdapter1 (mContex :Context): BaseAdapter<Int, AdapterCorrent1Binding>(mContex) {

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int):
        CommonRvHolder<AdapterCorrent1Binding>{
        return AdapterCorrent1Binding.inflate(LayoutInflater.from(parent.context),parent,false).run{
            CommonRvHolder<AdapterCorrent1Binding>(this)
        }
    }

    override fun getLayout(): Int {
        return layout.adapter_corrent1
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(position: Int, binding: AdapterCorrent1Binding, item: Int) {
        // The Int item is passed unchanged to loadThumb, so nothing else in the row depends on it.
        GlideUtils.getInstance().loadThumb(item, binding.ivImage)

    }
}
