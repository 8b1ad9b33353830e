package com.by.libcommon.bean.http

import java.io.Serializable

/** 消息类型 */
class MsgType : Serializable {
    var id = 0
    var name: String? = null
}
