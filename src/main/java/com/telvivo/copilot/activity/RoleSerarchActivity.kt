/*
 * Role search screen whose view model builds the UI from the binding in initView. The activity
 * itself handles the title bar, clearing the search text and the history, and closing the keyboard
 * on exit.
 */
package com.telvivo.copilot.activity

import android.os.Bundle
import android.view.View
import com.telvivo.copilot.R
import com.telvivo.copilot.databinding.ActivityRoleSerarchBinding
import com.telvivo.copilot.model.RoleSearchModel
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.utils.CallKitUtils
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.utils.StatusBar

class RoleSerarchActivity : BaseVmActivity<RoleSearchModel, ActivityRoleSerarchBinding>(), View.OnClickListener {
    override fun initImmersionBar() {
        StatusBar.fitSystemBarNavigationBarColor(mActivity,darkMode,R.color.f7f7f7)
    }
    override fun createViewModel() = RoleSearchModel()
    override fun initDataBind(): ActivityRoleSerarchBinding {
        return ActivityRoleSerarchBinding.inflate(layoutInflater)
    }
    override fun createObserver() {

    }
    override fun initListener() {
        // Sets the title text and makes the title-bar back button finish the activity.
        mDataBinding?.titelLayout?.titel?.text="角色搜索"
        mDataBinding?.titelLayout?.back?.setOnClickListener {
            finish()
        }
        mDataBinding?.tvCancel?.setOnClickListener(this)
        mDataBinding?.tvClearHistory?.setOnClickListener(this)
        mDataBinding?.ivRemove?.setOnClickListener (this)
    }
    override fun initView(savedInstanceState: Bundle?) {
        mViewModel?.setUi(this, mDataBinding)
    }
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_remove -> {
                mDataBinding?.etSearch?.setText("")
            }
            R.id.tv_clear_history -> {
                // The flag defaults to true, so until it is stored as false the view model shows a
                // hint instead of clearing history at once.
                if (SPUtils.getBoolean("isSHowDelHisory", true)) {
                    mViewModel?.showHint()
                } else {
                    mViewModel?.celerHisriy()
                }
            }
            // Cancel empties the field and hides the keyboard; the remove icon only empties it.
            R.id.tv_cancel -> {
                mDataBinding?.etSearch?.setText("")
                CallKitUtils.closeKeyBoard(mActivity,mDataBinding?.etSearch)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After the base teardown, stops the view model's keyboard watcher and closes the
        // keyboard.
        mViewModel?.mKeyboardWatcher?.destroy()
        CallKitUtils.closeKeyBoard(this,mDataBinding?.etSearch)
    }
}
