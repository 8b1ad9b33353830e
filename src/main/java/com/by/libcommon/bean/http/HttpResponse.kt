/*
 * Generic response envelope; status defaults to -1, and a non-null exception marks failure.
 */
package com.by.libcommon.bean.http

import java.io.Serializable

/**
 * 服务器返回数据的基类
 */
open class HttpResponse<T> : Serializable {
    val status = -1
    val note: String? = null
    val data: T? = null
    var exception: Throwable? = null
}
