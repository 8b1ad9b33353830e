/*
 * Process-wide mutable holder for a voice ID, null until assigned.
 */
package com.by.libcommon.config

object AppConst {
    var voiceId: String?=null// 声音id
}
