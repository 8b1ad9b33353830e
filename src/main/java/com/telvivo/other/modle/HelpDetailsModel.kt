/*
 * View model that copies a HelpBean's title and content into the details screen's two text views;
 * a null binding skips both, and a null bean sets both to null text.
 */
package com.telvivo.other.modle

import android.app.Activity

import com.telvivo.other.bean.HelpBean
import com.telvivo.other.databinding.ActHelpDetailsBinding
import com.by.libcommon.base.BaseViewModel

class HelpDetailsModel : BaseViewModel() {

    fun setUI(helpDetailsActivity: Activity, binding: ActHelpDetailsBinding?, bean: HelpBean?) {
        binding?.tvTitle?.text = bean?.title
        binding?.tvContent?.text = bean?.content
    }

}
