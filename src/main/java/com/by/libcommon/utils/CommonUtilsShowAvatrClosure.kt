/*
 * Popup callback that overrides onShow and onDismiss with empty bodies, so both events do nothing.
 */
package com.by.libcommon.utils

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class CommonUtilsShowAvatrClosure : SimpleCallback() {
    override fun onShow(popupView: BasePopupView) {
    }

    override fun onDismiss(popupView: BasePopupView) {
    }
}
