/*
 * Serializable holder for one help article: id, title and content.
 */
package com.telvivo.other.bean

import java.io.Serializable

/** 帮助中心文章 */
class HelpBean : Serializable {
    var id = 0
    var title: String? = null
    var content: String? = null
}
