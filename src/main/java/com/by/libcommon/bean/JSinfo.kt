package com.by.libcommon.bean

import java.io.Serializable

class JSinfo : Serializable {
    var clientId: String? = null
    var token: String? = null
}
