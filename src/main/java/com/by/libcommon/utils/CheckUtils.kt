/*
 * Debounces actions by comparing the current time with a stored time; a call returns true when it
 * comes too soon, and only a false result moves the stored time forward.
 */
package com.by.libcommon.utils

object CheckUtils {
    /**
     * Shared by activityCheck and isClick5m, so a call to either one starts the other's window
     * too.
     */
    private var lastClickTime: Long = 0
    private var lastTime: Long = 0
    fun activityCheck(): Boolean {
        val time = System.currentTimeMillis()
        // A stored 0 means no earlier accepted call, so the first call always passes.
        if (0 < lastClickTime && time - lastClickTime < 200) {
            // 当前操作为快速操作
            return true
        }
        lastClickTime = time
        return false
    }
    fun isClickAI(mm:Long): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        // Example: mm=1000, lastTime 5000, now 5600 gives true and lastTime stays 5000.
        if (0 < lastTime && currentTimeMillis - lastTime < mm){
            return true
        }
        lastTime = currentTimeMillis
        return false
    }
    fun isClick5m(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        if (0 < lastClickTime && currentTimeMillis - lastClickTime < 5000){
            return true
        }
        lastClickTime = currentTimeMillis
        return false
    }
}
