package com.by.libcommon.bean.http

import java.io.Serializable

class RightsInterest : Serializable {
    var img_url: String? = null
    var only_vip: Int = 0//是否是vip可用
}
