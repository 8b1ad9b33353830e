/*
 * Click action that requests storage read and write permissions labelled 读写 through
 * CommonExtensions, passing the model's goalbum call as the follow-up; a null mContext throws.
 */
package com.telvivo.other.modle

import android.Manifest

import com.by.libcommon.utils.CommonExtensions

internal class FeedBackModelClickListenerClosure1x1(private val model: FeedBackModel) : () -> Unit {
    override fun invoke() {
        CommonExtensions.requestPermissions(this.model.mContext!!, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), "读写") { this.model.goalbum() }
    }
}
