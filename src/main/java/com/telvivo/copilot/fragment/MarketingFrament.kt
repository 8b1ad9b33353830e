/*
 * Marketing screen whose only behaviour is a tap on go_passport_photo, which opens
 * PassportPhotoAct. The fragment registers itself as that view's listener in initView. CreateModel
 * is supplied to the base class, while lazyLoadData and createObserver do nothing.
 */
package com.telvivo.copilot.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvivo.copilot.R
import com.telvivo.copilot.databinding.FragmentMarketingBinding
import com.telvivo.copilot.model.CreateModel
import com.telvivo.photo.activity.PassportPhotoAct
import com.by.libcommon.base.BaseVmFragment
import com.by.libcommon.utils.StartActivityUtils

/**
 *@Description:营销页面
 */
class MarketingFrament : BaseVmFragment<CreateModel,FragmentMarketingBinding>(),View.OnClickListener {
    override fun initDataBind(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): FragmentMarketingBinding {
        return FragmentMarketingBinding.inflate(layoutInflater)
    }

    override fun createObserver() {


    }

    override fun fitsLayoutOverlap() {
    }

    override fun createViewModel(): CreateModel? = CreateModel()

    override fun lazyLoadData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding?.goPassportPhoto?.setOnClickListener(this)
    }

    /**
     * Dispatches by view id and ignores other ids. A new button needs both a listener set in
     * initView and a branch here.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.go_passport_photo->{
                StartActivityUtils.startActivity(mActivity,
                    PassportPhotoAct::class.java)
            }
        }
    }

}
