package com.by.libcommon.bean

import java.io.Serializable

class EEorJson : Serializable {
    var message: String = ""
    var errors: Errors? = null
}
