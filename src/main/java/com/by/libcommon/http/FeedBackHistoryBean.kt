package com.by.libcommon.http

import java.io.Serializable

class FeedBackHistoryBean : Serializable {
    var id = 0
    var content: String? = null
    var type: Int? = null
    var status = 0
    var img_url: String? = null
    var contact: String? = null
    var deal_content: String? = null
    var created_at: String? = null
    var updated_at: String? = null
}
