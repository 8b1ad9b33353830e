package com.by.libcommon.bean.http

import java.io.Serializable

class QiNiuToken : Serializable {
    var token: String? = null
    var domain: String? = null
}
