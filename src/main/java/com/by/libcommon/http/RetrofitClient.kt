/*
 * Owns the Retrofit and OkHttp setup for the main server. A lazily created singleton builds, on
 * first use, a Retrofit bound to Config.BASE_URL() whose callbacks run on the main thread, and
 * create() turns it into ApiService proxies. Every request passes through two interceptors that
 * add client, login and JSON headers. Cookies persist in shared preferences across launches.
 */
package com.by.libcommon.http

import androidx.core.content.ContextCompat
import com.by.libcommon.base.AppGlobalss
import com.by.libcommon.config.Config
import com.by.libcommon.utils.SPUtils
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class RetrofitClient {
    companion object {

        @Volatile
        private var retrofitClient: RetrofitClient? = null

        /**
         * This is shared by every instance. create() reads whatever Retrofit is stored here at
         * call time, so proxies made after againInit() use the rebuilt one, while proxies made
         * earlier keep the old one.
         */
        lateinit var retrofit: Retrofit

        fun getInstance(): RetrofitClient {
            if (retrofitClient == null) {
                synchronized(this) {
                    if (retrofitClient == null) {
                        retrofitClient = RetrofitClient()
                    }
                }
            }
            return retrofitClient!!
        }
    }

    // Must be initialized before the init block, which builds the client using it
    private val cookieJar = PersistentCookieJar(
        SetCookieCache(),
        SharedPrefsCookiePersistor(AppGlobalss.getApplication())
    )

    init {
        retrofit = Retrofit.Builder()
            .baseUrl(Config.BASE_URL())
            .addConverterFactory(GsonConverterFactory.create())
            .client(getOkHttpClient())
            .callbackExecutor(ContextCompat.getMainExecutor(AppGlobalss.getApplication()))//回调在主线程，与 Android 上的默认一致
            .build()
    }

    /**
     * Rebuilds the Retrofit with the current Config.BASE_URL() and a fresh OkHttpClient but reuses
     * the same cookie jar, so stored cookies survive a change of base URL.
     */
    fun againInit() {
        retrofit = Retrofit.Builder()
            .baseUrl(Config.BASE_URL())
            .addConverterFactory(GsonConverterFactory.create())
            .client(getOkHttpClient())
            .callbackExecutor(ContextCompat.getMainExecutor(AppGlobalss.getApplication()))//回调在主线程，与 Android 上的默认一致
            .build()
    }


    /**
     * Every getOkHttpClient() call overwrites this, so it holds only the most recently made
     * builder.
     */
    var builder: OkHttpClient.Builder? = null

    /**
     * Each limit is 50000 ms, that is 50 s. Interceptors run in the order they are added: the
     * header interceptor first, then the JSON header interceptor.
     */
    fun getOkHttpClient(): OkHttpClient {
        builder = OkHttpClient.Builder()
                .connectTimeout(50000, TimeUnit.MILLISECONDS)
                .writeTimeout(50000, TimeUnit.MILLISECONDS)
                .readTimeout(50000, TimeUnit.MILLISECONDS)
                .cookieJar(cookieJar)
                .addInterceptor(addHeaderInterceptor())
                .addInterceptor(addQueryParameterInterceptor())

        return builder!!.build()
    }

    fun create(): ApiService {
        return retrofit.create(
                ApiService::class.java)
    }


    /**
     * Values are read from SPUtils on every request, so a new token or new device info takes
     * effect without rebuilding the client. header() replaces any header with the same name.
     * Authorization and Device-Info are set only when the stored string is non-null and non-empty.
     */
    fun addHeaderInterceptor(): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()
            val builder = request.newBuilder()
                .header("Client-Id", SPUtils.getClientId())
                .header("From-App", "android")
                .method(request.method, request.body)
            val token = SPUtils.getString("token")
            if (token!=null &&  token.length > 0) {
                builder.header("Authorization", "Bearer $token")
            }
            val deviceInfo = SPUtils.getString("deviceInfo")
            if (deviceInfo!=null && deviceInfo.isNotEmpty()){
                builder.header("Device-Info", deviceInfo)
            }

            chain.proceed(builder.build())

        }
    }

    /**
     * The URL is rebuilt unchanged. addHeader appends Content-Type and Accept rather than
     * replacing any existing values.
     */
    fun addQueryParameterInterceptor(): Interceptor {
        return Interceptor { chain ->
            val request = chain.request()
            val httpUrl = request.url.newBuilder()
                    .build()
            val t = request.newBuilder()
                    .addHeader("Content-Type", "application/json; charset=UTF-8")
                    .addHeader("Accept", "application/json; charset=UTF-8")
                    .url(httpUrl)
                    .build()
            chain.proceed(t)
        }
    }

}
