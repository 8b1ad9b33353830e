/*
 * Shows the details of one feedback history entry that the launching screen passes in through the
 * intent. The base activity calls the hooks below. initView reads the entry and hands it, together
 * with the binding, to FeedBackDetailsModel.setUI, which fills the layout. The title bar only sets
 * fixed text and a back button that finishes the screen.
 */
package com.telvivo.other.activity

import android.os.Bundle
import android.view.View
import com.telvivo.other.databinding.ActFeedBackDetailsBinding
import com.telvivo.other.modle.FeedBackDetailsModel
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.http.FeedBackHistoryBean
import com.by.libcommon.utils.StatusBar
import com.by.libcommon.utils.ZToast

class FeedBackDetailsAct :BaseVmActivity<FeedBackDetailsModel, ActFeedBackDetailsBinding>(),View.OnClickListener{


    override fun initImmersionBar() {
        StatusBar.setBar(mActivity, mDataBinding?.titelLayout?.root, darkMode)
    }

    override fun initDataBind(): ActFeedBackDetailsBinding {
        return ActFeedBackDetailsBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        mDataBinding?.titelLayout?.titel?.text = "反馈详情"
        mDataBinding?.titelLayout?.back?.setOnClickListener {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
       // The key must match the one the sender used. If the extra is missing, the result is null,
       // and the screen shows an error toast and closes instead of showing an empty page.
       val feedBackHisotryBean =  intent.getSerializableExtra("feedBackHisotryBean")
        if (feedBackHisotryBean != null){
            // The cast throws if some other Serializable type was stored under the same key.
            mViewModel?.setUI(this,mDataBinding, feedBackHisotryBean as FeedBackHistoryBean)
        }else{
            ZToast.showToast(this,"未知错误")
            finish()
        }
    }

    override fun createViewModel(): FeedBackDetailsModel {
        return FeedBackDetailsModel()
    }

    override fun createObserver() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }
}
