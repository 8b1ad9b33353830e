/*
 * Wraps a ReportModel as a no-argument callback that asks for camera and storage permissions and
 * then runs the model's camera routine.
 */
package com.telvivo.other.modle

import android.Manifest

import com.by.libcommon.utils.CommonExtensions

/** 申请相机及读写权限，通过后打开相机 */
internal class ReportModelClickListenerClosure1x2(private val model: ReportModel) : Function0<Unit> {
    override fun invoke() {
        // The model's mContext must be non-null here, because the assertion throws otherwise.
        CommonExtensions.requestPermissions(
            model.mContext!!,
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            "相机"
        ) { model.goCAMERA() }
    }
}
