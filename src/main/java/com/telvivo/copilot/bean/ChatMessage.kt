/*
 * Serializable model for one chat message, holding its text, role, ids, timestamps, like state and
 * voice playback fields (read_url, duration, isplay, isVocieIng). It also carries UI helpers, a
 * MarkdownIt renderer and a SelectableTextHelper, plus follow-up questions in associateLists and
 * defQuestions.
 */
package com.telvivo.copilot.bean

import com.by.libcommon.bean.http.DefQuestions
import com.by.libcommon.textcopay.SelectableTextHelper
import com.github.privomex.markdown.MarkdownIt

import java.io.Serializable

class ChatMessage : Serializable {
    /**
     * Groups a list of Items with a selected counter. Each Item repeats the message's content,
     * audio and expand fields.
     */
    class RefreshContents : Serializable {
        var selected = 0
        var items: ArrayList<Items> = java.util.ArrayList()
    }

    class Items : Serializable {
        var read_url: String? = null
        var duration: Long? = 0
        var stop_num: Int = 0
        var expandshow: Boolean = false
        var expand: Boolean = false
        var content: String? = null
    }

    var serverIsShowVoice: Boolean = false
    var isnotEEor: Boolean = false
    var expandshow: Boolean = false
    var id: Int = -1
    var ai_chat_id: Int = 0
    var role: Int = 0
    var aiFastMessage: AiFastMessage? = null
    var refresh_contents: RefreshContents? = null
    var ai_fast_message_id: Int = 0
    var content: String? = null
    var created_at: String? = null
    var updated_at: String? = null
    var read_url: String? = null
    var duration: Long = 0
    var markdonw: MarkdownIt? = null
    var expand: Boolean = false
    var like: Int = 0
    var translate_content: Any? = null
    var stop_num: Int = -1
    var mSelectableTextHelper: SelectableTextHelper? = null
        set(value) {


        }
    var associateLists: ArrayList<AiQuestionBean> = java.util.ArrayList()
    var defQuestions: List<DefQuestions> = ArrayList()
    var isVocieIng: Boolean = false
    var isplay: Boolean = false
}
