/*
 * Keeps one process-wide list of activities in the companion object, so every instance and every
 * caller sees the same list. Callers add and remove activities as they open and close, read the
 * last one added, and finish them all at once.
 */
package com.by.libcommon

import android.app.Activity

class AtyContainer {
    /**
     * 添加Activity到堆栈
     */
    fun addActivity(activity: Activity?) {
        activityStack.add(activity)
    }

    /**
     * 移除到堆栈
     */
    fun removeActivity(activity: Activity?) {
        activityStack.remove(activity)
    }

    /**
     * 获取当前Activity（堆栈中最后一个压入的）
     */
    fun currentActivity(): Activity {
        // Takes the most recently added entry; this throws if the list is empty or that entry is
        // null.
        val activity = activityStack[activityStack.size - 1] as Activity
        return activity
    }


    /**
     * 结束所有Activity
     */
    fun finishAllActivity() {
        var i = 0
        while (i < activityStack.size) {
            if (null != activityStack[i]) {
                activityStack[i]!!.finish()
            }
            i++
        }
        // Clearing after the loop drops every reference, including null entries that were skipped.
        activityStack.clear()
    }

    companion object {
        val activityStack: MutableList<Activity?> = ArrayList()
        private val instance = AtyContainer()
        fun getInstance() = instance
    }
}
