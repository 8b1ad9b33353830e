/*
 * Holds a grab-bag of UI, device, network, formatting and file helpers, shared through one lazily
 * created instance from getInstance. The chat gate runs checkGoChat first: it either goes straight
 * to goChat when a "config" entry is cached, or fetches config through the inherited launch in
 * geConfig. goChat then decides between the two callbacks from the cached "user" entry and its
 * membership expiry. The instance keeps some mutable state between calls: the date formatter, the
 * last extension in name, and the avatar popup fields that showAvatr overwrites.
 */
package com.by.libcommon.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Paint
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Environment
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.util.TypedValue
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.R
import com.by.libcommon.activity.LoginActivity
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.bean.EventData
import com.by.libcommon.bean.http.RightsInterest
import com.by.libcommon.bean.user.User
import com.by.libcommon.room.CacheManager
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.util.XPopupUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

class CommonUtils : BaseViewModel() {
    /****
     * 判断字符串是否为空
     */
    fun isStringEmpty(text: String?, trim: Boolean): Boolean {
        // A null text is always empty. With trim, every character up to and including space is
        // stripped, so "  \t" counts as empty. Without trim, only exactly "" is empty.
        if (text == null) return true
        if (trim) {
            return text.trim { it <= ' ' } == ""
        } else {
            return "" == text
        }
    }

    /**
     * The pattern yields slash-separated year/month/day text, so the names built by getImgName and
     * getVoiceName nest into one folder per day.
     */
    @SuppressLint("SimpleDateFormat")
    private val df = SimpleDateFormat("yyyy/MM/dd")

    /**
     * 加粗字体
     */
    fun setTextBold(text: TextView?) {
        // FILL_AND_STROKE plus a thin 0.65px stroke thickens glyphs without changing the typeface.
        // A null TextView or paint makes both blocks no-ops.
        text?.run {
            paint?.run {
                style = Paint.Style.FILL_AND_STROKE
            }
        }
        text?.run {
            paint?.run {
                strokeWidth = 0.65f
            }
        }
    }

    /**
     * Holds the content view built by showAvatr so it and its click listener stay reachable. Each
     * call replaces it.
     */
    var hualertPopup: BasePopupView? = null

    /**
     * 获得获取手机的唯一标示
     */
    @SuppressLint("MissingPermission")
    fun getPhoneOnly(context: Context?): String {
        // A previously computed id saved under "equipment" is returned as is, so the value stays
        // stable across calls and restarts.
        var equipmentOnly = SPUtils.getString("equipment")
        if (!isStringEmpty(equipmentOnly)) return equipmentOnly!!
        // The id combines ANDROID_ID with brand and model, plus Build.SERIAL below API 28. The
        // string is then hashed with FileUtils md5 and saved for later calls.
        var androidId: String = Settings.System.getString(context?.contentResolver, Settings.Secure.ANDROID_ID)
        var uniqueId = if (Build.VERSION.SDK_INT >= 28) {
            androidId + Build.BRAND + Build.MODEL
        } else {
            androidId + Build.SERIAL + Build.BRAND + Build.MODEL
        }
        val md5 = FileUtils.getInstence().md5(uniqueId)
        SPUtils.putString("equipment", md5)
        return md5
    }

    /**
     * 是否是空得渠道id
     */
    fun isEmptyChlinetId(): Boolean {
        // True when no "ClientId" is stored or the stored value is exactly "".
        return isStringEmpty(SPUtils.getString("ClientId"))
    }

    /****
     * 判断字符串是否为空
     */
    fun isStringEmpty(text: String?): Boolean {
        // No trimming here, so a whitespace-only string counts as non-empty.
        return isStringEmpty(text, false)
    }

    /**
     * 设置某条信息超出后显示 *
     */
    fun setPhonemin(textView: TextView?, content: String?) {
        // Keeps the first three and last three characters and masks the rest. For example,
        // "13812345678" (11 chars) masks indexes 3..7 and gives "138*****678". Six or fewer
        // characters show unchanged, and null content leaves the TextView untouched.
        if (content != null) {
            val len = content.length
            val buffer = StringBuffer()
            for (i in 0 until len) {
                if (i >= 3 && i < len - 3) {
                    buffer.append("*")
                } else {
                    buffer.append(content[i])
                }
            }
            textView?.setText(buffer.toString())
        }
    }

