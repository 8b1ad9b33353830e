/*
 * Shows a privacy settings screen with five rows, each tied to one group of runtime permissions:
 * location, camera, microphone, storage and phone state. Tapping a row checks whether its group is
 * held. If it is, a toast tells the user to turn it off in the system permission screen. If not,
 * the permissions are requested, and the row's label is set to the enabled text from the callback.
 * The activity builds its binding and listeners through the BaseVmActivity hooks and passes itself
 * and the binding to PrivacyModel.setUI on every resume.
 */
package com.telvivo.other.activity

import android.Manifest
import android.os.Bundle
import android.view.View
import com.telvivo.other.R
import com.telvivo.other.databinding.ActPrivacyBinding
import com.telvivo.other.modle.PrivacyModel
import com.by.libcommon.base.BaseVmActivity
import com.by.libcommon.bean.user.User
import com.by.libcommon.utils.CommonExtensions
import com.by.libcommon.utils.PermissionUtils
import com.by.libcommon.utils.StatusBar
import com.by.libcommon.utils.ZToast

/**
 * Implementing View.OnClickListener lets all five rows share the single onClick dispatcher, which
 * is keyed by view id.
 */
class PrivacyAct : BaseVmActivity<PrivacyModel, ActPrivacyBinding>(), View.OnClickListener {
    var user: User? = null

    override fun initImmersionBar() {
        StatusBar.setBar(mActivity, mDataBinding?.titelLayout?.root, darkMode)
    }

    override fun initDataBind(): ActPrivacyBinding {
        return ActPrivacyBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        // The shared title layout gets its text and back action here, and back simply finishes the
        // activity.
        mDataBinding?.titelLayout?.titel?.text = "隐私设置"
        mDataBinding?.titelLayout?.back?.setOnClickListener { finish() }
        // Each row registers this activity as its listener. A row's id must match one of the R.id
        // cases in onClick, because the when has no else branch and an unmatched tap does nothing.
        mDataBinding?.llLoction?.setOnClickListener(this)
        mDataBinding?.llPhoto?.setOnClickListener(this)
        mDataBinding?.llVocie?.setOnClickListener(this)
        mDataBinding?.llAlbum?.setOnClickListener(this)
        mDataBinding?.llIdentifier?.setOnClickListener(this)
    }

    override fun createObserver() {

    }

    override fun createViewModel(): PrivacyModel {
        return PrivacyModel()
    }

    override fun initView(savedInstanceState: Bundle?) {


    }

    override fun onClick(v: View?) {
        // A null view gives a null id, which matches no branch, so the click is ignored.
        val id = v?.id
        when (id) {
            R.id.ll_loction -> {
                // Location is checked as a pair, coarse plus fine, and the same pair is requested
                // below.
                val isSucces = PermissionUtils.checkPermissionsGroup(
                    this,
                    arrayOf<String>(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
                // Only the location row writes its label before acting: "已开启" (enabled) when the
                // check passes, "未设置" (not set) otherwise.
                mDataBinding?.tvLoction?.setText(
                    if (isSucces) "已开启" else "未设置"
                )
                if (isSucces) {
                    // A held permission is not revoked from inside the app; the toast only points
                    // the user to the phone's system permission management screen.
                    ZToast.showToast(this, "若关闭该权限，请在本手机系统权限管理界面关闭")
                } else {
                    // The string argument names the permission group for requestPermissions. The
                    // trailing lambda only writes the enabled text to this row's label, and when
                    // it runs is decided by CommonExtensions.requestPermissions.
                    CommonExtensions.requestPermissions(
                        this,
                        arrayOf<String>(
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION
                        ),
                        "位置"
                    ) { mDataBinding?.tvLoction?.setText("已开启") }
                }

            }
            // The camera, microphone, storage and identifier rows follow the location pattern but
            // leave their label untouched when the check passes, so it keeps whatever setUI last
            // wrote.
            R.id.ll_photo -> {
                //  相机
                if (PermissionUtils.checkPermissionsGroup(
                        this,
                        arrayOf<String>(
                            Manifest.permission.CAMERA
                        )
                    )
                ) {
                    ZToast.showToast(this, "若关闭该权限，请在本手机系统权限管理界面关闭")
                } else {
                    CommonExtensions.requestPermissions(
                        this,
                        arrayOf<String>(
                            Manifest.permission.CAMERA
                        ),
                        "相机"
                    ) { mDataBinding?.tvPhoto?.setText("已开启") }
                }
            }

            R.id.ll_vocie -> {
                //  麦克风   录音
                if (PermissionUtils.checkPermissionsGroup(
                        this,
                        arrayOf<String>(
                            Manifest.permission.RECORD_AUDIO
                        )
                    )
                ) {
                    ZToast.showToast(this, "若关闭该权限，请在本手机系统权限管理界面关闭")
                } else {
                    CommonExtensions.requestPermissions(
                        this,
                        arrayOf<String>(
                            Manifest.permission.RECORD_AUDIO
                        ),
                        "麦克风"
                    ) { mDataBinding?.tvVoice?.setText("已开启") }
                }
            }

            // Storage is checked and requested as the read plus write pair.
            R.id.ll_album -> {
                //    读写权限  存储权限
                if (PermissionUtils.checkPermissionsGroup(
                        this,
                        arrayOf<String>(
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    )
                ) {
                    ZToast.showToast(this, "若关闭该权限，请在本手机系统权限管理界面关闭")
                } else {
                    CommonExtensions.requestPermissions(
                        this,
                        arrayOf<String>(
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ), "读写"
                    ) { mDataBinding?.tvAlbum?.setText("已开启") }
                }
            }

            // Device identifier access is covered by READ_PHONE_STATE alone.
            R.id.ll_identifier -> {
                //   电话权限  设备号、标识权限
                if (PermissionUtils.checkPermissionsGroup(
                        this,
                        arrayOf<String>(
                            Manifest.permission.READ_PHONE_STATE
                        )
                    )
                ) {
                    ZToast.showToast(this, "若关闭该权限，请在本手机系统权限管理界面关闭")
                } else {
                    CommonExtensions.requestPermissions(
                        this,
                        arrayOf<String>(
                            Manifest.permission.READ_PHONE_STATE
                        ),
                        "设备标识"
                    ) { mDataBinding?.tvIdentifier?.setText("已开启") }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Running after super.onResume on every resume means setUI is called again each time the
        // user comes back, for example from the system settings after changing a permission there.
        mViewModel?.setUI(this, mDataBinding)
    }

}
