/*
 * Chooses the API base address: a saved baseUrl override wins, then the isformal flag forces
 * production, then the stored environment index decides.
 */
package com.by.libcommon.config

import com.by.libcommon.utils.SPUtils

object Config {

    fun BASE_URL(): String {
            // 设置里指定的服务地址优先
            SPUtils.getString("baseUrl").let { if (!it.isNullOrEmpty()) return it }
            // 正式环境
            if (isformal) {
                return "https://api.app.example/api/"
            }
            // Index 0 or any unknown value gives the test host, 1 the pre-release host and 2
            // production; a stored 1 gives pre-release.
            when (SPUtils.getInt("environmentdata")) {
                0 -> return "https://testapi.app.example/api/"
                1 -> return "https://api-pre.app.example/api/"
                2 -> return "https://api.app.example/api/"
                else -> return "https://testapi.app.example/api/"
            }
        }
    // 是否为正式环境
    var isformal=true
}
