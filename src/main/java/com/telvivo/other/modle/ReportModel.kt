/*
 * Backs a report screen: it wires a text counter, a one-pick tag row and a three-image picker grid
 * into the bound layout, and later sends the report. setUI must run first, because every other
 * method reads mContext and mDataBinding. On submit, the text is checked and the optional phone or
 * email is validated. The code then takes a busy flag through isNet and setNet. If images were
 * picked, it fetches a Qiniu token when none is cached, uploads each image, and posts the feedback
 * once all uploads succeed. A 201 reply shows a toast and closes the activity.
 */
package com.telvivo.other.modle

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.telvivo.other.FeedBackData
import com.telvivo.other.adapter.GridImageAdapter
import com.telvivo.other.databinding.ActReportBinding
import com.by.libcommon.R
import com.by.libcommon.adapter.FlowAdapter
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.bean.http.QiNiuToken
import com.by.libcommon.utils.CommonExtensions
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.PermissionUtils
import com.by.libcommon.utils.StringUtils
import com.by.libcommon.utils.UploadUtils
import com.by.libcommon.utils.ZToast
import com.by.libcommon.utls.PictureConfigUtil
import com.by.libcommon.view.FullyGridLayoutManager
import com.google.gson.JsonObject
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReportModel : BaseViewModel() {
    /**
     * Held for toasts, colours, permission checks and finish; it stays null until setUI runs.
     */
    var mContext: Activity? = null
    var mDataBinding: ActReportBinding? = null


    /**
     * Order matters only in that the binding fields are set before any helper runs, since each
     * helper reaches views through mDataBinding.
     */
    fun setUI(feedBackActivity: Activity, mDataBinding: ActReportBinding?) {
        mContext = feedBackActivity
        this.mDataBinding = mDataBinding
        addTextChage()
        flowLayout()
        CommonUtils.getInstance().dissKeyBord(feedBackActivity, mDataBinding?.etInpu, mDataBinding?.zong)

        setImgAdapater()

    }


    /**
     * Cached after the first successful token request, so later submits skip straight to
     * uploadImg.
     */
    var qiNiuToken: QiNiuToken? = null

    var imgadapter: GridImageAdapter? = null


    /**
     * The add-image callback opens the chooser dialog with clickListener, which routes to the
     * album or camera picker.
     */
    fun setImgAdapater() {
        //设置图片添加
        val manager = FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        mDataBinding?.imgRecylcerview?.setLayoutManager(manager)
        imgadapter = GridImageAdapter(mContext, "22") {
            CommonUtils.getInstance().showAvatr(mContext, clickListener)
        }

        mDataBinding?.imgRecylcerview?.setAdapter(imgadapter)
    }

    /**
     * Holds the tag labels from FeedBackData; the labels are only shown, never sent.
     */
    private var searchResult: List<String> = ArrayList()
    var flowAdapter: FlowAdapter? = null

    /**
     * 初始化流式布局
     */
    fun flowLayout() {
        searchResult = FeedBackData.getReportData()
        flowAdapter = FlowAdapter()
        mDataBinding?.streamSearchLayout?.maxRowCount = 2//最大行数
        mDataBinding?.streamSearchLayout?.adapter = flowAdapter!!
        flowAdapter?.stData(searchResult)
        // Keeps at most one tag selected, with -1 meaning none. Tapping tag 2 while 2 is selected
        // clears it to -1; tapping 0 then selects 0.
        mDataBinding?.streamSearchLayout?.setOnItemClickListener { _, _, _, position ->
            // 再次点击已选中的标签则取消选中
            if (flowAdapter?.selectPosont == position) {
                flowAdapter?.selectPosont = -1
            } else {
                flowAdapter?.selectPosont = position
            }
            flowAdapter?.notifyChange()
        }
    }

    /**
     * Only onTextChanged does work; it recomputes all state from the whole trimmed text, so
     * pasting or deleting a block behaves like typing.
     */
    fun addTextChage() {
        mDataBinding?.etInpu?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimmed, so input made only of spaces counts as empty and keeps submit disabled.
                val content: String = mDataBinding?.etInpu?.getText()?.toString()?.trim()!!
                if (content.isNotEmpty()) {
                    mDataBinding?.ivRemove?.visibility = View.VISIBLE
                    mDataBinding?.tvSubmit?.isEnabled = true
                    mDataBinding?.tvSubmit?.setTextColor(Color.parseColor("#ffffff"))
                } else {
                    mDataBinding?.ivRemove?.visibility = View.GONE
                    mDataBinding?.tvSubmit?.isEnabled = false
                    mDataBinding?.tvSubmit?.setTextColor(ContextCompat.getColor(mContext!!, R.color.b1b2b2))
                }

                // The counter turns the ffCC00 colour from 300 trimmed characters upward. At 299
                // it stays grey, and at 300 it shows "300/300" highlighted.
                if (content.length >= 300) {
                    mDataBinding?.tvHint?.setTextColor(
                        ContextCompat.getColor(
                            mContext!!,
                            R.color.ffCC00
                        )
                    )
                } else {
                    mDataBinding?.tvHint?.setTextColor(
                        ContextCompat.getColor(
                            mContext!!,
                            R.color.b1b2b2
                        )
                    )
                }
                mDataBinding?.tvHint?.setText("" + content.length + "/300")

            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    /**
     * Public image URLs built by uploadImg and sent as a JSON array. It is cleared at the start of
     * each upload round.
     */
    var imgList = arrayListOf<String>()


    /**
     * 七牛云token 上传图片
     */
    fun Qiniuyun() {
        // Asks the server for an upload token for the "qiniu_public" disk.
        val params = hashMapOf<String, Any>()
        params.put("disk", "qiniu_public")
        httpUtil().qiNiuToken(params).enqueue(object : Callback<QiNiuToken> {
            override fun onFailure(call: Call<QiNiuToken>, t: Throwable) {
                showError(t)
            }

            override fun onResponse(call: Call<QiNiuToken>, response: Response<QiNiuToken>) {
                try {
                    when (response.code()) {
                        200 -> {
                            // Inputs are read again here rather than passed in, so the upload uses
                            // whatever the fields hold when the token arrives.
                            qiNiuToken = response.body()
                            val cont = mDataBinding?.etInpu?.getText()?.toString()?.trim()
                            val phoneEmaol = mDataBinding?.etInputPhneEmail?.text.toString().trim()
                            uploadImg(cont!!, phoneEmaol)
                        }
                        else -> toEEor(response.code(), response.errorBody()?.string())
                    }
                } catch (e: Exception) {
                    showError(e)
                }
            }
        })
    }

    /**
     * 调用接口上传服务器
     */
    fun submit() {
        // Exceptions thrown inside the block go to showError through the second lambda.
        launch({
            val cont = mDataBinding?.etInpu?.getText()?.toString()?.trim()
            // An empty report stops silently here, matching the disabled submit button.
            if (cont == null || cont.isEmpty()) {
                return@launch
            }

            val phoneEmaol = mDataBinding?.etInputPhneEmail?.getText().toString().trim()
            val checkF = phoneEmaol != null && phoneEmaol.length > 0
            if (checkF) {
                // All-digit input is checked as a phone number and anything else as an email. A
                // bad value shows a toast and aborts, while an empty contact skips both checks.
                if (StringUtils.getInstance().isNUm(phoneEmaol)) {
                    if (!CommonUtils.getInstance().isPhoneNo(phoneEmaol)) {
                        ZToast.showToast(mContext!!, "手机格式不正确")
                        return@launch
                    }
                } else if (!StringUtils.getInstance().checkEmailFormat(phoneEmaol)) {
                    ZToast.showToast(mContext!!, "邮箱格式不正确")
                    return@launch
                }
            }
            showLoading(3500)
            // The busy flag blocks a second submit while one is in flight. The flag is cleared
            // again on an upload failure or when the feedback reply arrives.
            if (isNet()) return@launch
            setNet(true)
            // With images, the route depends on the cached token: a cached token uploads at once,
            // otherwise Qiniuyun fetches it first and then uploads.
            if (imgadapter!!.uploadlist.size > 0) {
                if (qiNiuToken != null) {
                    uploadImg(cont, phoneEmaol)
                } else {
                    Qiniuyun()
                }
            } else {
                postServer(cont, phoneEmaol)
            }
        }, { showError(it) })
    }

    /**
     * Request code handed to the picker for both album and camera.
     */
    var REQUEST_IMG_SHOT = 10003
    var selectedImages = arrayListOf<LocalMedia>()

    /**
     * Album needs storage permissions and camera needs camera plus storage. When they are missing,
     * a rationale dialog is shown instead of the picker.
     */
    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.tv_album -> {
                if (PermissionUtils.checkPermissionsGroup(mContext, arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    ))
                ) {
                    goalbum()
                } else {
                    CommonExtensions.showPermissionsBefore(mContext!!, "方便访问您的相册，上传图片，需要您授权【文件读写】权限,若同意请点击确认。", block = ReportModelClickListenerClosure1x1(this))
                }
            }
            R.id.tv_camera -> {
                if (PermissionUtils.checkPermissionsGroup(mContext, arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                )) {
                    goCAMERA()
                } else {
                    CommonExtensions.showPermissionsBefore(mContext!!, "方便拍照后能上传照片和访问您的相册，需要您授权【相机、文件读写】权限,若同意请点击确认。", block = ReportModelClickListenerClosure1x2(this))
                }

            }
            R.id.close -> closePopupWindow()

        }
        // Runs after every branch, so the chooser dialog closes whichever option was tapped.
        closePopupWindow()
    }

    /**
     * 上传图片
     * @param cont String
     * @param phoneEmaol String
     */
    fun uploadImg(cont: String, phoneEmaol: String) {
        // Uploads run in parallel, and successSize counts finished ones. Only when the count
        // equals the list size is postServer called. With 3 images, the third success triggers the
        // post.
        var successSize = 0
        imgList.clear()
        imgadapter!!.getUploadlist().forEach {
            UploadUtils.upLoadFeedBack(it.path, it.name, qiNiuToken?.token, { path ->
                successSize++
                imgList.add(qiNiuToken?.domain + "/" + path)
                if (successSize == imgadapter!!.getUploadlist().size) {
                    postServer(cont, phoneEmaol)
                }
            }, {
                // Any failed image clears the busy flag and the loader. Because that image never
                // increments successSize, the post is not sent.
                setNet(false)
                dismissLoading()
            })
        }

    }

    /**
     * 上报数据
     * @param cont String
     * @param phoneEmaol String
     */
    fun postServer(cont: String, phoneEmaol: String) {
        val params = hashMapOf<String, Any>()
        params.put("content", cont)
        // "type" 2 is added unless an adapter exists with nothing picked. With selectPosont 1 it
        // is sent, and with -1 it is left out.
        if (!(flowAdapter != null && flowAdapter!!.selectPosont == -1)) {
            params.put("type", 2)
        }
        // Contact is sent only when non-empty; it was already validated in submit.
        if (phoneEmaol.length > 0) {
            params.put("contact", mDataBinding?.etInputPhneEmail?.getText().toString().trim())
        }
        if (imgList.size > 0) {
            val srt = JSON.toJSONString(imgList)
            params.put("img_url", srt)
        }
        httpUtil().sendFeedbacks(params).enqueue(object : Callback<JsonObject> {
            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                showError(t)
            }

            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // The busy flag and loader are reset before the status is checked, so a rejected
                // reply still allows a retry.
                setNet(false)
                dismissLoading()
                try {
                    when {
                        // Only 201 counts as success; any other code, including 200, goes to
                        // toEEor.
                        201 == (response.code()) -> {
                            ZToast.showToast(mContext!!, "举报成功!!")
                            mContext?.finish()
                        }
                        else -> toEEor(response.code(), response.errorBody()?.string())
                    }
                } catch (e: Exception) {
                    showError(e)
                }
            }
        })
    }

    /**
     * 关闭弹框
     */
    fun closePopupWindow() {
        // The dialog comes from a shared holder in CommonUtils, so this closes whatever dialog it
        // holds at the moment.
        val basePopupView = CommonUtils.getInstance().hualertDialog
        if (basePopupView != null) {
            basePopupView.dismiss()
        }
    }

    /**
     * 跳转到相册---去掉视频
     */
    fun goalbum() {
        // The current selectedImages are handed to the picker along with the request code; the
        // camera path does the same.
        PictureConfigUtil.openGallery(PictureSelector.create(mContext), PictureMimeType.ofImage(), 3, 2, false, REQUEST_IMG_SHOT, selectedImages)
    }

    /**
     * 跳转相机
     */
    fun goCAMERA() {
        PictureConfigUtil.openCamera(PictureSelector.create(mContext), PictureMimeType.ofImage(), 3, 2, false, REQUEST_IMG_SHOT, selectedImages)
    }

    /**
     * 选择图片回掉
     */
    fun setIMgPath(data: List<LocalMedia>) {
        // Replaces the whole selection with what the picker returned instead of appending. The
        // adapter then shares the selectedImages list, capped at 3.
        imgadapter!!.clearList()
        selectedImages.clear()
        selectedImages.addAll(data)

        imgadapter?.setList(selectedImages)
        imgadapter?.setSelectMax(3)
        imgadapter?.notifyDataSetChanged()

    }
}
