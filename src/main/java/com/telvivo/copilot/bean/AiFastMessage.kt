/*
 * Serializable holder for a quick message's group name and title.
 */
package com.telvivo.copilot.bean

import java.io.Serializable

/** 新手模式快捷消息：type_str 分组名，title 标题 */
class AiFastMessage : Serializable {
    var type_str: String? = null
    var title: String? = null
}
