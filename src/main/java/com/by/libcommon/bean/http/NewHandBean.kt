package com.by.libcommon.bean.http

import java.io.Serializable

/** 新手模式：一组快捷问题 */
class NewHandBean : Serializable {
    var title: String = ""
    var list: List<NewHandBean2> = ArrayList()
}
