/*
 * Function object for a click handler: asks for camera plus storage read and write permissions
 * through the model's context, and opens the camera only from the grant callback.
 */
package com.telvivo.photo.model

import android.Manifest

import com.by.libcommon.utils.CommonExtensions

internal class AddPhotoModelClickListenerClosure1x2 constructor(private val model: AddPhotoModel) :
    () -> Unit {
    /**
     * Throws if the model's mContext is null.
     */
    public override fun invoke() {
        // Ask for camera and storage access, then open the camera
        CommonExtensions.requestPermissions(
            model.mContext!!,
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            "相机"
        ) {
            model.goCAMERA()
        }
    }
}
