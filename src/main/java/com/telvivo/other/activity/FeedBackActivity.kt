/*
 * Runs the feedback screen: setUI links FeedBackModel to the activity and binding, and the submit
 * button calls the model's submit. onActivityResult passes the whole list of images picked in
 * PictureSelector to the model. A keyboardWatcher created in initView calls onKeyboardShown and
 * onKeyboardClosed, which hide and then restore the submit button and the bottom view together.
 * onDestroy destroys the watcher after the base class's teardown. The history row opens
 * FeedBackHistoryAct, and the remove icon clears the input.
 */
package com.telvivo.other.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.telvivo.other.R
import com.telvivo.other.databinding.ActFeedBackBinding
import com.telvivo.other.modle.FeedBackModel
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.utils.StartActivityUtils
import com.by.libcommon.utils.StatusBar
import com.by.libcommon.utils.keyboardWatcher
import com.luck.picture.lib.PictureSelector

class FeedBackActivity : BaseVmActivity<FeedBackModel, ActFeedBackBinding>(), View.OnClickListener, keyboardWatcher.OnKeyboardToggleListener {

    /**
     * Created in initView and released in onDestroy, so it is null until initView runs.
     */
    var mKeyboardWatcher: keyboardWatcher? = null

    override fun initImmersionBar() {
        StatusBar.setBar(this, mDataBinding?.titelLayout, darkMode)
    }

    override fun initDataBind() = ActFeedBackBinding.inflate(layoutInflater)

    override fun initListener() {
        mDataBinding?.back?.setOnClickListener { finish() }
        mDataBinding?.tvSubmit?.setOnClickListener(this)
        mDataBinding?.llSeeHistory?.setOnClickListener(this)
        mDataBinding?.ivRemove?.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        mKeyboardWatcher?.destroy()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel?.setUI(this, mDataBinding)
        mKeyboardWatcher = keyboardWatcher(this)
        mKeyboardWatcher?.setListener(this)

    }

    override fun createViewModel(): FeedBackModel {
        return FeedBackModel()
    }

    override fun createObserver() {

    }

    /**
     * 选择图片结果回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is ignored, and every RESULT_OK result is passed on as a list, so several
        // images can be handed over in one call.
        if (resultCode == RESULT_OK) {
            // 获取选择器返回的数据
            val selectList = PictureSelector.obtainMultipleResult(data)

            mViewModel?.setIMgPath(selectList)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_see_history -> {
                StartActivityUtils.startActivity(this, FeedBackHistoryAct::class.java)
            }
            R.id.tv_submit -> {
                mViewModel?.submit()
            }
            R.id.iv_remove -> {
                mDataBinding?.etInpu?.setText("")
            }
        }
    }

    /**
     * 当键盘被打开的回调函数
     *
     * @param keyboardHeight
     */
    override fun onKeyboardShown(keyboardHeight: Int) {
        // Both views stay hidden while the keyboard is up, and onKeyboardClosed shows them again,
        // so the two callbacks must stay paired.
        mDataBinding?.tvSubmit?.visibility = View.GONE
        mDataBinding?.viewBotton?.visibility = View.GONE
    }

    /**
     * 当键盘被隐藏的回调函数
     */
    override fun onKeyboardClosed() {
        mDataBinding?.tvSubmit?.visibility = View.VISIBLE
        mDataBinding?.viewBotton?.visibility = View.VISIBLE
    }
}
