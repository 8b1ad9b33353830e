/*
 * Creates one shared HttpUtil lazily, using double-checked locking, and hands out ApiService
 * proxies. getService takes them from the shared RetrofitClient, and getService2 takes them from a
 * RetrofitClient2 built for the given base URL on every call.
 */
package com.by.libcommon.http

class HttpUtil {

    companion object{
        @Volatile
        private var httpUtil: HttpUtil?= null
        fun getInstance(): HttpUtil{
            if (httpUtil == null){
                synchronized(this){
                    if (httpUtil==null){
                        httpUtil = HttpUtil()
                    }
                }
            }
            return httpUtil!!
        }
    }


    fun getService(): ApiService {
        return RetrofitClient.getInstance().create()
    }

    fun getService2(BaseUrl:String): ApiService {
        return RetrofitClient2.getInstance(BaseUrl).create()
    }


}
