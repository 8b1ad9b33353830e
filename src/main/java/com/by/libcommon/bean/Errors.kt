/*
 * Serializable holder of per-field error messages, with each field defaulting to an empty list
 * rather than null.
 */
package com.by.libcommon.bean

import java.io.Serializable

class Errors : Serializable {
    var mobile_phone: List<String?> = ArrayList()
    var message_code: List<String?> = ArrayList()
    var pay: List<String?> = ArrayList()
    var code: List<String?> = ArrayList()
    var content: List<String?> = ArrayList()
}
