package com.by.libcommon.bean.http

import java.io.Serializable

/** 支付方式 */
class PayTypeBean : Serializable {
    var id = 0
    var name: String? = null
}
