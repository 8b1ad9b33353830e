/*
 * Logs out locally: deletes the cached user, removes the token and wx* preference keys, and
 * finishes all activities when z is true.
 */
package com.by.libcommon.utils

import com.by.libcommon.AtyContainer
import com.by.libcommon.bean.user.User
import com.by.libcommon.room.CacheManager

object LoginOut {
    fun clear(z: Boolean) {
        CacheManager.delete("user", User())
        SPUtils.clear("token")
        SPUtils.clear("wxNickname")
        SPUtils.clear("wxId")
        SPUtils.clear("wxBind")
        if (z) {
            AtyContainer.getInstance().finishAllActivity()
        }

    }

}
