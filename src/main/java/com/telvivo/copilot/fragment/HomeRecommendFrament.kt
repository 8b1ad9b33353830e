/*
 * Shows the recommendation page for one id. RecommendModel receives the binding, child fragment
 * manager, lifecycle, id and isReport in initView, and it does the loading and display. Data is
 * requested only when SPUtils holds a non-empty ClientId, both on lazy load and on retry. Each
 * request also posts the model's fisrtRunnable ten seconds ahead on its handler. The consult
 * button goes to goConsult.
 */
package com.telvivo.copilot.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvivo.copilot.R
import com.telvivo.copilot.databinding.FragmnetHomeRecommendBinding
import com.telvivo.copilot.model.RecommendModel
import com.by.libcommon.base.BaseVmFragment
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.utils.ZToast
import com.by.libcommon.view.LodingDataView

/**
 *@Description:推荐布局的fragment
 */
class HomeRecommendFrament() : BaseVmFragment<RecommendModel, FragmnetHomeRecommendBinding>(),
    View.OnClickListener {
    /**
     * Defaults to 1, and a fragment built with the empty constructor keeps that value.
     */
    var ids = 1;
    var isReport = false

    constructor(id: Int, isReport: Boolean) : this() {
        this.ids = id
        this.isReport = isReport
    }

    override fun initDataBind(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): FragmnetHomeRecommendBinding {
        return FragmnetHomeRecommendBinding.inflate(layoutInflater, group, false);
    }

    override fun createViewModel(): RecommendModel? = RecommendModel()

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding?.loadingView?.marginBotton(R.dimen.dp_50)
        mViewModel?.setUI(requireContext(), ids, mDataBinding, childFragmentManager, lifecycle, isReport)
        mDataBinding?.bottom?.goConsult?.setOnClickListener(this)
        mDataBinding?.loadingView?.clickListener = (object :LodingDataView.OnNotDataClickListener{
            override fun click() {
               if(!SPUtils.getString("ClientId").isNullOrEmpty()){
                   // 10*1000 is 10,000 ms. Each tap posts the runnable again, so several taps
                   // queue several runs.
                   mViewModel?.handler?.postDelayed(mViewModel!!.fisrtRunnable,10*1000);
                   mViewModel?.loadData(ids)
               }else{
                   // With no ClientId the retry only shows a toast, and nothing is loaded or
                   // scheduled.
                   ZToast.showToast(requireContext(),"chineid为空")
               }
            }
        })
    }

    override fun createObserver() {

    }

    override fun fitsLayoutOverlap() {

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.go_consult -> {
                mViewModel?.goConsult()
            }
        }
    }

    override fun lazyLoadData() {
        //ClientId为空时不请求接口
        if (!SPUtils.getString("ClientId").isNullOrEmpty()) {
            mViewModel?.handler?.postDelayed(mViewModel!!.fisrtRunnable,10*1000);
            mViewModel?.loadData(ids)
        }
    }

    override fun onDestroyView() {
        // Called before super.onDestroyView, so the model's cleanup runs ahead of the base class
        // teardown.
        mViewModel?.onDestroy()
        super.onDestroyView()

    }
}
