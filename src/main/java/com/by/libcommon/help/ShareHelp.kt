/*
 * Shows a bottom share sheet and sends a web-page link message through the WX open SDK, with a
 * thumbnail built from the share's image. startShare opens SexPopup and, alongside it, loads
 * shareShow.imgUrl through Glide into the bitmap field. The sheet's buttons call sendWx, which
 * reuses that bitmap when it is set or else loads a thumbnail itself. sendMsg wraps the message in
 * a request tagged by buildTransaction and hands it to BaseApplication.api. One instance is shared
 * through getInstance, so the cached bitmap is shared across calls.
 */
package com.by.libcommon.help

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.by.libcommon.BaseApplication
import com.by.libcommon.R
import com.by.libcommon.http.ShareShow
import com.by.libcommon.utils.CheckUtils
import com.by.libcommon.utils.FileUtils
import com.by.libcommon.utils.SaveImgUtils
import com.by.libcommon.utils.ZToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import com.lxj.xpopup.util.XPopupUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import java.util.concurrent.Executors

class ShareHelp {

    /**
     * Thumbnail cached by startShare's preload and read by sendWx; it stays null until a Glide
     * load in startShare finishes.
     */
    var bitmap: Bitmap? = null

    @SuppressLint("ServiceCast")
    fun startShare(
        activity: Activity?,
        shareShow: ShareShow,
        savePhoto: Boolean = false,
        imgUrl: String = "",
    ) {
        // The sheet is shown before the thumbnail load below finishes, so a quick tap can reach
        // sendWx while bitmap is still null, and sendWx then loads its own thumbnail.
        XPopup.Builder(activity)
            .isDestroyOnDismiss(false)
            .setPopupCallback(object : SimpleCallback() {
                override fun onShow(popupView: BasePopupView) {
                }

                override fun onDismiss(popupView: BasePopupView) {
                }
            }).asCustom(SexPopup(activity, shareShow, savePhoto, imgUrl)).show()
        // 在后台线程预加载分享缩略图
        Executors.newSingleThreadExecutor().execute() {
            if (shareShow.imgUrl.isNullOrEmpty()) {
                BitmapFactory.decodeResource(activity?.resources, R.drawable.icon);
            } else {
                // Glide is started on the UI thread, and this branch needs a non-null activity.
                activity!!.runOnUiThread {
                    Glide.with(activity)
                        .asBitmap()
                        .load(shareShow.imgUrl)
                        .into(object : SimpleTarget<Bitmap?>() {

                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap?>?
                            ) {
                                var temp = resource
                                // Scaling happens only when both sides exceed 100. A 1080x720
                                // image becomes 300x300 without keeping its aspect ratio, while an
                                // 80x200 image is kept as is.
                                if (temp.height > 100 && temp.width > 100) {
                                    temp = Bitmap.createScaledBitmap(temp, 300, 300, true)
                                }
                                if (temp != null) {
                                    LogUtils.e("压缩成功")
                                    bitmap = temp
                                }
                            }
                        });
                }
            }
        }
    }


    /**
     * 使用sdk发送到微信
     */
    fun sendWx(mContext: Context, scene: Int, shareShow: ShareShow): Boolean {
        // 微信分享多次点击处理
        if (CheckUtils.activityCheck()) {
            // A false result means nothing was sent because CheckUtils.activityCheck() reported
            // true.
            return false
        }
        val webPage = WXWebpageObject()
        webPage.webpageUrl = shareShow.link
        val msg = WXMediaMessage(webPage)
        if (shareShow.title.isNullOrEmpty()) {
            // A null or empty title or description falls back to fixed text, so the message always
            // carries both.
            msg.title = "我与TA的聊天很有意思"
        } else {
            msg.title = shareShow.title
        }
        if (shareShow.desc.isNullOrEmpty()) {
            msg.description = "点击打开查看"
        } else {
            msg.description = shareShow.desc
        }
        // The thumbnail source is chosen in this order: the cached bitmap, then the bundled icon
        // when there is no image URL, else a Glide load of the URL. Each one passes through
        // bitTopWrite and bitmapBytes before it is set as thumbData.
        if (bitmap == null) {
            if (shareShow.imgUrl.isNullOrEmpty()) {
                val result =
                    BitmapFactory.decodeResource(mContext.resources, R.drawable.icon);
                val b: Bitmap = FileUtils.getInstence().bitTopWrite(result)
                msg.thumbData = FileUtils.bitmapBytes(b, false)
            } else {
                Glide.with(mContext)
                    .asBitmap()
                    .load(shareShow.imgUrl)
                    .into(object : SimpleTarget<Bitmap?>() {

                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            var temp = resource
                            // Here the target size is 100x100. For example, 640x480 becomes
                            // 100x100, while a 90x400 image stays unscaled.
                            if (temp.height > 100 && temp.width > 100) {
                                temp = Bitmap.createScaledBitmap(temp, 100, 100, true)
                            }
                            if (temp != null) {
                                val b: Bitmap = FileUtils.getInstence().bitTopWrite(temp)
                                msg.thumbData = FileUtils.bitmapBytes(b, false)
                            }
                            sendMsg(msg, scene)
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            // A failed load still sends the message, only without thumbData.
                            sendMsg(msg, scene)
                        }
                    });
                // Here true only means the load was started. The message is sent later, from
                // onResourceReady or onLoadFailed.
                return true
            }
        } else {
            val b: Bitmap = FileUtils.getInstence().bitTopWrite(bitmap!!)
            msg.thumbData = FileUtils.bitmapBytes(b, false)
        }

        sendMsg(msg, scene)
        return true
    }

    private fun sendMsg(msg: WXMediaMessage, scene: Int) {
        val req = SendMessageToWX.Req()
        req.message = msg
        req.transaction = buildTransaction("webpage")
        req.scene = scene
        // If BaseApplication.api is null, the safe call skips sending and nothing reports it.
        BaseApplication.api?.sendReq(req)
    }


    /**
     * For example, type "webpage" at millis 12345 gives "webpage12345", and a null type gives just
     * "12345".
     */
    fun buildTransaction(type: String?): String {
        return if (type == null) System.currentTimeMillis()
            .toString() else (type + System.currentTimeMillis())
    }

    //单例DCL
    companion object {
        /**
         * Volatile makes a finished instance visible to other threads. The second null check
         * inside synchronized keeps two racing callers from each creating an instance.
         */
        @Volatile
        private var retrofitClient: ShareHelp? = null

        fun getInstance(): ShareHelp {
            return retrofitClient ?: synchronized(this) {
                retrofitClient ?: ShareHelp().also { retrofitClient = it }
            }
        }
    }


    /**
     * This is an inner class, so its buttons call the enclosing ShareHelp's sendWx and use that
     * instance's cached bitmap.
     */
    internal inner class SexPopup : BottomPopupView {
        var savePhoto: Boolean = false
        var imgUrl: String = ""
        var mActivity: Context? = null
        var mShareShow: ShareShow? = null

        constructor(context: Context?, shareShow: ShareShow,
                    savePhoto: Boolean = false,
                    imgUrl: String = "") : super(context!!) {
            mShareShow = shareShow
            this.imgUrl = imgUrl
            this.savePhoto = savePhoto
        }

        override fun getImplLayoutId(): Int {
            return R.layout.dialog_share
        }

        // 执行初始化操作，比如：findView，设置点击，或者任何你弹窗内的业务逻辑
        override fun onCreate() {
            super.onCreate()
            // The wexin button sends with scene 0 and circleoffriends with scene 1. The sheet
            // closes whether or not sendWx actually sent anything.
            findViewById<View>(R.id.wexin).setOnClickListener {
                sendWx(context, 0, mShareShow!!)
                dialog.dismiss()
            }
            findViewById<View>(R.id.close).setOnClickListener {
                dialog.dismiss()
            }
            findViewById<View>(R.id.circleoffriends).setOnClickListener {
                sendWx(context, 1, mShareShow!!)
                dialog.dismiss()
            }
            // When savePhoto is true, the copy-link row is hidden and replaced by a download row
            // that saves imgUrl.
            if (savePhoto) {
                findViewById<View>(R.id.link).visibility = View.GONE;
                findViewById<View>(R.id.download).visibility = View.VISIBLE;
                findViewById<View>(R.id.download).setOnClickListener {
                    // The sheet stays open when the check blocks the save.
                    if (!CheckUtils.activityCheck()) {
                        SaveImgUtils.save(context,imgUrl)
                        dialog.dismiss()
                    }
                }
            } else {
                findViewById<View>(R.id.link).setOnClickListener {
                    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                    // 将文本内容放到系统剪贴板里。
                    cm.setPrimaryClip(ClipData.newPlainText("label", mShareShow?.link))
                    ZToast.showToast(context, context.getString(R.string.copy_sucess));
                    dialog.dismiss()
                }
            }

        }

        //设置最大高度为屏幕高度的85%
        override fun getMaxHeight(): Int {
            // For example, a screen 2000 px tall caps the sheet at 1700 px.
            return (XPopupUtils.getScreenHeight(context) * .85f).toInt()
        }

    }
}
