package com.by.libcommon.bean.http

import java.io.Serializable

class EquityComparisonBean2 : Serializable {
    var name: String? = null
}
