/*
 * Runs a feedback screen: a text box with a live "n/300" counter that also enables the submit
 * button, a chip row where at most one feedback type is selected, a three-column grid for up to
 * three pictures, and submission. setUI must run first, because every other method reads mContext
 * and mDataBinding through it. submit validates the optional contact field, then either posts at
 * once or, when pictures are attached, gets a Qiniu token (cached in qiNiuToken), uploads each
 * picture and posts after the last upload succeeds. The isNet/setNet flag keeps a second submit
 * from starting while one is in flight.
 */
package com.telvivo.other.modle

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
import com.telvivo.other.databinding.ActFeedBackBinding
import com.blankj.utilcode.util.LogUtils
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

class FeedBackModel : BaseViewModel() {


    var flowAdapter: FlowAdapter? = null
    var imgadapter: GridImageAdapter? = null

    var mContext: Activity? = null
    var mDataBinding: ActFeedBackBinding? = null

    var qiNiuToken: QiNiuToken? = null
    private var searchResult: List<String> = ArrayList()

    /**
     * Full URLs of uploaded pictures, built as token domain + "/" + returned path; cleared at the
     * start of each uploadImg run.
     */
    var imgList = arrayListOf<String>()
    var REQUEST_IMG_SHOT = 10003

    /**
     * One list shared by both pickers, as the current selection, and by the grid adapter;
     * setIMgPath refills it in place.
     */
    var selectedImages= arrayListOf<LocalMedia>()


    /**
     * Stores the activity and binding before the helpers run, since each helper dereferences them.
     */
    fun setUI(feedBackActivity: Activity, mDataBinding: ActFeedBackBinding?) {
        mContext = feedBackActivity
        this.mDataBinding = mDataBinding
        addTextChage()
        flowLayout()
        CommonUtils.getInstance().dissKeyBord(feedBackActivity, mDataBinding?.etInpu, mDataBinding?.zong)
        setImgAdapater()
    }

    fun setImgAdapater() {
        val manager = FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        mDataBinding?.imgRecylcerview?.setLayoutManager(manager)
        // Tapping the grid's add slot opens the CommonUtils photo dialog, whose buttons are
        // handled by clickListener below.
        imgadapter = GridImageAdapter(mContext, "22") { CommonUtils.getInstance().showAvatr(mContext, clickListener) }
        mDataBinding?.imgRecylcerview?.adapter = imgadapter
    }


    /**
     * Loads the type labels into the flow layout, limited to two rows; selectPosont of -1 means no
     * type, and postServer then omits "type".
     */
    fun flowLayout() {
        searchResult = FeedBackData.getData()
        flowAdapter = FlowAdapter()
        mDataBinding?.streamSearchLayout?.setMaxRowCount(2)
        mDataBinding?.streamSearchLayout?.setAdapter(flowAdapter!!)
        flowAdapter?.stData(searchResult)
        // Toggle behaviour: tapping the selected chip clears it to -1, and tapping another moves
        // the selection, so at most one chip is selected.
        mDataBinding?.streamSearchLayout?.setOnItemClickListener { _, _, _, position ->
            if (flowAdapter != null) {
                if (flowAdapter!!.selectPosont == position) {
                    flowAdapter!!.selectPosont = -1
                } else {
                    flowAdapter!!.selectPosont = position
                }
                flowAdapter!!.notifyChange()
            }
        }
    }

