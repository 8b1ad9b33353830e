package com.by.libcommon.http

import java.io.Serializable

class HomeCategories : Serializable {
    var id: Int? = null
    var name: String? = null
}
