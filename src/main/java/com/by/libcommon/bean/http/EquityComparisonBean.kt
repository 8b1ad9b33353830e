/*
 * Serializable row of a member-benefit comparison: name, icons, counts and display strings for
 * normal and VIP users, a VIP-only flag, colors and nested prompt template entries.
 */
package com.by.libcommon.bean.http

import java.io.Serializable

class EquityComparisonBean:Serializable {
    var id = 0
    var name: String? = null//名称
    var img_url: String? = null//权益图标
    var tag_url: String? = null//类型是标签 显示的标签
    var normal_number: Int=0//普通用户数量
    var vip_number: Int=0//vip 用户数量
    var only_vip: Int=0//是否是vip可见
    var vip_number_str: String? = null
    var normal_number_str: String? = null
    var ai_prompt_templates = arrayListOf<EquityComparisonBean2>()
    var color: String? = null//颜色
    var btn_color: String? = null
}