    /**
     * Submit is enabled only while the trimmed text is non-empty, so whitespace alone counts as 0
     * and keeps it disabled.
     */
    fun addTextChage() {
        mDataBinding?.etInpu?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val string: String = mDataBinding?.etInpu?.text?.toString()?.trim()!!
                if (string.length > 0) {
                    mDataBinding?.ivRemove?.setVisibility(View.VISIBLE)
                    mDataBinding?.tvSubmit?.setEnabled(true)
                    mDataBinding?.tvSubmit?.setTextColor(Color.parseColor("#ffffff"))
                } else {
                    mDataBinding?.ivRemove?.setVisibility(View.GONE)
                    mDataBinding?.tvSubmit?.setEnabled(false)
                    mDataBinding?.tvSubmit?.setTextColor(ContextCompat.getColor(mContext!!, R.color.b1b2b2))
                }
                // At 300 or more trimmed characters the counter switches to the warning colour;
                // for example 12 characters shows "12/300" in grey.
                if (string.length >= 300) {
                    mDataBinding?.tvHint?.setTextColor(ContextCompat.getColor(mContext!!, R.color.ffCC00))
                } else {
                    mDataBinding?.tvHint?.setTextColor(ContextCompat.getColor(mContext!!, R.color.b1b2b2))
                }
                mDataBinding?.tvHint?.setText(string.length.toString() + "/300")
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    /**
     * Requests an upload token for the "qiniu_public" disk. On HTTP 200 it caches the token,
     * rereads the current content and contact fields and starts uploadImg; any other code goes to
     * toEEor.
     */
    fun Qiniuyun() {
        val map: MutableMap<String, Any> = HashMap()
        map["disk"] = "qiniu_public"
        httpUtil().qiNiuToken(map).enqueue(object : Callback<QiNiuToken> {
            override fun onResponse(call: Call<QiNiuToken>, response: Response<QiNiuToken>) {
                try {
                    val code = response.code()
                    if (200 == code) {
                        qiNiuToken = response.body()
                        val etInpu = mDataBinding?.etInpu?.text?.toString()?.trim()
                        val pheneoremail: String = mDataBinding?.etInputPhneEmail?.text.toString().trim()
                        uploadImg(etInpu!!, pheneoremail)
                    } else {
                        toEEor(code, response.errorBody()?.string())
                    }
                } catch (e: Exception) {
                    showError(e)
                }
            }

            override fun onFailure(call: Call<QiNiuToken>, t: Throwable) {
                showError(t)
            }
        })
    }

    /**
     * Empty content returns without any message. A non-empty contact is checked as a phone number
     * when isNUm accepts it, otherwise as an email; either failure shows a toast and stops.
     */
    fun submit() {
        launch({

            val etInpu = mDataBinding?.etInpu?.text?.toString()?.trim()
            if (etInpu.isNullOrEmpty()) {
                return@launch
            }
            var pheneoremail: String = mDataBinding?.etInputPhneEmail?.text.toString().trim()
            if (pheneoremail.length > 0) {
                if (StringUtils.getInstance().isNUm(pheneoremail)) {
                    if (!CommonUtils.getInstance().isPhoneNo(pheneoremail)) {
                        ZToast.showToast(mContext!!, "手机格式不正确")
                        return@launch
                    }
                } else {
                    if (!StringUtils.getInstance().checkEmailFormat(pheneoremail)) {
                        ZToast.showToast(mContext!!, "邮箱格式不正确")
                        return@launch
                    }
                }
            }


            // The loading indicator is shown before the busy check, and a submit that is already
            // running makes this call return here.
            showLoading(3500)
            if (isNet()) {
                return@launch
            }
            setNet(true)

            // Three paths: pictures plus a cached token upload at once, pictures with no token
            // fetch one first, and no pictures post straight away.
            if (imgadapter!!.getUploadlist().size > 0) {
                if (qiNiuToken != null) {
                    uploadImg(etInpu, pheneoremail)
                } else {
                    Qiniuyun()
                }
            } else {
                postServer(etInpu, pheneoremail)
            }


        }, { error ->
            showError(error)
        })
    }

    /**
     * Starts one upload per attached picture and counts successes in num; postServer runs only
     * when num reaches the list size, so with three pictures the third success sends the post.
     */
    fun uploadImg(cont: String, phoneEmaol: String) {
        var num = 0
        imgList.clear()
        for (bean in imgadapter!!.getUploadlist()) {
            UploadUtils.upLoadFeedBack(bean.path, bean.name, qiNiuToken?.token, { path ->
                num++
                imgList.add(qiNiuToken?.domain + "/" + path)
                // Success callbacks can arrive in any order, so imgList order follows completion
                // order, not grid order.
                if (num == imgadapter!!.getUploadlist().size) {
                    postServer(cont, phoneEmaol)
                }
            }) {
                // On an upload failure the busy flag is cleared and loading hidden, letting the
                // user submit again.
                setNet(false)
                dismissLoading()
            }
        }

    }

    /**
     * Builds the request map: content always, type only when a chip is selected, contact when
     * non-empty, and img_url as a JSON array string of imgList when pictures were uploaded.
     */
    fun postServer(cont: String, phoneEmaol: String) {

        val map: MutableMap<String, Any> = HashMap()
        map["content"] = cont
        if (flowAdapter?.selectPosont != -1) {
            map["type"] = flowAdapter?.selectPosont!!
        }
        if (phoneEmaol.length > 0) {
            // Rereads the contact field rather than using phoneEmaol, which only gates whether the
            // key is added.
            map["contact"] = mDataBinding?.etInputPhneEmail?.text.toString().trim()
        }
        if (imgList.size > 0) {
            val jsonString: String = JSON.toJSONString(imgList)
            map["img_url"] = jsonString
            LogUtils.e("jsslkkkkkkkk::${map["img_url"]}")
        }
        httpUtil().sendFeedbacks(map as Map<String, Any?>).enqueue(object : Callback<JsonObject> {
            override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                // Flag and loading are reset on every HTTP response, before the status is checked.
                setNet(false)
                dismissLoading()
                try {
                    // This endpoint signals success with 201; the activity then finishes after the
                    // toast.
                    if (201 == response.code()) {
                        ZToast.showToast(mContext!!, "提交成功,请耐心等待回复!!")
                        mContext?.finish()
                    } else {
                        toEEor(response.code(), response.errorBody()?.string())
                    }
                } catch (e: Exception) {
                    showError(e)
                }
            }

            override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                showError(t)
            }
        })
    }

    /** 点击事件  */
    private val clickListener = View.OnClickListener { v ->
        when (v.id) {
            // Album needs both storage permissions; if either is missing, a rationale dialog runs
            // first, with a closure that receives this model.
            R.id.tv_album -> if (PermissionUtils.checkPermissionsGroup(mContext, arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"))) {
                goalbum()
            } else {
                CommonExtensions.showPermissionsBefore(mContext!!, "方便访问您的相册，上传图片，需要您授权【文件读写】权限,若同意请点击确认。", block = FeedBackModelClickListenerClosure1x1(this))
            }
            // Camera also needs the CAMERA permission on top of the two storage permissions.
            R.id.tv_camera -> if (PermissionUtils.checkPermissionsGroup(mContext, arrayOf("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"))) {
                goCAMERA()
            } else {
                CommonExtensions.showPermissionsBefore(mContext!!, "方便拍照后能上传照片和访问您的相册，需要您授权【相机、文件读写】权限,若同意请点击确认。", block = FeedBackModelClickListenerClosure1x2(this))
            }
            R.id.close -> {
                closePopupWindow()
            }
        }
        // Runs after every branch, so the photo dialog closes whichever button was pressed.
        closePopupWindow()
    }

    /**
     * Closes the dialog held by the CommonUtils singleton, if there is one.
     */
    fun closePopupWindow() {
        val hualertDialog = CommonUtils.getInstance().hualertDialog
        hualertDialog?.dismiss()
    }

    fun goalbum() {
        // Opens the image-only gallery, tagged with REQUEST_IMG_SHOT and passing selectedImages as
        // the current selection.
        PictureConfigUtil.openGallery(PictureSelector.create(mContext), PictureMimeType.ofImage(), 3, 2, false, REQUEST_IMG_SHOT, selectedImages)
    }


    fun goCAMERA() {
        PictureConfigUtil.openCamera(PictureSelector.create(mContext), PictureMimeType.ofImage(), 3, 2, false, REQUEST_IMG_SHOT, selectedImages)
    }


    /**
     * Replaces the grid contents with the returned list rather than appending, then caps the grid
     * at three pictures.
     */
    fun setIMgPath(data: List<LocalMedia>) {
        imgadapter!!.clearList()
        selectedImages.clear()
        selectedImages.addAll(data)
        imgadapter?.setList(selectedImages)
        imgadapter?.setSelectMax(3)
        imgadapter?.notifyDataSetChanged()
    }

}
