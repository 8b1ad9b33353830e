package com.by.libcommon.bean

import java.io.Serializable

/** 点数套餐：num 点数，price 价格（元），givel 赠送点数 */
class PointsBean : Serializable {
    var givel = 0
    var num = 0
    var price = 0
}
