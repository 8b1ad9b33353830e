package com.by.libcommon.bean.http

import java.io.Serializable

class CouponBean : Serializable {
    var id = 0
    var name: String? = null
    var useType = 0//0 满减 其他 折扣
    var value: String? = null
    var discountValue: String? = null
    var minValueDesc: String? = null
    var scopeDesc: String? = null
    var expiredAt: String? = null
}
