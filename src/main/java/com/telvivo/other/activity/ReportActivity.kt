/*
 * Runs a report form whose fields, submission and attached pictures are handled by ReportModel.
 * The model's setUI runs in initView, picture picks come back through onActivityResult to
 * setIMgPath, and taps call submit or open the history screen. A keyboardWatcher created in
 * initView hides the submit button and bottom view while the soft keyboard is open and shows them
 * again when it closes. The watcher is destroyed in onDestroy.
 */
package com.telvivo.other.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.telvivo.other.R
import com.telvivo.other.databinding.ActReportBinding
import com.telvivo.other.modle.ReportModel
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.utils.StartActivityUtils
import com.by.libcommon.utils.StatusBar
import com.by.libcommon.utils.keyboardWatcher
import com.luck.picture.lib.PictureSelector

/**
 * des:  举报
 */
class ReportActivity : BaseVmActivity<ReportModel, ActReportBinding>(), View.OnClickListener,
    keyboardWatcher.OnKeyboardToggleListener {
    /**
     * Kept as a field so onDestroy can reach the watcher created in initView.
     */
    var mKeyboardWatcher: keyboardWatcher? = null

    override fun initImmersionBar() {
        StatusBar.setBar(this, mDataBinding?.titelLayout, darkMode)
    }

    override fun initDataBind(): ActReportBinding {
        return ActReportBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        mDataBinding?.back?.setOnClickListener { finish() }
        mDataBinding?.tvSubmit?.setOnClickListener(this)
        mDataBinding?.llSeeHistory?.setOnClickListener(this)
        mDataBinding?.ivRemove?.setOnClickListener(this)
    }

    override fun createObserver() {

    }

    override fun onDestroy() {
        super.onDestroy()
        mKeyboardWatcher?.destroy()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel?.setUI(this, mDataBinding)
        val watcher = keyboardWatcher(this)
        mKeyboardWatcher = watcher
        // Setting this activity as the listener routes keyboard changes to onKeyboardShown and
        // onKeyboardClosed.
        watcher.setListener(this)
    }

    override fun createViewModel(): ReportModel {
        return ReportModel()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result with RESULT_OK is read as picture selector output, whatever its request code;
        // other result codes are ignored.
        when (resultCode) {
            Activity.RESULT_OK -> {
                // 图片选择结果回调
                val list = PictureSelector.obtainMultipleResult(data)
                mViewModel?.setIMgPath(list)
            }
        }

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_submit -> mViewModel?.submit()
            R.id.ll_see_history -> StartActivityUtils.startActivity(this, FeedBackHistoryAct::class.java)
            // Setting an empty string clears the whole input field.
            R.id.iv_remove -> mDataBinding?.etInpu?.setText("")
        }
    }

    override fun onKeyboardShown(keyboardHeight: Int) {
        // Hiding both views while the keyboard is up keeps the submit button from being pushed
        // above the keyboard; onKeyboardClosed restores both.
        mDataBinding?.tvSubmit?.visibility = View.GONE
        mDataBinding?.viewBotton?.visibility = View.GONE
    }

    override fun onKeyboardClosed() {
        mDataBinding?.tvSubmit?.visibility = View.VISIBLE
        mDataBinding?.viewBotton?.visibility = View.VISIBLE
    }
}
