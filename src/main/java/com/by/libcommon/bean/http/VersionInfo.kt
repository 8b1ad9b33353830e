/*
 * Version-check result with the latest and minimum release details; forced_update is 1 to require
 * updating, 0 otherwise.
 */
package com.by.libcommon.bean.http

import java.io.Serializable

class VersionInfo : Serializable {
    var forced_update = 0 // 是否强制更新 1 是 0 否
    var latest_ver: VersionInfo2? = null
    var minimum_ver: VersionInfo2? = null

    class VersionInfo2 : Serializable {
        var apk_url: String? = null
        var update_info: String? = null
        var ver_no: String? = null
        var logo_url: String? = null
    }
}
