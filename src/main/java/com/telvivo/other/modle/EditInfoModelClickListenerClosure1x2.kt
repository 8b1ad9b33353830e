/*
 * Click action that requests camera permission and hands model.goCAMERA to requestPermissions as
 * its callback; a null model.mCount makes the !! throw.
 */
package com.telvivo.other.modle

import android.Manifest

import com.by.libcommon.utils.CommonExtensions

class EditInfoModelClickListenerClosure1x2(private val model: EditInfoModel) :
    (() -> Unit) {
    override fun invoke() {
        CommonExtensions.requestPermissions(
            model.mCount!!, arrayOf<String>(Manifest.permission.CAMERA), "相机"
        ) {
            model.goCAMERA()
        }
    }
}
