package com.by.libcommon.bean

import java.io.Serializable

class AnswersBean : Serializable {
    var aiId = 0
    var desc: String? = null
    var name: String? = null
    var templateId = 0
    var skill = 0
}
