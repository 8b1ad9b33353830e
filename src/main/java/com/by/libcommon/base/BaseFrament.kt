/*
 * Fragment base that calls loadDatas once, on its first resume; clearing the isFisrt flag then
 * stops later resumes and pauses from dispatching again.
 */
package com.by.libcommon.base

import androidx.fragment.app.Fragment

abstract class BaseFrament : Fragment() {

    private var beforeVisibleState = false
    private var isFisrt = true

    override fun onResume() {
        super.onResume()
        if (!beforeVisibleState && isResumed && isFisrt) {
            dispatchHintState(true)
        }
        beforeVisibleState = true
    }

    override fun onPause() {
        super.onPause()
        if (beforeVisibleState && !isResumed && isFisrt) {
            dispatchHintState(false)
        }
        beforeVisibleState = false
    }

    private fun dispatchHintState(isVisibleToUser: Boolean) {
        // Skips a repeated state; on the first resume beforeVisibleState is false and true is
        // requested, so loadDatas runs.
        if (beforeVisibleState == isVisibleToUser) return
        beforeVisibleState = isVisibleToUser
        if (isVisibleToUser) {
            isFisrt = false
            loadDatas()
        }
    }

    abstract fun loadDatas()


}
