package com.by.libcommon.bean

import java.io.Serializable

class PrivacyBean : Serializable {
    var name: String? = null
    var url: String? = null
}
