package com.by.libcommon.bean.http

import java.io.Serializable

class OrderListBean : Serializable
