/*
 * SimpleCallback with empty onShow and onDismiss overrides, so this popup's show and dismiss
 * events add no behaviour.
 */
package com.telvivo.other.modle

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class EditInfoModelShowSexClosure : SimpleCallback() {
    override fun onShow(popupView: BasePopupView) {

    }

    override fun onDismiss(popupView: BasePopupView) {
    }
}
