package com.by.libcommon.bean.http

import java.io.Serializable

/**
 * 证件照(模板 / 生成历史)
 */
class PassportPhotoBean : Serializable {
    var photo: String? = null//照片地址
    var stare: Int = 0//生成状态 0生成中 1排队中 其他生成失败
}
