/*
 * Provides a shared ViewModel base that runs coroutine work, publishes a loading-indicator value,
 * and turns failures into toast messages. Requests get their ApiService from HttpUtil. A thrown
 * exception goes straight to showError. A non-200 status with an error body goes to toEEor, which
 * builds an ApiException from the body and then calls showError. goWebAnswers joins these paths:
 * it fetches the user, opens the web answers screen, refreshes the cached user, and reports any
 * failure through the same handlers.
 */
package com.by.libcommon.base

import android.accounts.NetworkErrorException
import android.app.Activity
import android.content.Intent
import android.util.MalformedJsonException

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.AtyContainer
import com.by.libcommon.R
import com.by.libcommon.activity.LoginActivity
import com.by.libcommon.activity.WebAnswersActivity
import com.by.libcommon.bean.EventData
import com.by.libcommon.bean.http.ApiException
import com.by.libcommon.bean.http.HomeDataBean
import com.by.libcommon.bean.user.User
import com.by.libcommon.http.ApiService
import com.by.libcommon.http.HttpUtil
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.DilogHintUtils
import com.by.libcommon.utils.LoginOut
import com.by.libcommon.utils.StartActivityUtils
import com.by.libcommon.utils.ZToast
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException

import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import javax.net.ssl.SSLHandshakeException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.json.JSONException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

open class BaseViewModel : ViewModel() {

    companion object {
        /**
         * Volatile makes the finished instance visible to every thread. The second null check
         * inside synchronized stops two racing callers from each creating an instance.
         */
        @Volatile
        private var retrofitClient: BaseViewModel? = null

        fun getInstance() : BaseViewModel{
            if (retrofitClient == null) {
                synchronized(this) {
                    if (retrofitClient == null) {
                        retrofitClient = BaseViewModel()
                    }
                }
            }
            return retrofitClient!!
        }

        /**
         * The factory always hands back the given instance, so ViewModelProvider stores that
         * object instead of constructing a new one.
         */
        @JvmStatic
        fun <T : BaseViewModel> createViewModelFactory(viewModel: T): ViewModelProvider.Factory =
            ViewModelFactory(viewModel)
    }

    /**
     * Callers set this through setNet. It is reset to false whenever launch's handler or showError
     * runs.
     */
    private var isNet = false

     /**
      * Because onComplete sits in finally, it runs on success, on failure and on cancellation, and
      * it runs before onError receives the throwable. Cancellation reaches only onComplete,
      * because a CoroutineExceptionHandler ignores CancellationException.
      */
     fun launch(
        block: suspend CoroutineScope.() -> Unit,
        onError: (Throwable) -> Unit = {},
        onComplete: () -> Unit = {}
    ) {
        // The handler applies only to this root coroutine. Since viewModelScope uses a
        // SupervisorJob, a failure here does not cancel the scope's other coroutines.
        viewModelScope.launch(CoroutineExceptionHandler { context, throwable ->
            isNet = false
            onError(throwable)
        }) {
            try {
                block()
            } finally {
                onComplete()
            }
        }
    }

    //用于初始化Retrofit
    fun httpUtil(): ApiService {
        return HttpUtil.getInstance().getService()
    }

    /**
     * Works like httpUtil but passes a caller-chosen base URL through to getService2.
     */
    fun httpUtil2(BaseUrl: String):  ApiService {
        return HttpUtil.getInstance().getService2(BaseUrl)
    }

    /**
     * The value is a duration in milliseconds for showing the indicator, and dismissLoading posts
     * 0 to hide it. It is written with setValue, so callers must be on the main thread.
     */
    var isShowLoading: MutableLiveData<Long> = MutableLiveData()

    fun showLoading(l: Long = 12000) {
        isShowLoading.value = l
    }

    fun dismissLoading() {
        isShowLoading.value = 0
    }

    fun isNet(): Boolean {
        return isNet
    }

    fun setNet(isNet: Boolean) {
        this.isNet = isNet
    }

    /**
     * The first matching branch wins, so order matters. SocketTimeoutException extends
     * InterruptedIOException, so it must be tested before the interrupt branch to get the time-out
     * text. A null or unlisted throwable reaches the final no-network branch. Loading is always
     * dismissed first.
     */
    fun showError(e: Throwable?) {
        LogUtils.e("发生异常 : $e")
        val app = AppGlobalss.application
        isNet = false
        dismissLoading()
        if (e is HttpException) {
            catchHttpException(e.code())
        } else if (e is SocketTimeoutException) {//服务器相应超时
            ZToast.showToast(app, app.getString(R.string.common_error_net_time_out))
        } else if (e is UnknownHostException || e is NetworkErrorException) {//网络请求失败
            ZToast.showToast(app, app.getString(R.string.common_error_net))
        } else if (e is MalformedJsonException || e is JsonSyntaxException) {//后台返回数据非json
            ZToast.showToast(app, app.getString(R.string.common_error_server_json))
        } else if (e is InterruptedIOException) {//服务器接口中断
            ZToast.showToast(app, app.getString(R.string.common_server_interrupt_error))
        } else if (e is ConnectException) {//无网络
            ZToast.showToast(app, app.getString(R.string.no_net))
        } else if (e is JSONException) {//json异常
            ZToast.showToast(app, app.getString(R.string.error_json_exception))
        } else if (e is ApiException) {
            ZToast.showToast(app,
                e.meg
            )
            LogUtils.e("返回错误代码：" + e.code)
        } else if (e is SocketTimeoutException) {//服务器相应超时
            ZToast.showToast(app, app.getString(R.string.common_error_net_time_out))
        } else if (e is SSLHandshakeException) {//证书验证失败
            ZToast.showToast(
                app,
                R.string.server_net
            )
        } else {//无网络
            ZToast.showToast(app, app.getString(R.string.no_net))
        }
    }

