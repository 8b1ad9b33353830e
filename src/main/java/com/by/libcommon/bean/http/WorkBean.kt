package com.by.libcommon.bean.http

import java.io.Serializable

/**
 * 作品(生成的照片)
 */
class WorkBean : Serializable {
    var phone: String? = null//图片地址
}
