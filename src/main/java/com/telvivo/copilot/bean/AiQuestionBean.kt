/*
 * Serializable holder for one nullable question string, listed in ChatMessage.associateLists.
 */
package com.telvivo.copilot.bean

import java.io.Serializable

class AiQuestionBean : Serializable {
    var question: String? = null


}
