/*
 * Builds a Retrofit for any base URL the caller passes, backed by a plain OkHttpClient that only
 * adds JSON headers. It keeps no cookies, sends no client or token headers, and delivers callbacks
 * on Retrofit's platform default executor.
 */
package com.by.libcommon.http

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 使用指定 baseUrl 的 Retrofit 客户端
 */
class RetrofitClient2 {
    companion object {
        lateinit var retrofit: Retrofit

        /**
         * Each call makes a new instance and replaces the shared retrofit. create() on any
         * instance, even an older one, therefore uses the most recently passed base URL.
         */
        fun getInstance(string: String): RetrofitClient2 {
            val retrofitClient = RetrofitClient2()
            retrofit = Retrofit.Builder()
                    .baseUrl(string)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(retrofitClient.getOkHttpClient())
                    .build()
            return retrofitClient
        }
    }


    /**
     * Connect and write time out after 10 s. Read keeps OkHttp's default timeout of 10 s.
     */
    fun getOkHttpClient(): OkHttpClient {
        var builder = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(addQueryParameterInterceptor())
        return builder
            .build()
    }

    fun create(): ApiService {
        return retrofit.create(
                ApiService::class.java)
    }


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
