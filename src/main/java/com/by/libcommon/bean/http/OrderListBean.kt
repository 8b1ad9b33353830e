package com.by.libcommon.bean.http

import java.io.Serializable

/** 会员订单（home/pay-orders/list 的 data 项） */
class OrderListBean : Serializable {
    var order_no: String? = null//订单编号
    var vip_name: String? = null//会员套餐名称
    var price: String? = null//订单金额
    var pay: String? = null//实付金额
    var created_at: String? = null//下单时间
    var member_expired_at: String? = null//会员有效期至
}
