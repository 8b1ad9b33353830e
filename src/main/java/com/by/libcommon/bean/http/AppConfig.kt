/*
 * Serializable holder of app-wide settings: a WeChat app ID, the default AI greeting, a service
 * hotline and the addresses of H5 pages such as the agreements, member center and points. Every
 * field starts null except in_review_flogs, an empty list.
 */
package com.by.libcommon.bean.http

import java.io.Serializable

class AppConfig : Serializable {
    var wechat_appid: String? = null//微信appid
    var ai_hello_word: String? = null//ai聊天默认你好
    var user_agreement_url: String? = null//用户协议h5
    var privacy_policy_url: String? = null//隐私政策h5
    var privacy_statement: String? = null//隐私声明h5
    var about_us: String? = null//关于我们h5
    var follow_weixin_url: String? = null//关注公众号h5
    var national_service_hotline: String? = null//全国企业服务热线
    var member_service_agreement: String? = null//会员服务协议
    var member_center_h5_url: String? = null//会员中心h5
    var points_h5_url: String? = null//积分h5
    var in_review_flogs = arrayListOf<String>()
    var switch_logo: String? = null
}
