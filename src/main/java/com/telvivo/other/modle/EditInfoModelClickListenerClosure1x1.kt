/*
 * Click action that asks for read and write storage permission through
 * CommonExtensions.requestPermissions and passes model.goalbum as the callback to run afterwards.
 */
package com.telvivo.other.modle

import android.Manifest

import com.by.libcommon.utils.CommonExtensions

class EditInfoModelClickListenerClosure1x1(private val model: EditInfoModel) :
    (() -> Unit) {
    override fun invoke() {
        // model.mCount must be non-null here, or the !! throws.
        CommonExtensions.requestPermissions(
            model.mCount!!, arrayOf<String>(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), "读写"
        ) {
            model.goalbum()
        }
    }
}
