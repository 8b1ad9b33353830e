package com.by.libcommon.bean.http

import java.io.Serializable

/** 第三方登录绑定，type 2 为微信 */
class Ousers : Serializable {
    var id = 0
    var type = 0
    var data: OusersData? = null

    class OusersData : Serializable {
        var nickname: String? = null
    }
}
