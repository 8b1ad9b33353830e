/*
 * Runs the generating screen. initView passes the time and num extras to the view model's setUi
 * and passes the optional data list to setList. The view model's countdown timer is cancelled when
 * the activity is destroyed, and the submit view opens AddPhotoAct again.
 */
package com.telvivo.photo.activity

import android.os.Bundle
import android.view.View
import com.telvivo.photo.R
import com.telvivo.photo.databinding.ActPhotoGeneratingBinding
import com.telvivo.photo.model.PhotoGeneratingModel
import com.by.libcommon.base.BaseVmActivity
import com.telvivo.other.bean.UploadBean
import com.by.libcommon.utils.StartActivityUtils
import com.by.libcommon.utils.StatusBar

class PhotoGeneratingAct : BaseVmActivity<PhotoGeneratingModel, ActPhotoGeneratingBinding>(),
    View.OnClickListener {
    override fun initImmersionBar() {
        StatusBar.setBar(mActivity, mDataBinding?.titelLayout?.root, darkMode)
    }

    override fun initDataBind() = ActPhotoGeneratingBinding.inflate(layoutInflater)

    override fun initListener() {
        mDataBinding?.tvSumint?.setOnClickListener(this)

    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding?.titelLayout?.titel?.text = "正在生成"
        mDataBinding?.titelLayout?.back?.setOnClickListener {
            finish()
        }
        // Missing extras give 0 for both values; when launched from AddPhotoAct they are 5000 and
        // 3.
        mViewModel?.setUi(this, mDataBinding, intent.getIntExtra("time", 0), intent.getIntExtra("num", 0))
        var list=intent.getSerializableExtra("data")
        // The extra is null when this screen starts without a data list, and then setList is
        // skipped.
        if (list!=null){
            mViewModel?.setList(list as ArrayList<UploadBean>)
        }

    }


    override fun createViewModel() = PhotoGeneratingModel()

    override fun createObserver() {}

    override fun onDestroy() {
        super.onDestroy()
        // The timer lives in the view model, so it is cancelled here to stop further ticks once
        // the activity is gone.
        mViewModel?.mCountDownTimer?.cancel()
    }

    override fun onClick(v: View?) {
        when(v?.id){
           R.id.tv_sumint->{
               StartActivityUtils.startActivity(this,AddPhotoAct::class.java)

           }
        }
    }
}
