package com.by.libcommon.http

import java.io.Serializable

/** 分享内容 */
class ShareShow : Serializable {
    var title: String? = null
    var desc: String? = null
    var imgUrl: String? = null
    var link: String? = null
}
