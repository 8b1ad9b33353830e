/*
 * XPopup SimpleCallback whose onShow and onDismiss overrides are empty, so showing or dismissing
 * does nothing extra.
 */
package com.telvivo.other.modle

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class EditInfoModelShowNickNameClosure : SimpleCallback() {
    override fun onShow(popupView: BasePopupView) {

    }

    override fun onDismiss(popupView: BasePopupView) {
    }

}
