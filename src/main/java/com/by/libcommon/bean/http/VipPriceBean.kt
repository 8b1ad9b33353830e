package com.by.libcommon.bean.http

import java.io.Serializable

class VipPriceBean : Serializable {
    var id = 0
    var name: String? = null
    var price: String = "0"
    var original_price: String = "0"
    var points: Int? = null
    var tag: String? = null
    var cononBens = arrayListOf<CouponBean>()
    var selcetCouponPosion = 0
}
