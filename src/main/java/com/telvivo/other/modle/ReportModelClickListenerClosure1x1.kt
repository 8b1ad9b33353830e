/*
 * Wraps a ReportModel as a no-argument callback that asks for storage permissions and then runs
 * the model's album routine.
 */
package com.telvivo.other.modle

import android.Manifest

import com.by.libcommon.utils.CommonExtensions

/** 申请读写权限，通过后打开相册 */
internal class ReportModelClickListenerClosure1x1(private val model: ReportModel) : Function0<Unit> {
    override fun invoke() {
        // The model's mContext must be set first, because the non-null assertion throws when it is
        // null.
        CommonExtensions.requestPermissions(
            model.mContext!!,
            arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ),
            "读写"
        ) { model.goalbum() }
    }
}
