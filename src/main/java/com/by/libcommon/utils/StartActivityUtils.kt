/*
 * Launches activities through a Context. Both startActivity overloads return without launching
 * when CheckUtils.activityCheck() is true, and do nothing when context is null. startMAInActivity
 * bypasses that check and sets the app status first.
 */
package com.by.libcommon.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.by.libcommon.help.AppStatusManager

object StartActivityUtils {

    fun startActivity(context: Context?, clz: Class<out Activity>) {
        if (CheckUtils.activityCheck()) {
            return
        }
        val intent = Intent(context, clz)
        context?.startActivity(intent)
    }

    fun startActivity(context: Context?, intent: Intent) {
        if (CheckUtils.activityCheck()) {
            return
        }
        context?.startActivity(intent)
    }

    fun startMAInActivity(mContext: Context, clz: Class<out Activity>,
                          finsh: Boolean) {
        // The status is set to 2 before the launch, so it is already in place when the new
        // activity starts.
        AppStatusManager.getInstance().setAppStatus(2)
        mContext.startActivity(Intent(mContext, clz))
    }


}
