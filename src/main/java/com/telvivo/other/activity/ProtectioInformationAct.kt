/*
 * Lists PrivacyBean items through the generic AbsListActivity: ProtectionInfoFormationAdapter
 * draws the rows and ProtectionInformationModel supplies them. Once the model is created,
 * modelCreated restyles the RecyclerView as an inset card. It also makes a tap on the loading
 * view's no-data state show loading and call load(1) again.
 */
package com.telvivo.other.activity

import android.view.ViewGroup
import com.telvivo.other.adapter.ProtectionInfoFormationAdapter
import com.telvivo.other.databinding.AdapterProtectionInformationBinding
import com.telvivo.other.modle.ProtectionInformationModel
import com.by.libcommon.R
import com.by.libcommon.base.AbsListActivity
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.bean.PrivacyBean
import com.by.libcommon.utils.StatusBar
import com.by.libcommon.view.LodingDataView

class ProtectioInformationAct : AbsListActivity<PrivacyBean, ProtectionInformationModel, AdapterProtectionInformationBinding>() {

    override fun initImmersionBar() {
        StatusBar.setBar(mActivity, mDataBinding?.titel?.root, darkMode)
    }

    override fun getAdapter(): BaseAdapter<PrivacyBean, AdapterProtectionInformationBinding> {
        return ProtectionInfoFormationAdapter(this)
    }

    override fun getTitleText(): String {
        return "个人信息与隐私保护"
    }

    override fun createViewModel(): ProtectionInformationModel {
        return ProtectionInformationModel()
    }

    override fun modelCreated() {
        mDataBinding.recyclerView.setBackgroundResource(R.drawable.button_write_16)
        // The cast assumes the RecyclerView's parent gives it MarginLayoutParams; any other type
        // throws ClassCastException here.
        val params = mDataBinding.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
        mDataBinding.recyclerView.setPadding(0, 0, 0, 0)
        // The dp_16 dimension is converted to pixels and truncated to an Int. The result is
        // applied as an equal margin on all four sides, and padding is cleared so the card edge
        // sits flush with its content.
        val margins = resources.getDimension(R.dimen.dp_16).toInt()
        params.setMargins(margins, margins, margins, margins)
        // Reassigning layoutParams makes the view apply the new margins.
        mDataBinding.recyclerView.layoutParams = params
        loadingView?.setClickListener(object : LodingDataView.OnNotDataClickListener {
            override fun click() {
                showLoading()
                mViewModel?.load(1)
            }
        })
    }

    /**
     * Left empty, so returning to this screen does not trigger a reload.
     */
    override fun loadResume() {

    }

}
