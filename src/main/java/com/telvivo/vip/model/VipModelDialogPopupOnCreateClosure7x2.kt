/*
 * Callback that calls model.setNet(false), then hides the model's loading indicator.
 */
package com.telvivo.vip.model

class VipModelDialogPopupOnCreateClosure7x2(private val model: VipModel): () -> Unit{
    override fun invoke() {
        model.setNet(false)
        model.dismissLoading()
    }

}
