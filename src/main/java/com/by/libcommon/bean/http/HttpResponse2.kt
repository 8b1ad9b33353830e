/*
 * Generic paged result: page counters, total item count and the page's data payload.
 */
package com.by.libcommon.bean.http

import java.io.Serializable

class HttpResponse2<T> : Serializable {
    val last_page: Int = 0
    val per_page: Int = 0
    val current_page: Int = 0
    val total: Int = 0
    val data: T? = null
}
