/*
 * Backs the settings screen: it fills the cache-size and version labels, clears the app's storage
 * directories, checks the server for a newer version, and shows a dialog for choosing the
 * environment. setUI stores the activity and binding that every later method reads through mCount
 * and mDataBinding, so it must run before the others. The version check returns early when a
 * cached config marks review state, and otherwise runs asynchronously through Retrofit. Picking an
 * environment posts an EventBus event and does nothing else.
 */
package com.telvivo.other.modle

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Environment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import com.telvivo.other.adapter.EnvironmentAdapter
import com.telvivo.other.databinding.ActSettingBinding
import com.telvivo.other.databinding.AdapterEnvironmentBinding
import com.by.libcommon.R
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.bean.EventData
import com.by.libcommon.bean.http.AppBean
import com.by.libcommon.bean.http.AppConfig
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.CheckUtils
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.StatusBar
import com.by.libcommon.utils.VersionUtils
import com.by.libcommon.utils.ZToast
import com.google.gson.JsonObject

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.io.File

class SettingModel : BaseViewModel() {
    /**
     * Filled only by check() when the version lookup returns non-empty text, and not cleared when
     * a later lookup returns none.
     */
    var appBean: AppBean?=null

    /**
     * Holds the activity passed to setUI, and check() and setChangeEnvironment() both dereference
     * it with a non-null assertion.
     */
    var mCount: Context?=null
    var mDataBinding: ActSettingBinding?=null

    @SuppressLint("SetTextI18n")
    fun setUI(
        settingActivity: Activity,
        mDataBinding: ActSettingBinding? ) {
        mCount=settingActivity
        this.mDataBinding=mDataBinding
        mDataBinding?.tvCacheSize?.text=CommonUtils.getInstance().getCacheSize(settingActivity)
        (mDataBinding?.version)?.text="v${CommonUtils.getInstance().getVersionName(settingActivity)}"
        // Starts the version lookup only after mCount is set, because check() needs the context.
        check()
    }


    /**
     * 清理缓存
     * @param context Context
     */
    fun clearCache(context: Context) {
        // Deletion runs synchronously between showLoading and dismissLoading, so the loading state
        // covers the whole wipe.
        showLoading()
        //清理应用缓存
        delDir(context.cacheDir)

        // This empties the internal files directory as well as the cache directory, so the wipe
        // covers more than cache.
        delDir(context.filesDir)
        //是否有挂载的外部储存

        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            // External directories are touched only when storage is mounted, and each is skipped
            // when its getter returns null.
            context.externalCacheDir?.let { delDir(it) }

            context.getExternalFilesDir(null)?.let { delDir(it) }

        }
        // Writes a fixed label instead of measuring the cache size again after deletion.
        mDataBinding?.tvCacheSize?.text = "0.00M"
        ZToast.showToast(context,"缓存已清理")
        dismissLoading()
    }
    //删除缓存文件夹以及子类
    private fun delDir(file: File) {
        // The walk is depth-first, so children are deleted before their parent, because
        // File.delete fails on a non-empty directory.
        if (file.isDirectory) {
            val list = file.list()
            // list() returns null on an I/O error, and in that case deleting the directory is
            // still attempted.
            if (list!=null && list.isNotEmpty()) {
                for (name in list) {
                    val child = File(file, name)
                    delDir(child)
                }
            }
        }
        // The boolean result of delete is ignored, so files that could not be removed are skipped
        // silently.
        file.delete()
    }


    fun check(){
        launch(
            {
                //判断是否是审核状态
                var isReport=false
                val cache = CacheManager.getCache("config")
                if(cache!=null){
                    // The cached object is cast to AppConfig, and an exception there, like any
                    // thrown in this block, goes to the showError lambda.
                    isReport=CommonUtils.getInstance().isReport(mCount!!,(cache as AppConfig).in_review_flogs)
                }
                if(isReport)return@launch
                // The callbacks run later, after launch's block has already returned.
                httpUtil().versionInfo().enqueue(object : Callback<JsonObject> {
                    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                        setNet(false)
                        dismissLoading()
                        try {
                            // Only HTTP 200 counts as success, and every other code is passed with
                            // its error-body text to toEEor.
                            if (200 == response.code()) {
                                val body: JsonObject? = response.body()
                                // The response body, turned into JSON text, is compared against
                                // the installed version name, and empty or null text means no
                                // update.
                                val show: CharSequence? = VersionUtils.showVieron(
                                    mCount,
                                    body.toString(),
                                    CommonUtils.getInstance().getVersionName(mCount!!),
                                    {},
                                    false,
                                    false
                                )
                                (mDataBinding?.tvNew)?.visibility = if (show.isNullOrEmpty()) View.GONE else View.VISIBLE
                                // If show is "2.1.0", tvNew becomes visible and appBean.ver_no
                                // becomes "2.1.0", while empty text hides tvNew and leaves appBean
                                // as it was.
                                if (!show.isNullOrEmpty()) appBean = AppBean().apply { ver_no = show.toString() }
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
            },{
                showError(it)
            }
        )
    }


    /**
     * 切换环境
     */
    fun setChangeEnvironment() {
        if (CheckUtils.activityCheck()) {
            return
        }

        val dialog: AlertDialog = AlertDialog.Builder(mCount!!, R.style.Dialog).create()
        val inflate: View = LayoutInflater.from(mCount!!).inflate(com.telvivo.other.R.layout.dialog_environment, null)
        val recyclerView: RecyclerView = inflate.findViewById(R.id.recycler_view)
        // Choosing an entry closes the dialog and posts an EventData whose only field set here is
        // type "changeenvironment".
        val butAdapter: BaseAdapter<String, AdapterEnvironmentBinding> = EnvironmentAdapter(mCount!!) {
            dialog.dismiss()
            val eventData = EventData()
            eventData.type="changeenvironment"
            EventBus.getDefault().post(eventData)
        }
        recyclerView.adapter = butAdapter
        // The list order decides the position of each of the three labels in the dialog.
        val listOf: ArrayList<String> = arrayListOf()
        listOf.add(
            "测试环境")
        listOf.add("预发布环境")
        listOf.add("正式环境")

        butAdapter.setList(listOf)

        dialog.setView(inflate)
        // The window is adjusted only after show(), because AlertDialog sets up its window when it
        // is shown.
        dialog.show()
        dialog.window!!.apply {
            this.decorView.setPadding(mCount!!.resources.getDimension(R.dimen.dp_16).toInt(), 0, mCount!!.resources.getDimension(
                R.dimen.dp_16).toInt(), 0)
            // Uses the full screen width, and the dp_16 padding on both sides of decorView makes
            // the visible margins.
            setLayout(StatusBar.getScreenWidth(mCount), ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
            setWindowAnimations(R.style.mystyle) //添加动画
        }

    }
}
