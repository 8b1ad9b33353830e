/*
 * Backs a profile-editing screen: setUI stores the activity, binding and user, and then fills the
 * avatar, name, birthday, sex and location views. The birthday picker, sex popup and nickname
 * popup each call updaUser with the current avatar, sex, name and birthday, changing only the
 * field that was picked. For the avatar, clickListener checks storage or camera permission and
 * then opens the gallery or camera. setIMgPath uploads the chosen file, fetching a Qiniu token
 * first if none is cached yet. setUI must run before the other methods, because setData
 * dereferences the binding with !!.
 */
package com.telvivo.other.modle

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.bigkoo.pickerview.TimePickerView
import com.bigkoo.pickerview.listener.CustomListener
import com.telvivo.other.R
import com.telvivo.other.databinding.ActEditInfoBinding
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.bean.http.QiNiuToken
import com.by.libcommon.bean.user.User
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.CheckUtils
import com.by.libcommon.utils.CommonExtensions
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.GlideUtils
import com.by.libcommon.utils.PermissionUtils
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.utils.TimeUtils
import com.by.libcommon.utils.UploadUtils
import com.by.libcommon.utls.PictureConfigUtil
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils

import java.net.HttpURLConnection
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

import retrofit2.Call
import retrofit2.Response

class EditInfoModel : BaseViewModel() {

    /**
     * Holds the popup content, built once and reused because isDestroyOnDismiss(false) is set;
     * nickNzameDialog is the shown instance that the close button dismisses.
     */
    var nickNzamePopup: BasePopupView? = null
    var nickNzameDialog: BasePopupView? = null

    /**
     * Same pairing as the nickname fields: sexPopup is the reusable content and sexDialog is the
     * instance that the close button dismisses.
     */
    var sexPopup: BasePopupView? = null
    var sexDialog: BasePopupView? = null

    /**
     * The gallery and the camera pass this same request code, so a result handler cannot tell the
     * two sources apart by code alone.
     */
    var REQUEST_IMG_SHOT = 10003

    /**
     * mCount is the activity that every picker, popup and selector builder later receives.
     */
    fun setUI(settingActivity: Activity, mDataBinding: ActEditInfoBinding?, user: User?) {
        mCount = settingActivity
        this.mDataBinding = mDataBinding
        this.user = user
        setData()
    }

    var mDataBinding: ActEditInfoBinding? = null
    var mCount: Activity? = null
    var user: User? = null
    var pvTime: TimePickerView? = null

    fun setData() {
        GlideUtils.getInstance().loadAvatar(user?.avatar, mDataBinding?.ivAvtar!!)
        // A null or empty name shows a prompt asking the user to pick a name instead of a blank
        // label.
        if (null == (user?.name) || user?.name!!.isEmpty()) {
            mDataBinding?.tvName?.text = "给自己取一个名字吧"
        } else {
            mDataBinding?.tvName?.text = user?.name
        }

        if (null != user) {
            if (user?.birthday != null) {
                // A value shorter than 12 characters, such as a 10-character date-only string,
                // gets " 00:00:00" appended so it parses as date-time. This changes the user's
                // field itself, so later updaUser calls send the extended string.
                if (user?.birthday!!.length < 12) {
                    user?.birthday = "${user?.birthday} 00:00:00"
                }
                val time = TimeUtils.instance().getLongTime(user?.birthday)
                mDataBinding?.tvBirthday?.text = TimeUtils.instance().getTime1(time)
            }
        }

        setSextText()
        // The location label comes from shared preferences under the key "destination".
        val destination = SPUtils.getString("destination");
        mDataBinding?.tvIp?.text = destination
    }

