package com.by.libcommon.bean

import java.io.Serializable

class Member : Serializable {
    var expired_at: String? = null//会员到期时间
    var svip_expired_at: String? = null
}
