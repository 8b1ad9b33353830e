/*
 * XPopup SimpleCallback whose onShow and onDismiss overrides are empty, so popup show and dismiss
 * trigger nothing.
 */
package com.telvivo.vip.model

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class VipModelShowPay3Closure: SimpleCallback(){
    override fun onShow(popupView: BasePopupView) {
    }

    override fun onDismiss(popupView: BasePopupView) {
    }

}