    //编辑生日
    fun updaBirthday() {
        // Returns without building the picker when CheckUtils.activityCheck() reports true.
        if (CheckUtils.activityCheck()) return
        val calendar: Calendar = Calendar.getInstance()
        // With no birthday, the picker starts 18 years before today. Otherwise it starts at the
        // parsed birthday, and it stays on today if parsing returns null.
        if (user?.birthday.isNullOrEmpty()) {
            //默认选择18年前的今天
            calendar.add(Calendar.YEAR, -18)
        } else {
            val time = TimeUtils.instance().getTime(user?.birthday)
            if (null != time) {
                calendar.timeInMillis = time
            }
        }
        // Calendar months start at 0, so month index 4 is May.
        val startDate: Calendar = Calendar.getInstance()
        //起始时间
        startDate.set(1900, 4, 24);
        // endDate is left at the current moment, so no future birthday can be picked.
        val endDate: Calendar = Calendar.getInstance()
        //终止时间
        pvTime = TimePickerView.Builder(mCount) { date, v ->
            val time = TimeUtils.instance().getTime1(date.time)
            // Only the formatted date changes; avatar, sex and name are resubmitted as they are.
            updaUser(user?.avatar, user?.sex, user?.name, time)
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")
            .setSubmitText("确定")
            .isCyclic(true) //时间循环滚动显示
            .setDate(calendar)
            .setRangDate(startDate, endDate)
            .setLayoutRes(R.layout.dialog_time, object : CustomListener {
                // The custom layout replaces the built-in buttons. returnData fires the selection
                // callback above before dismiss closes the picker.
                override fun customLayout(v: View?) {
                    v?.findViewById<View?>(R.id.btnSubmit)?.setOnClickListener {
                        pvTime?.returnData()
                        pvTime?.dismiss()
                    }
                    v?.findViewById<View?>(R.id.close)?.setOnClickListener {
                        pvTime?.dismiss()
                    }
                }
            })
            .setLabel("年", "月", "日", "", "", "")
            .isCenterLabel(false)
            .build()
        // A new picker is built and shown on each call; the previous pvTime is simply replaced.
        pvTime?.show()
    }

    fun showSex() {
        if (CheckUtils.activityCheck()) return
        // Created lazily once, so onCreate and its click listeners run only for the first display.
        if (null == sexPopup) {
            sexPopup = SexPopup(mCount)
        }
        sexDialog = XPopup.Builder(mCount)
            .isDestroyOnDismiss(false) //对于只使用一次的弹窗，对性能优化有大帮助
            .setPopupCallback(EditInfoModelShowSexClosure())
            .asCustom(sexPopup)
            .show()
    }

    /**
     * Maps sex 0, 1 and 2 to the secret, male and female labels. A null user or any other value
     * leaves the label untouched.
     */
    fun setSextText() = if (null != user && user?.sex == 0) {
        mDataBinding?.tvSex?.text = "保密"
    } else if (null != user && user?.sex == 1) {
        mDataBinding?.tvSex?.text = "男"
    } else if (null != user && user?.sex == 2) {
        mDataBinding?.tvSex?.text = "女"
    } else {

    }

    /**
     * Inner, so its handlers can read user, sexDialog and updaUser on the enclosing model.
     */
    inner class SexPopup(context: Context?) : BottomPopupView(context!!) {
        override fun getImplLayoutId(): Int {
            return R.layout.dialog_sex
        }

        override fun onCreate() {
            super.onCreate()
            findViewById<View>(R.id.close).setOnClickListener {
                sexDialog?.dismiss()
            }
            // Each option sends only the new sex code, keeping the other three fields from user.
            findViewById<View>(R.id.tv_secrecy).setOnClickListener {
                //选择保密
                updaUser(user?.avatar, 0, user?.name, user?.birthday)
            }
            findViewById<View>(R.id.tv_man).setOnClickListener {
                //选择男人
                updaUser(user?.avatar, 1, user?.name, user?.birthday)
            }
            findViewById<View>(R.id.tv_women).setOnClickListener {
                //选择女人
                updaUser(user?.avatar, 2, user?.name, user?.birthday)
            }
        }

        /**
         * Caps the popup at 85% of screen height; a 2000-pixel screen gives 1700.
         */
        override fun getMaxHeight(): Int {
            return (XPopupUtils.getScreenHeight(context)
                    * .85f).toInt()
        }
    }

    /**
     * These view references are set inside NickNamePopup.onCreate and outlive the popup because it
     * is reused.
     */
    @SuppressLint("StaticFieldLeak")
    var et_input_nickname: EditText? = null

    @SuppressLint("StaticFieldLeak")
    var confirm: TextView? = null
    fun showNickName() {
        if (CheckUtils.activityCheck()) return
        if (null == nickNzamePopup) {
            nickNzamePopup = NickNamePopup(mCount)
        }
        // The keyboard opens and focus moves to the edit text as soon as the popup shows.
        nickNzameDialog = XPopup.Builder(mCount)
            .autoOpenSoftInput(true)
            .autoFocusEditText(true)
            .isDestroyOnDismiss(false) //对于只使用一次的弹窗，对性能优化有大帮助
            .setPopupCallback(EditInfoModelShowNickNameClosure())
            .asCustom(nickNzamePopup)
            .show()
    }

    inner class NickNamePopup(context: Context?) : BottomPopupView(context!!) {
        override fun getImplLayoutId(): Int {
            return R.layout.dialog_nicke_name
        }

        override fun onCreate() {
            super.onCreate()
            findViewById<View>(R.id.close).setOnClickListener {
                nickNzameDialog?.dismiss()
            }
            et_input_nickname = findViewById(R.id.et_input_nickname)
            confirm = findViewById(R.id.tv_confirm)
            val tv_hint: TextView = findViewById(R.id.tv_hint)
            val tv_num: TextView = findViewById(R.id.tv_num)
            // The watcher gets the hint and counter views so it can update them as the text
            // changes.
            et_input_nickname?.addTextChangedListener(
                EditInfoModelNickNamePopupOnCreateClosure2(this@EditInfoModel, tv_hint, tv_num)
            )
            if (null != user && null != user?.name) {
                et_input_nickname?.setText(user!!.name)
                // Puts the cursor at the end of the name but no further than 10. A 14-character
                // name puts the cursor at 10, and a 6-character name at 6.
                et_input_nickname?.setSelection(if (user!!.name.length < 10) user!!.name.length else 10)
                // Re-renders the screen labels from user when the popup is first created.
                setData()
            }
            confirm?.let {
                it.setOnClickListener {
                    // Trimmed first, so empty or whitespace-only input does nothing.
                    val name = et_input_nickname!!.text.toString().trim()
                    if (name.length == 0) {
                        return@setOnClickListener
                    }
                    updaUser(user?.avatar, user?.sex, name, user?.birthday)
                }
            }
        }

        override fun getMaxHeight(): Int {
            return (XPopupUtils.getScreenHeight(context)
                    * .85f).toInt()
        }
    }


    //**********************图片选择回调*******************
    fun goalbum() {
        // Opens the image gallery and passes selectedImages along with the shared request code.
        PictureConfigUtil.openGallery(
            PictureSelector.create(mCount),
            PictureMimeType.ofImage(), 1, 2, true, REQUEST_IMG_SHOT, selectedImages
        )
    }

    //from相册文件夹
    var selectedImages = ArrayList<LocalMedia>()
    fun goCAMERA() {
        PictureConfigUtil.openCamera(
            PictureSelector.create(mCount),
            PictureMimeType.ofImage(), 1, 2, true, REQUEST_IMG_SHOT, selectedImages
        )
    }

    /**
     * Dismisses the dialog held by CommonUtils, which is used here as the avatar source sheet.
     */
    fun closePopupWindow() {
        val hualertDialog = CommonUtils.getInstance().hualertDialog
        hualertDialog?.dismiss()
    }

    /**
     * Routes taps from the avatar source sheet. closePopupWindow runs again after the when block,
     * so the sheet closes on every tap, whether or not permission is granted.
     */
    val clickListener = View.OnClickListener { v ->
        when (v.id) {
            // Both storage permissions must already be held. Otherwise an explanation dialog
            // appears, and the closure decides what happens once the user confirms.
            com.by.libcommon.R.id.tv_album -> if (PermissionUtils.checkPermissionsGroup(
                    mCount, arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            ) {
                goalbum()
            } else {
                CommonExtensions.showPermissionsBefore(
                    mCount!!,
                    "方便访问您的相册，上传头像，需要您授权【文件读写】权限,若同意请点击确认。",
                    false,
                    EditInfoModelClickListenerClosure1x1(this)
                )
            }
            // Only the camera permission is checked for the camera path.
            com.by.libcommon.R.id.tv_camera -> if (PermissionUtils.checkPermissionsGroup(
                    mCount, arrayOf(
                        Manifest.permission.CAMERA
                    )
                )
            ) {
                goCAMERA()
            } else {
                CommonExtensions.showPermissionsBefore(
                    mCount!!,
                    "方便拍照上传头像，需要您授权【相机】权限,若同意请点击确认。",
                    false,
                    EditInfoModelClickListenerClosure1x2(this)
                )
            }
            com.by.libcommon.R.id.close -> closePopupWindow()
        }
        closePopupWindow()
    }

    //**********************图片上传*******************
    var qiNiuToken: QiNiuToken? = null
    fun setIMgPath(localMedia: String?) {
        // The loading timeout is 20 * 1000 = 20000 milliseconds.
        showLoading(20 * 1000.toLong())
        // Once a token has been cached, later uploads reuse it without another token request.
        if (null != qiNiuToken) {
            UploadUtils.upLoadOther(localMedia, qiNiuToken!!.token)
        } else {
            Qiniuyun(localMedia)
        }
    }

    //七牛云--普通图片
    fun Qiniuyun(localMedia: String?) {
        // The token request names the disk "qiniu_public".
        val map = HashMap<String, Any>()
        map["disk"] = "qiniu_public"
        httpUtil().qiNiuToken(map).enqueue(object : retrofit2.Callback<QiNiuToken?> {
            override fun onResponse(call: Call<QiNiuToken?>, response: Response<QiNiuToken?>) {
                try {
                    //接着走到回调，成功的回调和失败的回调
                    if (HttpURLConnection.HTTP_OK == response.code()) {
                        qiNiuToken = response.body()
                        UploadUtils.upLoadOther(localMedia, qiNiuToken?.token ?: null)
                    } else {
                        toEEor(response.code(), (response.errorBody()?.string() ?: null))
                    }
                } catch (e: Exception) {
                    showError(e)
                }
            }

            override fun onFailure(call: Call<QiNiuToken?>, t: Throwable) {
                showError(t)
            }
        })
    }

    /**
     * Deleting before saving replaces the cached "user" record rather than adding a second one.
     */
    fun saveUser() {
        CacheManager.delete("user", user)
        CacheManager.save("user", user)
    }

    //更新用户资料
    fun updaUser(avatar: String?, sex: Int?, name: String?, birthday: String?) {
        launch({
            // The isNet flag blocks a second update while one is already in flight, so a repeated
            // tap returns immediately.
            if (isNet()) return@launch
            setNet(true)
            showLoading()
            // All four fields are always sent, so every edit resubmits the whole profile,
            // including null values.
            val map: MutableMap<String, Any?> = HashMap()
            map["avatar"] = avatar
            map["sex"] = sex
            map["name"] = name
            map["birthday"] = birthday
            // The closure receives the submitted values so it can handle the response using them.
            httpUtil().updaUser(map).enqueue(
                EditInfoModelUpdaUserClosure1x1(
                    this@EditInfoModel,
                    name,
                    avatar,
                    sex,
                    birthday
                )
            )
        }, {
            // Exceptions thrown inside the block are reported through showError.
            showError(it)
        })
    }
}
