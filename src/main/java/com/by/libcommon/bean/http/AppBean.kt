package com.by.libcommon.bean.http

import java.io.Serializable

/** 最新版本信息（设置页 -> 关于我们） */
class AppBean : Serializable {
    var ver_no: String? = null//版本号
    var update_info: String? = null//更新说明
    var apk_url: String? = null//下载地址
}
