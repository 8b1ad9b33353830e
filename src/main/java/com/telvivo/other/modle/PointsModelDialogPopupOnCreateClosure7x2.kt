/*
 * A completion callback that clears the model's network flag and dismisses loading.
 */
package com.telvivo.other.modle

class PointsModelDialogPopupOnCreateClosure7x2(
    private val model: PointsModel
) : Function0<Unit> {

    override fun invoke() {
        model.setNet(false)
        model.dismissLoading()



    }

}
