package com.by.libcommon.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** 时间格式化；服务端时间为 yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd */
class TimeUtils {

    private fun format(pattern: String, time: Long): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(time))

    /** 字符串时间转毫秒，解析不了返回 0 */
    fun getLongTime(time: String?): Long {
        if (time.isNullOrEmpty()) return 0
        for (pattern in arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")) {
            try {
                return SimpleDateFormat(pattern, Locale.getDefault()).parse(time)!!.time
            } catch (e: Exception) {
            }
        }
        return 0
    }

    /** 生日等日期（yyyy-MM-dd）转毫秒 */
    fun getTime(date: String?): Long = getLongTime(date)

    fun getTime1(time: Long): String = format("yyyy-MM-dd", time)

    fun dateToHourAndMin(time: Long): String = format("yyyy-MM-dd HH:mm", time)

    fun dateToHourAndMin2(time: Long): String = format("MM-dd HH:mm", time)

    fun dateYear(time: Long): String = format("yyyy", time)

    fun dateToStr(): String = format("yyyy-MM-dd HH:mm:ss", System.currentTimeMillis())

    /** 聊天时间：今天只显示时分，今年显示月日，否则显示年月日 */
    fun getNewChatTime(time: Long): String {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = time }
        return when {
            now.get(Calendar.YEAR) != then.get(Calendar.YEAR) -> format("yyyy-MM-dd HH:mm", time)
            now.get(Calendar.DAY_OF_YEAR) != then.get(Calendar.DAY_OF_YEAR) -> format("MM-dd HH:mm", time)
            else -> format("HH:mm", time)
        }
    }

    /** 历史列表时间：今天显示时分，否则显示日期 */
    fun getNewChatTime2(time: Long): String {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = time }
        return if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR) && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR))
            format("HH:mm", time) else format("yyyy-MM-dd", time)
    }

    companion object {
        private val timeUtils = TimeUtils()

        @JvmStatic
        fun instance(): TimeUtils = timeUtils

        /** 语音时长（毫秒）显示为秒 */
        @JvmStatic
        fun cal(duration: Long): String = "${(duration + 999) / 1000}\""
    }
}
