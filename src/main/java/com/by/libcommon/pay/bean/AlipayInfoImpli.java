package com.by.libcommon.pay.bean;

/** 支付宝订单信息（服务端签好的 orderInfo） */
public class AlipayInfoImpli {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