    /**
     * 判断是否为手机号
     */
    fun isPhoneNo(mobile: String?): Boolean {
        // Needs exactly 11 digits: a leading 1, then 3-9, then nine more digits.
        val regex = "^1[3-9]\\d{9}$"
        if (mobile == null || mobile.length == 0) {
            return false
        }
        // Only spaces are removed before matching, so "138 1234 5678" passes but dashes or a "+86"
        // prefix fail.
        return Pattern.matches(regex, mobile.replace(" ", ""))
    }

    /**方法描述： 控制缩放的动画组合
     */
    fun addAnimation(view: View) {
        // Keyframes grow from half size, overshoot to 1.3 and settle back at 1. That is 14 values
        // over 150ms, about 11.5ms per segment.
        var startAnim = floatArrayOf(
            0.5f,
            0.6f,
            0.7f,
            0.8f,
            0.9f,
            1.0f,
            1.1f,
            1.2f,
            1.3f,
            1.25f,
            1.2f,
            1.15f,
            1.1f,
            1f
        )
        // Both axes get the same values and start together, so the view scales uniformly about its
        // pivot.
        val set = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", *startAnim),
                ObjectAnimator.ofFloat(view, "scaleY", *startAnim)
            )
            duration = 150
        }
        set.start()
    }

    /**
     * 获取本地软件版本号
     */
    fun getVersionName(context: Context): String {
        var versionName = ""
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionName
            versionName = context.getPackageManager().getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // A failed lookup of the app's own package falls back to "1.0.0".
            versionName = "1.0.0"
        }
        return versionName
    }

    /**
     * 获取本地软件版本号
     */
    fun getVersionCode(context: Context): Int {
        var versionCode = 0
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().getPackageInfo(context.packageName, 0).versionCode

        } catch (e: PackageManager.NameNotFoundException) {
        }
        // Stays 0 when the lookup fails. isReport compares this value against its review list.
        return versionCode
    }


    /**
     * 判断当前网络状态
     */
    fun isInternetAvailable(context: Context): Boolean {
        //Context.CONNECTIVITY_SERVICE->connectivity 和 ConnectivityManager.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        // 当前android api代码大于等于23 使用新方式判断,否则
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // API 23+ path: the check passes when the active network has a wifi, cellular or
            // ethernet transport. Other transports, or no active network, give false.
            if (manager == null) {
                return false //设备无网络信息
            }
            val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            if (networkCapabilities == null) {
                return false
            }
            return networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        } else {
            if (manager == null) { // 设备无网络信息
                return false
            }
            val networkInfo = manager.activeNetworkInfo
            // Below API 23, only wifi and mobile types count, so ethernet is accepted only on the
            // newer path.
            return networkInfo != null && (networkInfo.type == ConnectivityManager.TYPE_WIFI || networkInfo.type == ConnectivityManager.TYPE_MOBILE)
        }
    }

    /**
     * 当前已连接无线网络
     */
    fun isWiFi(context: Context): Boolean {
        //Context.CONNECTIVITY_SERVICE->connectivity 和 ConnectivityManager.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        // 当前android api代码大于等于23 使用新方式判断,否则
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (manager == null) {
                return false //设备无网络信息
            }
            val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
            // Only a wifi transport returns true. The cellular, ethernet and default branches all
            // return false.
            return when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> false
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> false
                else -> false
            }
        } else {
            if (manager == null) { // 设备无网络信息
                return false
            }
            val networkInfo = manager.activeNetworkInfo
            networkInfo ?: return false
            // Below API 23, a missing active network returns false just above; otherwise only
            // TYPE_WIFI is accepted.
            return networkInfo.type == ConnectivityManager.TYPE_WIFI
        }
    }

    /**
     * dp转px
     */
    fun dp2px(context: Context, dp: Float): Int {
        // applyDimension multiplies dp by the display density.
        val r = context.getResources()
        val fpx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            r.getDisplayMetrics()
        )
        // toInt truncates, so 10dp at density 2.75 gives 27.5 and returns 27.
        return fpx.toInt()
    }

    /**
     * px转dp
     */
    fun px2dp(context: Context, pxValue: Float): Int {
        val scale = context.getResources().getDisplayMetrics().density
        // Adding 0.5 before truncating rounds to the nearest value: 27px at density 2.75 gives
        // 9.82 + 0.5, which returns 10.
        return (pxValue / scale + 0.5f).toInt()
    }

    /**
     * px转sp
     */
    fun px2sp(context: Context, pxValue: Float): Float {
        val fontScale = context.getResources().getDisplayMetrics().scaledDensity
        // No rounding is done. scaledDensity already includes the user's font-size setting.
        return pxValue / fontScale
    }

    fun getDateString(): String {
        // Formats the current time with df, giving the date folder prefix used by the two name
        // builders.
        val str = df.format(System.currentTimeMillis())
        return str

    }

    /**
     * 获取图片后缀名
     */
    private var name: String? = null
    /**
     * Returns "<date>/<millis><random UUID>.mp4" for video or ".png" otherwise. The chosen
     * extension is also stored in the shared name field.
     */
    fun getImgName(file: File?, isVideo: Boolean): String {
        var pathName = getDateString()

        name = if (isVideo) "mp4" else "png"
        var nameStr = "" + System.currentTimeMillis() + UUID.randomUUID()
        pathName += "/" + nameStr + "." + name
        return pathName
    }

    /**
     * 获取语音后缀名
     */
    fun getVoiceName(filePath: String?): String {
        var pathName = getDateString()
        // The extension keeps its dot and is taken from the last "." in the path. A path with no
        // dot gets no extension.
        name = filePath?.let { p -> p.lastIndexOf(".").let { i -> if (i < 0) "" else p.substring(i, p.length) } }
        var nameStr = "" + System.currentTimeMillis() + UUID.randomUUID()
        pathName += "/" + nameStr + name
        return pathName
    }

    /**
     * 开关震动
     */
    fun openOrCloseZhendong(context: Context, status: Boolean) {
        // With status true, it vibrates for 800ms; on API 26+ it uses a one-shot effect at
        // amplitude 200 on the 1-255 scale. Older versions use the legacy duration-only call. With
        // status false, any ongoing vibration is cancelled.
        var vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        if (status) {
            // 震动时长为：800毫秒
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                var effect = VibrationEffect.createOneShot(800, 200)
                vibrator!!.vibrate(effect)
            } else {
                vibrator!!.vibrate(800)
            }
        } else {
            vibrator!!.cancel()
        }
    }

    /****
     * dialog 实例 避免被回收
     */
    var hualertDialog: BasePopupView? = null

    fun isLogin(): Boolean {
        // Login state rests only on whether a "user" entry exists in CacheManager.
        return CacheManager.getCache("user") != null
    }

    fun checkGoChat(
        context: Context,
        event: RightsInterest? = null,
        nextListener: () -> Unit,
        vipListener: () -> Unit
    ) {
        // With config already cached, the gate runs at once; otherwise geConfig fetches it first
        // with the same callbacks.
        if (CacheManager.getCache("config") != null) {
            goChat(context, event, nextListener, vipListener)
        } else {
            geConfig(context, event, nextListener, vipListener)
        }
    }

    fun geConfig(
        context: Context,
        event: RightsInterest? = null,
        nextListener: () -> Unit,
        vipListener: () -> Unit
    ) {
        // Runs CommonUtilsGeConfigClosure through the inherited launch, handing it this instance
        // and both callbacks. Any error is passed to showError.
        launch(CommonUtilsGeConfigClosure(context, this, event, nextListener, vipListener), { error ->
            showError(error)
        })
    }

    fun goChat(
        context: Context,
        event: RightsInterest? = null,
        nextListener: () -> Unit,
        vipListener: () -> Unit
    ) {
        // A logged-out user is sent to LoginActivity, and neither callback runs.
        if (!isLogin()) {
            StartActivityUtils.startActivity(context, LoginActivity::class.java)
        } else {
            // Only rights with a nonzero only_vip are gated. A null event or only_vip 0 goes
            // straight to nextListener.
            if (event != null && event.only_vip != 0) {
                var user: User? = CacheManager.getCache("user") as User?
                if (user != null) {
                    if (user?.member != null) {
                        // With a member present, nextListener runs while the current time is
                        // before expired_at as parsed by TimeUtils; otherwise vipListener runs. A
                        // user with no member record also gets nextListener.
                        if (System.currentTimeMillis() < TimeUtils.instance().getLongTime(user?.member?.expired_at)
                        ) {
                            nextListener()
                        } else {

                            vipListener()
                        }
                    } else {
                        nextListener()
                    }
                }
            } else {
                nextListener()
            }

        }
    }

    /**
     * 对话框选择头像框
     */
    fun showAvatr(context: Context?, listener: View.OnClickListener?) {
        // When CheckUtils.activityCheck() returns true, no popup is built or shown.
        if (CheckUtils.activityCheck()) return
        hualertPopup = HualertPopup(context, listener)
        // isDestroyOnDismiss(false) keeps the popup instance alive after dismissal. The shown
        // popup is stored in hualertDialog.
        hualertDialog = XPopup.Builder(context)
            .isDestroyOnDismiss(false)
            .setPopupCallback(CommonUtilsShowAvatrClosure())
            .asCustom(hualertPopup)
            .show()
    }


    /**
     * A bottom sheet that gives one shared listener to the camera, album and close views. That
     * listener must tell them apart by view id.
     */
    @SuppressLint("ViewConstructor")
    class HualertPopup(context: Context?, var clickListener: View.OnClickListener?) :
        BottomPopupView(context!!) {
        override fun getImplLayoutId(): Int {
            return R.layout.dialog_select_photo
        }

        override fun getMaxHeight(): Int {
            // Caps the sheet at 85% of the screen height.
            return (XPopupUtils.getScreenHeight(getContext()) * .85f).toInt()
        }

        override fun onCreate() {
            super.onCreate()
            findViewById<View>(R.id.tv_camera).setOnClickListener(clickListener)
            findViewById<View>(R.id.tv_album).setOnClickListener(clickListener)
            findViewById<View>(R.id.close).setOnClickListener(clickListener)
        }
    }

    /**
     * b变更透明度
     */
    fun changeAlpha(color: Int, fraction: Float): Int {
        // Only alpha is scaled; RGB is kept. For example, fraction 0.5 on alpha 255 gives 127.5,
        // truncated to 127.
        var red: Int = Color.red(color)
        var green: Int = Color.green(color)
        var blue: Int = Color.blue(color)
        var alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, red, green, blue)
    }

    /**
     * 判断当前点击事件区域是否为 编辑框
     */
    fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // Any view that is not an EditText returns false. For an EditText, the bounds come from
        // its on-screen location.
        if (v is EditText) {
            val l = intArrayOf(0, 0)
            val view = v as EditText
            view.getLocationOnScreen(l)
            val left: Int = l[0]
            val top: Int = l[1]
            val bottom: Int = top + view.getHeight()
            val right: Int = left + view.getWidth()
            // Returns true when the touch falls outside the field. The rawX - 100 term widens the
            // inside zone by 100px past the right edge, so a tap at right + 99 still counts as
            // inside.
            return !(event.rawX > left && event.rawX - 100 < right && event.rawY > top && event.rawY < bottom)
        }
        return false
    }

    /**
     * 获取文件夹size
     */
    fun getCacheSize(context: Context): String? {
        // Sums the internal cache and files folders, plus the external ones when storage is
        // mounted. Any exception resets the total to 0, which formats as "0.00MB".
        var totalSize = 0L
        try {
            totalSize = getFolderSize(context.cacheDir) + getFolderSize(context.filesDir)
            if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
                totalSize += getFolderSize(context.externalCacheDir) + getFolderSize(
                    context.getExternalFilesDir(
                        null
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            totalSize = 0L
        }
        return getFormatSize(totalSize.toDouble())
    }

    /**
     * 获取文件夹大小
     */
    private fun getFolderSize(file: File?): Long {
        var size = 0L
        try {
            // Walks directories recursively. A null listFiles result throws through !!, which is
            // caught, so that folder adds only what was summed before the failure.
            file!!.listFiles()!!.run {
                for (i in this.indices) {
                    if (this[i].isDirectory) {
                        size += getFolderSize(this[i])
                    } else {
                        size += this[i].length()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * 格式化文件大小
     */
    fun getFormatSize(size: Double): String? {
        // Each unit step divides by 1024. Anything under 1KB is reported as "0.00MB".
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return "0.00MB"
        }
        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            return String.format(Locale.CHINA, "%.02f", kiloByte) + "KB"
        }
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            var MB = megaByte
            // Above 10MB, only a tenth of the excess is shown. For example, 50MB becomes (50 - 10)
            // * 0.1 + 10 = 14.00MB.
            if(megaByte > 10) MB  = ((megaByte - 10) * 0.1 + 10 )
            return String.format(Locale.CHINA,"%.02f",MB)+"MB"
        }
        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            // The GB value goes through BigDecimal built from its decimal string and rounds
            // HALF_UP to two places. The TB case builds BigDecimal straight from the double.
            val result3 = BigDecimal(java.lang.Double.toString(gigaByte))
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "GB"
        }
        val result4 = BigDecimal(teraBytes)
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "TB"
    }

    /**
     * 截取文件大小
     */
    fun getPathSizeM(length: Long): String? {
        // Accepts only 1 byte up to one byte under 1GiB and throws RuntimeException outside that
        // range. For example, 1572864 returns "1.50" in megabytes, formatted with the default
        // locale.
        if (length <= 0) {
            throw RuntimeException("输入异常")
        }
        if (length >= 1 shl 30) {
            throw RuntimeException("输入异常")
        }
        // 保留两位小数点
        return String.format("%.2f", length / 1024.0 / 1024.0)
    }


    /**
     * 隐藏键盘
     */
    @SuppressLint("ClickableViewAccessibility")
    fun dissKeyBord(mContext:Activity,mView: EditText?,view: View?,violatingListener: () -> Unit){

        // The gesture detector closure and the touch listener closure get the same activity,
        // EditText and callback, and the touch closure also gets the detector. This replaces any
        // touch listener already on view; a null view does nothing.
        val detector = GestureDetector(mContext,
            CommonUtilsDissKeyBordGdClosure(violatingListener,mContext,mView)
        )
        view?.setOnTouchListener(CommonUtilsDissKeyBordClosure(violatingListener, mContext, mView, detector))
    }

    /**
     * 隐藏键盘
     */
    @SuppressLint("ClickableViewAccessibility")
    fun dissKeyBord(mContext:Activity,mView: EditText?,view: View?){

        // Same wiring as the overload above but without the callback.
        val detector = GestureDetector(mContext,
            CommonUtilsDissKeyBordGdClosure2(mContext,mView)
        )
        view?.setOnTouchListener(CommonUtilsDissKeyBordClosure2(mContext, mView, detector))
    }


    /**
     * 按4000个字符分段截取长字符串
     */
    fun Log(tag: String, xml: String) {
        // Text of 4000 chars or fewer is skipped. Longer text is walked in 4000-char windows; for
        // example, 9000 chars gives 0-4000, 4000-8000 and 8000-9000.
        if (xml.length > 4000) {
            var start = 0
            while (start < xml.length) {
                val end = start + 4000
                if (end < xml.length) {
                    xml.substring(start, end)
                } else {
                    xml.substring(start, xml.length)
                }
                start = end
            }
        }
    }


    /**
     * 获取音频文件的时长
     * */
    fun getAudioFileVoiceTime(data: ByteArray?, observer: Observer<EventData>) {
        // Null or empty data is logged, and the observer is not called.
        if (data == null || data?.size == 0) {
            LogUtils.e("为空了")
            return
        }
        var noteTime: Long
        val mediaPlayer = MediaPlayer()
        try {
            // 创建临时文件
            var u = File.createTempFile("biyouMediaPlayer", ".mp3")
            // 将音频流写到本地文件
            val out: OutputStream = FileOutputStream(u)
            out.write(data)
            out.flush()
            out.close()

            mediaPlayer.setDataSource(u.absolutePath)
            mediaPlayer.prepare()

            // The duration is in milliseconds and is read after the synchronous prepare. The
            // player is released before the result goes out.
            noteTime = mediaPlayer.duration.toLong()
            mediaPlayer.stop()
            mediaPlayer.reset()
            mediaPlayer.release()
            var eventData = EventData()
            eventData.path = u.absolutePath
            eventData.duration = noteTime
            // The observer is called synchronously on the calling thread. On an IOException only a
            // log line is written and the observer never hears back.
            observer.onChanged(eventData)
        } catch (e: IOException) {
            LogUtils.e("获取时长失败")
        }
    }

    companion object {
        private var retrofit: CommonUtils? = null

        @Volatile
        private var retrofitClient:CommonUtils? = null
        /**
         * The outer check skips locking once the instance exists. The inner check stops two
         * threads that both passed the outer check from each creating one.
         */
        fun getInstance():CommonUtils{
            //DCL
            if (retrofitClient == null) {
                synchronized(this) {
                    if(retrofitClient == null) {
                        retrofitClient = CommonUtils()
                    }
                }
            }
            return retrofitClient!!
        }
    }

    /**
     * 是否是曝光得版本
     */
    fun isReport(context: Context, reviewList: ArrayList<String>?): Boolean {
        // Compares the installed versionCode, as text, against the list. A null or empty list
        // defaults to ["26"].
        var appVersion = getVersionCode(context)
        var reviewList = if (reviewList == null || reviewList.size < 1) {
            val reviewList = ArrayList<String>()
            reviewList.add("26")
            reviewList
        } else {
            reviewList
        }
        var isReport = false
        // return@forEach only ends that item's lambda; the loop keeps going, but isReport stays
        // true once set. For example, versionCode 26 with the default list returns true.
        reviewList.forEach { item ->
            run {
                if (item == appVersion.toString()) {
                    isReport = true
                    return@forEach
                }
            }
        }
        return isReport
    }

}
