/*
 * Lets the user pick photos and send them on for generation. The base activity runs the init
 * hooks, and the view model wires up the layout. Picker results arrive in onActivityResult and are
 * stored through the view model. Tapping start passes the view model adapter's upload list to
 * PhotoGeneratingAct and then empties that adapter.
 */
package com.telvivo.photo.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.telvivo.photo.R
import com.telvivo.photo.databinding.ActAddPhotoBinding
import com.telvivo.photo.model.AddPhotoModel
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.utils.StartActivityUtils
import com.by.libcommon.utils.StatusBar
import com.luck.picture.lib.PictureSelector

class AddPhotoAct : BaseVmActivity<AddPhotoModel, ActAddPhotoBinding>(),
    View.OnClickListener {
    override fun initImmersionBar() {
        StatusBar.setBar(mActivity, mDataBinding?.titelLayout?.root, darkMode)
    }

    override fun initDataBind() = ActAddPhotoBinding.inflate(layoutInflater)

    override fun initListener() {
        mDataBinding?.tvStart?.setOnClickListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDataBinding?.titelLayout?.titel?.text = "AI 职业照"
        mDataBinding?.titelLayout?.back?.setOnClickListener {
            finish()
        }
        // The view model gets both this activity and the binding, so it does the rest of the
        // layout setup itself.
        mViewModel?.setUi(this, mDataBinding)
        mDataBinding?.tvStart?.isEnabled = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so any successful result is read as a picture-picker
        // selection.
        if (resultCode== Activity.RESULT_OK){
            val selectList = PictureSelector.obtainMultipleResult(data)
            mViewModel?.setIMgPath(selectList)
        }

    }

    override fun createViewModel() = AddPhotoModel()

    override fun createObserver() {}


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_start -> {

                val intent = Intent(this,PhotoGeneratingAct::class.java)
                // PhotoGeneratingAct reads these with getIntExtra, so 5000 and 3 reach its view
                // model's setUi.
                intent.putExtra("time",5000)
                intent.putExtra("num",3)
                intent.putExtra("data",mViewModel?.imgadapter?.uploadlist)
                StartActivityUtils.startActivity(this,intent)
                // The adapter is reset only after the launch call. It also gets a fresh ArrayList
                // and is redrawn, so the screen shows no previous selection.
                mViewModel?.imgadapter?.clearList()
                mViewModel?.imgadapter?.list=ArrayList()
                mViewModel?.imgadapter?.notifyDataSetChanged()
            }

        }
    }

}
