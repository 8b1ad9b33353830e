/*
 * Hosts the home screen. It inflates FragmentHomeBinding and hands the binding and child fragment
 * manager to HomeModel, which builds the content, then loads data lazily through LoadData. The
 * search entry opens RoleSerarchActivity only when a client ID exists; otherwise it shows a
 * no-network toast. When the view is destroyed, the model's pending fisrtRunnable is removed from
 * its handler.
 */
package com.telvivo.copilot.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvivo.copilot.R
import com.telvivo.copilot.activity.RoleSerarchActivity
import com.telvivo.copilot.databinding.FragmentHomeBinding
import com.telvivo.copilot.model.HomeModel
import com.by.libcommon.base.BaseVmFragment
import com.by.libcommon.config.Config
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.StartActivityUtils
import com.by.libcommon.utils.ZToast

/**
 *@Description:热点的主页
 */
class HomeFrament : BaseVmFragment<HomeModel,FragmentHomeBinding>() {
    override fun initDataBind(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): FragmentHomeBinding {
        // Inflates with the fragment's layoutInflater and no parent, not with the passed inflater
        // and group.
        return FragmentHomeBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding?.loading?.marginBotton(R.dimen.dp_100)
        mViewModel?.setUi(requireActivity(), mDataBinding, childFragmentManager)
        mDataBinding?.ffSerch?.setOnClickListener {
            if (isGoNext())
                StartActivityUtils.startActivity(requireContext(), RoleSerarchActivity::class.java)
        }
        // When Config.isformal is false, a visible label marks the test environment and shows the
        // current BASE_URL.
        if(!Config.isformal){
            mDataBinding?.tvCeshi?.visibility = View.VISIBLE
            mDataBinding?.tvCeshi?.text = "这是测试环境下，请求域名是》："+Config.BASE_URL()
        }
    }
    //客户端ID为空时提示无网络，不继续跳转
    fun isGoNext():Boolean{
        if(CommonUtils.getInstance().isEmptyChlinetId()){
            ZToast.showToast(mActivity,mActivity?.getString(R.string.no_net))
            return false
        }
        return true
    }




    override fun fitsLayoutOverlap() {

    }

    override fun createViewModel(): HomeModel? = HomeModel()

    override fun createObserver() {

    }

    override fun lazyLoadData() {
        mViewModel?.LoadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the callback here stops fisrtRunnable from still running on the model's handler
        // after the view is gone.
        if(mViewModel!= null)
        mViewModel?.handler?.removeCallbacks(mViewModel!!.fisrtRunnable)
    }

}
