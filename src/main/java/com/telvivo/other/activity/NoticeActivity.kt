/*
 * Message centre screen. NoticeModel builds the content with the fragment manager. The right view
 * of the title bar opens a confirmation dialog, and only confirming it asks the model to mark
 * unread messages as read.
 */
package com.telvivo.other.activity

import android.os.Bundle
import android.view.View
import com.telvivo.other.databinding.ActNoticeBinding
import com.telvivo.other.modle.NoticeModel
import com.by.libcommon.R
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.utils.DilogHintUtils
import com.by.libcommon.utils.StatusBar

class NoticeActivity : BaseVmActivity<NoticeModel, ActNoticeBinding>(), View.OnClickListener {
    override fun initImmersionBar() {
        StatusBar.setBar(mActivity, mDataBinding?.titelLayout?.root, darkMode)
    }

    override fun initDataBind(): ActNoticeBinding {
        return ActNoticeBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        mDataBinding?.titelLayout?.titel?.text = "消息中心"
        mDataBinding?.titelLayout?.back?.setOnClickListener { finish() }
        mDataBinding?.titelLayout?.rightView?.setOnClickListener(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel?.setUI(this, mDataBinding, supportFragmentManager)
    }

    override fun createViewModel(): NoticeModel {
        return NoticeModel()
    }

    override fun createObserver() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // R here is the imported com.by.libcommon.R. This branch only matches if the title
            // layout's right view uses that library id.
            R.id.right_view -> { //清空

                // autoRead runs only from the confirm listener. Dismissing the dialog leaves
                // messages unchanged.
                DilogHintUtils.showDilog(mActivity, "需要清空未读消息吗?", "", "确定", i = 2, determineListener = {
                    mViewModel?.autoRead()
                })
            }
        }
    }
}
