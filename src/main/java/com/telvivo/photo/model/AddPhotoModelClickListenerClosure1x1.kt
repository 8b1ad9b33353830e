/*
 * Function object for a click handler: asks for storage read and write permissions through the
 * model's context, and opens the album only from the grant callback.
 */
package com.telvivo.photo.model

import android.Manifest

import com.by.libcommon.utils.CommonExtensions

internal class AddPhotoModelClickListenerClosure1x1 constructor(private val model: AddPhotoModel) :
    () -> Unit {
    /**
     * Throws if the model's mContext is null.
     */
    public override fun invoke() {
        // Ask for storage access, then open the album
        CommonExtensions.requestPermissions(
            model.mContext!!,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            "读写"
        ) {
            model.goalbum()
        }
    }
}
