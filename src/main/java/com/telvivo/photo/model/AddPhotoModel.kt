/*
 * Drives a screen where the user picks photos into two grids, one holding a single owner photo and
 * one holding the main set, then uploads the main set to Qiniu storage and posts the resulting
 * URLs to the server. setUi must run first because it stores the activity, binding and adapters
 * that most other methods unwrap with !!. The isOnclickOwener flag, set by whichever grid's add
 * button was tapped, routes the shared popup listener, the picker calls and setIMgPath to the
 * matching adapter and list. An upload runs submit, then Qiniuyun when no token is cached, then
 * uploadImg, then postServer, guarded by the BaseViewModel net flag and reporting progress through
 * tvNum in the loading dialog.
 */
package com.telvivo.photo.model

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.telvivo.photo.activity.PhotoGeneratingAct
import com.telvivo.photo.adapter.AddGridImageAdapter
import com.telvivo.photo.adapter.CorrectAdapter1
import com.telvivo.photo.adapter.CorrectAdapter2
import com.telvivo.photo.databinding.ActAddPhotoBinding
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.R
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.bean.http.QiNiuToken
import com.by.libcommon.utils.CommonExtensions
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.PermissionUtils
import com.by.libcommon.utils.StartActivityUtils
import com.by.libcommon.utils.UploadUtils
import com.by.libcommon.utils.ZToast
import com.by.libcommon.utls.PictureConfigUtil
import com.google.gson.JsonObject
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddPhotoModel : BaseViewModel() {
    /**
     * Binding and activity stay null until setUi; later code unwraps mContext with !!.
     */
    var mDataBinding: ActAddPhotoBinding? = null
    var mContext: Activity? = null
    /**
     * Built in setUi as an AppLoadingDialog; shown for a whole upload run and dismissed on
     * timeout, on upload failure or on the server's reply.
     */
    var mLoadingDialog: Dialog? = null
    /**
     * Assigned only when the loading dialog's onCreate runs on its first show, so text updates
     * made before then are skipped by the safe calls.
     */
    var tvNum: TextView? = null
    fun setUi(passportPhotoAct: Activity, mDataBinding: ActAddPhotoBinding?) {
        mContext = passportPhotoAct
        this.mDataBinding = mDataBinding
        // Owner grid with four columns; setIMgPath caps its adapter at one picture.
        val layoutManager = GridLayoutManager(passportPhotoAct, 4, GridLayoutManager.VERTICAL, false)
        mDataBinding?.imgRecylcerview1?.setLayoutManager(layoutManager)
        imgadapter1 = AddGridImageAdapter(mContext, "22", AddGridImageAdapter.onAddPicClickListener {
            // Marks the owner grid as the requester so the album or camera result fills
            // imgadapter1 and selectedImages1.
            isOnclickOwener =true
            CommonUtils.getInstance().showAvatr(mContext,clickListener)
        })
        mDataBinding?.imgRecylcerview1?.setAdapter(imgadapter1)
        val layoutManager2 = GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false)
        mDataBinding?.imgRecylcerview?.setLayoutManager(layoutManager2)
        // Main grid with the same layout; its add button clears the flag so results go to
        // imgadapter.
        imgadapter = AddGridImageAdapter(mContext, "22", AddGridImageAdapter.onAddPicClickListener {
            isOnclickOwener =false
            CommonUtils.getInstance().showAvatr(mContext,clickListener)
        })
        mDataBinding?.imgRecylcerview?.setAdapter(imgadapter)
        // After a removal, the start button is greyed and disabled when the main grid has fewer
        // than 15 pictures or the owner grid is empty; only setIMgPath enables it again.
        imgadapter?.setDelCallback { media ->
            imgadapter?.clearList()
            imgadapter?.getList()?.remove(media)
            imgadapter?.notifyDataSetChanged()
            // e.g. 14 main pictures and 1 owner picture: 14 < 15, so the button is disabled.
            if (imgadapter?.data!!.size < 15 || imgadapter1!!.data!!.size < 1) {
                mDataBinding?.tvStart?.isEnabled=false
                mDataBinding?.tvStart?.setTextColor(ContextCompat.getColor(mContext!!, R.color.b1b2b2));
            }
        }
        // The same threshold check runs when the owner photo is removed.
        imgadapter1?.setDelCallback { media ->
            imgadapter1?.clearList()
            imgadapter1?.getList()?.remove(media)
            imgadapter1?.notifyDataSetChanged()
            if (imgadapter?.data!!.size < 15 || imgadapter1!!.data!!.size < 1) {
                mDataBinding?.tvStart?.isEnabled=false
                mDataBinding?.tvStart?.setTextColor(ContextCompat.getColor(mContext!!, R.color.b1b2b2));
            }
        }
        /**
         * 初始化diglog
         */
        mLoadingDialog = AppLoadingDialog(mContext!!, R.style.AppLoadingDialog)
        // Zero dim amount and no FLAG_DIM_BEHIND keep the screen behind the loading dialog from
        // darkening.
        mLoadingDialog?.getWindow()?.setDimAmount(0f)
        mLoadingDialog?.getWindow()?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setUiBotton()
    }


    /**
     * Fills three guidance lists in the bottom panel: a horizontal strip of four sample images, a
     * two-column text grid drawn with R.mipmap.gou_yes_green and a three-column text grid drawn
     * with R.mipmap.del_red. Nothing here reads or changes the user's selection.
     */
    private fun setUiBotton(){
        val manager1 = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        mDataBinding?.bottom?.correctRecyclerView?.setLayoutManager(manager1)
        val adapter = CorrectAdapter1(mContext!!)
        mDataBinding?.bottom?.correctRecyclerView?.adapter = adapter
        val lists: ArrayList<Int> = arrayListOf<Int>()
        lists.add(R.mipmap.photo1);
        lists.add(R.mipmap.photo2);
        lists.add(R.mipmap.photo3);
        lists.add(R.mipmap.photo4);
        adapter.setList(lists)
        //精准拍照推荐
        val manager2 = GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false)
        mDataBinding?.bottom?.correctRecyclerView2?.setLayoutManager(manager2)
        val adapter2 = CorrectAdapter2(mContext!!,R.mipmap.gou_yes_green)
        mDataBinding?.bottom?.correctRecyclerView2?.adapter = adapter2
        val lists2: ArrayList<String> = arrayListOf<String>()
        lists2.add("五官清晰");
        lists2.add("面部无遮挡");
        lists2.add("没有其他人脸");
        lists2.add("上半身人像");
        lists2.add("尽量尝试不同角度");
        lists2.add("所有照片为同一人");
        lists2.add("相机拍摄照片最佳");
        lists2.add("照片越多效果越精准");
        lists2.add("照片越多效果越精准");
        lists2.add("照片越多效果越精准");
        lists2.add("照片越多效果越精准");
        lists2.add("照片越多效果越精准");
        lists2.add("照片越多效果越精准");
        lists2.add("照片越多效果越精准");
        lists2.add("照片越多效果越精准");
        lists2.add("照片越多效果越精准");
        adapter2.setList(lists2)

        val manager3 = GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
        mDataBinding?.bottom?.correctRecyclerView3?.setLayoutManager(manager3)
        val adapter3 = CorrectAdapter2(mContext!!,R.mipmap.del_red)
        mDataBinding?.bottom?.correctRecyclerView3?.adapter = adapter3
        val lists3: ArrayList<String> = arrayListOf<String>()
        lists3.add("没有人脸");
        lists3.add("侧脸");
        lists3.add("模糊");
        lists3.add("戴眼镜");
        lists3.add("挤眉弄眼");
        lists3.add("出现裸体");
        lists3.add("多人合照");
        lists3.add("面部遮挡");
        lists3.add("未成年照片");
        lists3.add("头过小");
        lists3.add("非本人照片");
        lists3.add("儿童照");
        adapter3.setList(lists3)
    }

    /**
     * Request code handed to both picker entry points.
     */
    var REQUEST_IMG_SHOT = 10003
    /**
     * Backing list for the main grid, replaced wholesale by setIMgPath and passed to the picker
     * when the main grid opens it.
     */
    var selectedImages: ArrayList<LocalMedia> = ArrayList()
    /**
     * Backing list for the owner grid, used the same way when the owner grid opens the picker.
     */
    var selectedImages1: ArrayList<LocalMedia> = ArrayList()
    var imgadapter: AddGridImageAdapter? = null
    var imgadapter1: AddGridImageAdapter? = null
    /**
     * True while a pick started from the owner grid; read by goalbum, goCAMERA and setIMgPath.
     */
    var isOnclickOwener =false
    /**
     * Handles the album, camera and close choices of the popup opened by either grid's add button.
     * Each pick option checks its permission group first and either opens the picker directly or
     * shows an explanation whose handler is a closure object built from this model.
     */
    private val clickListener = View.OnClickListener { v ->
        val id = v.id
        when (id) {
            R.id.tv_album -> if (PermissionUtils.checkPermissionsGroup(
                    mContext, arrayOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            ) {
                goalbum()
            } else {
                CommonExtensions.showPermissionsBefore(
                    mContext!!,
                    "方便访问您的相册，上传图片，需要您授权【文件读写】权限,若同意请点击确认。",
                    false,
                    AddPhotoModelClickListenerClosure1x1(this)
                )
            }
            R.id.tv_camera -> if (PermissionUtils.checkPermissionsGroup(
                    mContext, arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                )
            ) {
                goCAMERA()
            } else {
                CommonExtensions.showPermissionsBefore(
                    mContext!!,
                    "方便拍照后能上传照片和访问您的相册，需要您授权【相机、文件读写】权限,若同意请点击确认。",
                    false,
                    AddPhotoModelClickListenerClosure1x2(this)
                )
            }
            R.id.close -> closePopupWindow()
        }
        // Runs after every click, so the popup closes whichever option was chosen, and is called
        // twice for R.id.close.
        closePopupWindow()
    }

    /**
     * 关闭弹框
     */
    fun closePopupWindow() {
        // Reads the dialog held by CommonUtils; a null dialog means there is nothing to dismiss.
        var hualertDialog = CommonUtils.getInstance().hualertDialog
        hualertDialog?.dismiss()
    }

    fun goalbum() {

        // Owner picks pass 1 and selectedImages1, main picks pass 19 and selectedImages; the other
        // arguments match goCAMERA.
        PictureConfigUtil.openGallery(
            PictureSelector.create(mContext),
            PictureMimeType.ofImage(),
            if(isOnclickOwener) 1 else 19,
            2,
            false,
            REQUEST_IMG_SHOT,
            if(isOnclickOwener) selectedImages1 else selectedImages
        )
    }

    fun goCAMERA() {

        // Same arguments as goalbum, sent through the camera entry point.
        PictureConfigUtil.openCamera(
            PictureSelector.create(mContext),
            PictureMimeType.ofImage(),
            if(isOnclickOwener) 1 else 19,
            2,
            false,
            REQUEST_IMG_SHOT,
            if(isOnclickOwener) selectedImages1 else selectedImages
        )
    }

    /**
     * Replaces the selection of the grid named by isOnclickOwener with data, then enables the
     * start button once the main grid has at least 15 pictures and the owner grid at least one.
     */
    fun setIMgPath(data: List<LocalMedia>) {
        if(isOnclickOwener){
            imgadapter1!!.clearList()
            selectedImages1.clear()
            selectedImages1.addAll(data)
            imgadapter1?.setList(selectedImages1)
            // The owner grid is capped at one picture, the main grid at 20 in the other branch.
            imgadapter1?.setSelectMax(1)
            imgadapter1?.notifyDataSetChanged()
            if (imgadapter?.data!!.size>=15&& imgadapter1!!.data!!.size >0) {
                mDataBinding?.tvStart?.setTextColor(ContextCompat.getColor(mContext!!, R.color.white));
                mDataBinding?.tvStart?.isEnabled=true
            }
        }else{
            imgadapter!!.clearList()
            selectedImages.clear()
            selectedImages.addAll(data)
            imgadapter?.setList(selectedImages)
            imgadapter?.setSelectMax(20)
            imgadapter?.notifyDataSetChanged()
            if (imgadapter?.data!!.size>=15&& imgadapter1!!.data!!.size >0) {
                mDataBinding?.tvStart?.setTextColor(ContextCompat.getColor(mContext!!, R.color.white));
                mDataBinding?.tvStart?.isEnabled=true
            }
            // Scrolls the main grid to the position equal to its picture count, toward its end.
            mDataBinding?.imgRecylcerview?.smoothScrollToPosition(imgadapter!!.data!!.size)
        }
    }

    /**
     * Cached after the first successful token request and reused by every later submit.
     */
    var qiNiuToken: QiNiuToken? =null
    private var ourHandler = Handler(Looper.getMainLooper())
    /**
     * Timeout action for the token request: clears the busy flag, hides the dialog and shows the
     * network error toast.
     */
    private val runderRobot = Runnable {
        setNet(false)
        mLoadingDialog?.dismiss()
        ZToast.showToast(mContext,mContext?.getString(R.string.common_error_net))
    }

    fun Qiniuyun(){
        // Armed before the request; only a 200 response removes it, so for any other outcome
        // runderRobot still fires after 12000 ms.
        ourHandler.postDelayed(runderRobot, 12000)
        var map= HashMap<String,Any>();
        map.put("disk", "qiniu_public");
        httpUtil().qiNiuToken(map).enqueue(object : Callback<QiNiuToken> {
            override fun onResponse(call: Call<QiNiuToken>, response: Response<QiNiuToken>) {
                try {
                    // Only HTTP 200 counts as success here; other codes go to toEEor with the
                    // error body text.
                    if (200 == response.code()) {
                        qiNiuToken=response.body()
                        ourHandler.removeCallbacks(runderRobot);//成功了，移除操作
                        uploadImg()
                    } else {
                        toEEor(response.code(),  response.errorBody()?.string())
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
     * Public URLs of finished uploads, rebuilt on each uploadImg run and sent by postServer.
     */
    var imgList : ArrayList<String> = ArrayList<String>()

    /**
     * Starts an upload of imgadapter's uploadlist inside BaseViewModel.launch, whose second block
     * passes errors to showError.
     */
    fun submit() {
        launch({
            if(imgadapter!!.uploadlist.size>0){
                mLoadingDialog?.show()
                tvNum?.setText("上传中 0/"+imgadapter!!.uploadlist.size)
                // A set net flag means an upload run is already active, so a second tap returns
                // here; setNet(true) below marks this run active until the timeout, an upload
                // failure or the postServer reply clears it.
                if(isNet())return@launch
                setNet(true)
                /**
                 * 有token验证 直接上传服务器
                 */
                if(qiNiuToken!=null){
                    // A cached token skips the token request.
                    uploadImg()
                }else{
                    //  无  获取七牛token
                    Qiniuyun()
                }
            }else{
                ZToast.showToast(mContext,"没图片选择")
            }
        },{
            showError(it)
        })
    }


    /**
     * 七牛上传图片
     */
    fun uploadImg()  {
        // Uploads each picture with the cached token; i counts successful callbacks, and each adds
        // domain + "/" + returned path to imgList, so imgList follows callback order. When i
        // reaches the list size, e.g. 3 of 3, postServer runs once.
        var i=0
        // Cleared so a retry does not post URLs from an earlier run again.
        imgList.clear()
        for (bean  in imgadapter!!.uploadlist) {
            UploadUtils.upLoadFeedBack(bean.path,bean.name,qiNiuToken?.token, { path ->
                i++
                imgList.add(qiNiuToken?.domain.toString()+"/"+path)
                tvNum?.setText("上传中 "+i+"/"+imgadapter!!.uploadlist.size)
                if(i==imgadapter!!.uploadlist.size){
                    tvNum?.setText("上传完成")
                    postServer()
                }
            }, {
                // A failed picture clears the busy flag and closes the dialog; i then never
                // reaches the total, so postServer is not called for this run.
                setNet(false)
                mLoadingDialog?.dismiss()
            })
        }
    }

    /**
     * Sends all uploaded URLs as one img_url field holding a JSON array string, e.g. two URLs
     * under domain D become ["D/a","D/b"].
     */
    fun postServer(){
        var map = HashMap<String, Any>()
        var s = JSON.toJSONString(imgList)
        map["img_url"] = s
        httpUtil().sendFeedbacks(map)
                .enqueue(object : Callback<JsonObject> {
                    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                        // The busy flag and dialog are cleared for any response before its code is
                        // checked.
                        setNet(false)
                        mLoadingDialog?.dismiss()
                        try {
                            LogUtils.e("code:::::"+response.code())
                            // Only 201 is success: it opens PhotoGeneratingAct with the time and
                            // num extras, disables the start button and empties the main grid,
                            // leaving the owner photo in place.
                            if (201 == response.code()) {
                                var intent = Intent(mContext, PhotoGeneratingAct::class.java)
                                intent.putExtra("time", 65)
                                intent.putExtra("num", 3)
                                StartActivityUtils.startActivity(mContext, intent)
                                mDataBinding?.tvStart?.setEnabled(false)
                                imgadapter?.clearList()
                                imgadapter?.setList(java.util.ArrayList())
                                imgadapter?.notifyDataSetChanged()
                            }else{
                                toEEor(response.code(),  response.errorBody()?.string())
                            }
                        } catch (e: java.lang.Exception) {
                            showError(e)
                        }
                    }

                    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                        mLoadingDialog?.dismiss()
                        showError(t)
                    }
                })

    }

    /**
     * Loading dialog whose onCreate publishes its progress TextView to the outer tvNum.
     */
    inner class AppLoadingDialog (context: Context, theme:Int) : Dialog(context, theme) {
        override fun onCreate(savedInstanceState: Bundle?) {
            val view = LayoutInflater.from(context).inflate(com.telvivo.photo.R.layout.loading_dialog, null)
            tvNum = view.findViewById(com.telvivo.photo.R.id.tv_num)
            setContentView(view)
            // Neither outside taps nor the back key cancel it; the key listener consumes only
            // KEYCODE_SEARCH and passes other keys on.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setOnKeyListener { dialog, keyCode, event ->
                keyCode==KeyEvent.KEYCODE_SEARCH
            }
        }
    }



}
