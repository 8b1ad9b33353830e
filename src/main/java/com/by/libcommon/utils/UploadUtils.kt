/*
 * Uploads recordings, raw audio bytes, avatar images and feedback files to Qiniu cloud storage,
 * each under its own key prefix. All four methods share one UploadManager, which is built lazily
 * by whichever method runs first with zone0 and resumable upload version 2. Later calls reuse it,
 * so only the first call decides whether HTTPS is used. Keys combine a prefix, the CommonUtils
 * date string and a name made of milliseconds plus a UUID, except feedback, which uses the
 * caller's file name. Results come back through callbacks, an EventBus post or a failure toast.
 */
package com.by.libcommon.utils

import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.base.AppGlobalss
import com.by.libcommon.bean.EventData
import com.qiniu.android.common.FixedZone
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.Configuration
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

object UploadUtils {
    private  var uploadManager: UploadManager? = null

    fun upLoad(
        id: Int,
        duration: Long,
        filePath: String?,
        token: String?,
        sucessListener: ((id: Int, duration: Long, jsonObject: JSONObject?) -> Unit)
    ) {
        // Current milliseconds plus a random UUID form the object name, so two uploads started in
        // the same millisecond still get different keys.
        val name: String = "" + System.currentTimeMillis() + UUID.randomUUID()
        val key = "android-my-voice/" + CommonUtils.getInstance().getDateString() + "/" + name + ".mp3"
        //去设置不同的空间
        if (uploadManager == null) {
            val configuration: Configuration = Configuration.Builder()
                .zone(FixedZone.zone0)
                .useHttps(true)
                .resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2)
                .build() //切片上传
            uploadManager = UploadManager(configuration)
        }

        uploadManager?.put(
            filePath, key, token,
            object : UpCompletionHandler {
                // On success the caller's listener receives the same id and duration it passed in,
                // plus the server's JSON reply; on failure only a toast is shown and the listener
                // is not called.
                override fun complete(key: String?, info: ResponseInfo, response: JSONObject?) {
                    //上传的结果
                    "$response"
                    if (info.isOK()) {
                        //上传成功
                        sucessListener(id, duration, response)
                    } else {
                        ZToast.showToast(AppGlobalss.getApplication(), "上传失败")
                    }
                }

            }, null
        )
    }


    fun upLoad2(
        id: Int,
        duration: Long,
        bytes: ByteArray?,
        token: String?,
        sucessListener: ((id: Int, duration: Long, jsonObject: JSONObject?) -> Unit)
    ) {
        val name: String = "" + System.currentTimeMillis() + UUID.randomUUID()
        val key = "android-server-voice/" + CommonUtils.getInstance().getDateString() + "/" + name + ".mp3"
        //去设置不同的空间
        if (uploadManager == null) {
            val configuration: Configuration = Configuration.Builder()
                .useHttps(true)
                .zone(FixedZone.zone0)
                .resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2)
                .build() //切片上传
            uploadManager = UploadManager(configuration)
        }

        // Sends the byte array itself instead of reading a file path; otherwise it behaves like
        // upLoad, except that the failure info is also logged.
        uploadManager?.put(
            bytes, key, token,
            object : UpCompletionHandler {
                override fun complete(key: String?, info: ResponseInfo, response: JSONObject?) {
                    //上传的结果
                    "$response"
                    if (info.isOK()) {
                        //上传成功
                        sucessListener(id, duration, response)
                    } else {
                        LogUtils.e("上传失败的原因:" + info)
                        ZToast.showToast(AppGlobalss.getApplication(), "上传音频失败")
                    }
                }

            }, null
        )
    }


    fun upLoadOther(filePath: String?, token: String?) {
        //其他上传
        LogUtils.e("开始上传七牛云")
        val id: String = "" + System.currentTimeMillis() + UUID.randomUUID()
        val path: String = "android-avatar/" + CommonUtils.getInstance().getDateString() + "/" + id + ".png"
        LogUtils.e("路径是:" + path)
        if (uploadManager == null) {
            val configuration: Configuration = Configuration.Builder()
                .zone(FixedZone.zone0)
                .resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2)
                .build() //切片上传
            uploadManager = UploadManager(configuration)
        }

        uploadManager?.put(
            filePath, path, token,
            object : UpCompletionHandler {
                override fun complete(key: String?, info: ResponseInfo, response: JSONObject?) {
                    //图片上传的结果
                    if (info.isOK()) {//上传成功
                        val eventData = EventData()
                        eventData.setType("typeQiNiuAvtar")
                        eventData.setPath(key)
                        EventBus.getDefault().post(eventData)
                    } else {
                        LogUtils.e("上传失败原因：" + info)
                        ZToast.showToast(AppGlobalss.getApplication(), "上传失败")
                    }
                }

            }, null
        )
    }

    fun upLoadFeedBack(
        filePath: String?,
        fileName: String?,
        token: String?,
        sucessListener: (String) -> Unit,
        fildListener: () -> Unit
    ) {
        //意见反馈的七牛上传
        LogUtils.e("开始上传七牛云")
        // No timestamp or UUID is added here, so key uniqueness depends on the fileName the caller
        // passes.
        val path: String = "android-feedback/" + fileName
        LogUtils.e("路径是:" + path)
        if (uploadManager == null) {
            val configuration: Configuration = Configuration.Builder()
                .zone(FixedZone.zone0)
                .resumeUploadVersion(Configuration.RESUME_UPLOAD_VERSION_V2)
                .build() //切片上传
            uploadManager = UploadManager(configuration)
        }

        uploadManager?.put(
            filePath, path, token,
            object : UpCompletionHandler {
                override fun complete(key: String?, info: ResponseInfo, response: JSONObject?) {
                    //上传的结果
                    if (info.isOK()) {//上传成功
                        sucessListener(key!!)

                    } else {
                        LogUtils.e("上传失败原因：" + info)
                        fildListener()
                        ZToast.showToast(AppGlobalss.getApplication(), "上传失败")
                    }
                }

            }, null
        )
    }
}