    /**
     * Status codes from 2xx return without a toast. For example, 404 maps to common_error_request
     * and 503 maps to common_error_server.
     */
    private fun catchHttpException(code: Int) {
        LogUtils.e("请求异常：$code")
        if (code in 200..299) {
            return
        }
        val tips = catchHttpExceptionCode(code)
        ZToast.showToast(AppGlobalss.application, AppGlobalss.application.getString(tips))
    }

    /**
     * Both ends of the 500..600 range are inclusive. Every other code, including 1xx and 3xx, gets
     * the generic request message.
     */
    private fun catchHttpExceptionCode(code: Int): Int {
        return if (code in 500..600) {//服务器异常
            R.string.common_error_server
        } else if (code in 400..499) {//客户端异常
            R.string.common_error_request
        } else {
            R.string.common_error_request
        }
    }


    //异常
    fun toEEor(code: Int, errors: String?) {
        dismissLoading()
        if (302 == code) {//账号已在其他设备登录
            LoginOut.clear(false)
            val mActivity: Activity? = AtyContainer.getInstance().currentActivity()
            DilogHintUtils.showDilog(
                mActivity,
                "您的账号已在其他设备登录",
                "本设备账号已下线，如有需要请重新登录",
                "重新登录",
                "知道了",
                1
            ) { StartActivityUtils.startActivity(mActivity, LoginActivity::class.java) }
            val data = EventData()
            data.type = "outOtherApp"
            EventBus.getDefault().post(data)
        } else {
            val eEorJson: com.by.libcommon.bean.EEorJson =
                JSON.parseObject<com.by.libcommon.bean.EEorJson>(
                    errors,
                    com.by.libcommon.bean.EEorJson::class.java
                )
            val message: String = eEorJson.message
            // Each later non-empty list replaces the message, so precedence runs pay,
            // mobile_phone, code, message_code, content, then the top-level message. For example,
            // if both content and pay have entries, the pay entry is shown. Only the first element
            // of each list is used.
            var apiException = ApiException(code, message)//总的异常
            if (eEorJson.errors != null) {
                if (eEorJson.errors!!.content.isNotEmpty()) {
                    val message2: String = eEorJson.errors!!.content[0] as String
                    apiException = ApiException(code, message2)
                }
                if (eEorJson.errors!!.message_code.isNotEmpty()) {
                    val message3: String = eEorJson.errors!!.message_code[0] as String
                    apiException = ApiException(code, message3)
                }
                if (eEorJson.errors!!.code.isNotEmpty()) {
                    val message3: String = eEorJson.errors!!.code[0] as String
                    apiException = ApiException(code, message3)
                }

                if (eEorJson.errors!!.mobile_phone.isNotEmpty()) {
                    val message3: String = eEorJson.errors!!.mobile_phone[0] as String
                    apiException = ApiException(code, message3)
                }
                if (eEorJson.errors!!.pay.isNotEmpty()) {
                    val message3: String = eEorJson.errors!!.pay[0] as String
                    apiException = ApiException(code, message3)
                }


            }
            // Routes through the ApiException branch of showError, which shows the chosen message.
            showError(apiException)
        }
    }

    /**
     * modelClass is ignored and the held instance is cast to it unchecked. Callers must request
     * the wrapped instance's own class.
     */
    class ViewModelFactory(val viewModel: BaseViewModel) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return viewModel as T
        }
    }

     /**
      * The launch block only enqueues the call and finishes at once. Its error lambda therefore
      * catches only failures thrown while enqueueing, and response outcomes are handled in the
      * callback. onDisMiss is reached on each path: after the try/catch, in onFailure, or in the
      * error lambda.
      */
     fun goWebAnswers(activity: Activity?, homeDataBean: HomeDataBean?, onDisMiss: () -> Unit) {
        launch(
            {
                httpUtil().getUser().enqueue(object : Callback<JsonObject?> {
                    override fun onResponse(
                        call: Call<JsonObject?>,
                        response: Response<JsonObject?>
                    ) {
                        try {
                            // Only 200 counts as success. Any other code, including other 2xx
                            // codes, is handed to toEEor along with the raw error body.
                            if (200 == response.code()) {
                                // The Gson body is turned back into text and reparsed with
                                // fastjson. The user record is read from its row field.
                                val jsonObject =
                                    JSON.parseObject(response.body().toString())
                                val user = JSON.parseObject(
                                    jsonObject!!.getJSONObject("row")
                                        .toString(), User::class.java
                                )
                                val intent = Intent(activity, WebAnswersActivity::class.java)
                                intent.putExtra("data", homeDataBean)
                                StartActivityUtils.startActivity(activity, intent)
                                //更新本地缓存的用户信息
                                CacheManager.delete("user", user)
                                // Deleting before saving replaces the cached user under the user
                                // key with the fresh copy. This runs after the activity has been
                                // started.
                                CacheManager.save("user", user)
                            } else {
                                toEEor(response.code(), response.errorBody()?.string())
                            }
                        } catch (e: Exception) {
                            showError(e)
                        }
                        onDisMiss()
                    }

                    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                        onDisMiss()
                        showError(t)
                    }
                })
            },
            {
                onDisMiss()
                showError(it)
            }
        )
    }
}
