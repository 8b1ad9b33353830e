/*
 * Unchecked exception holding a numeric error code and message text; the inherited exception
 * message stays null.
 */
package com.by.libcommon.bean.http

class ApiException : RuntimeException {
    /**
     * 错误码
     */
    var code = 0

    /**
     * 错误信息
     */
    var meg: String? = null
    var msgHead: Int=0

    constructor(code: Int, meg: String?) : super() {
        this.code = code
        this.meg = meg
    }
}
