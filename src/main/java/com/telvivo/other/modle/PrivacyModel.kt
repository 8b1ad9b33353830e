/*
 * Reports the permission state on the privacy screen. For five permission groups it asks
 * PermissionUtils about the given activity. It then sets the matching label to "已开启" when the
 * check returns true and to "未设置" otherwise. Four results are kept in fields, and the phone-state
 * result stays local.
 */
package com.telvivo.other.modle

import android.Manifest
import android.app.Activity
import com.telvivo.other.databinding.ActPrivacyBinding
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.utils.PermissionUtils

class PrivacyModel : BaseViewModel() {
    /**
     * These fields hold the results of the most recent setUI call and stay false until it runs.
     */
    var lociton: Boolean = false
    var camea: kotlin.Boolean = false
    var album: Boolean = false
    var audio: Boolean = false

    /**
     * With a null binding no labels change, but all four fields are still updated.
     */
    fun setUI(privacyAct: Activity, binding: ActPrivacyBinding?) {
        lociton = PermissionUtils.checkPermissionsGroup(
            privacyAct,
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        )
        binding?.tvLoction?.text = if (lociton) "已开启" else "未设置"
        camea = PermissionUtils.checkPermissionsGroup(privacyAct, arrayOf(Manifest.permission.CAMERA))
                    binding?.tvPhoto?.text = if (camea) "已开启" else "未设置"
        // The album check covers both external storage read and write in a single group.
        album = PermissionUtils.checkPermissionsGroup(privacyAct, arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE))
                  binding?.tvAlbum?.text = if (album) "已开启" else "未设置"
        audio = PermissionUtils.checkPermissionsGroup(privacyAct, arrayOf(Manifest.permission.RECORD_AUDIO))
                  binding?.tvVoice?.text = if (audio) "已开启" else "未设置"

        var permission =
            PermissionUtils.checkPermissionsGroup(privacyAct, arrayOf(Manifest.permission.READ_PHONE_STATE))
                  binding?.tvIdentifier?.text = if (permission) "已开启" else "未设置"


    }

}
