package com.by.libcommon.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.security.MessageDigest

class FileUtils {

    /** base64（可带 data:image/...;base64, 前缀）转图片 */
    fun convertBase64ToPic(base64: String): Bitmap? {
        return try {
            val bytes = Base64.decode(base64.substringAfter("base64,"), Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            null
        }
    }

    /** 透明背景的图片垫上白底（微信缩略图不支持透明） */
    fun bitTopWrite(bitmap: Bitmap): Bitmap {
        val out = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawColor(Color.WHITE)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        return out
    }

    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    companion object {
        private val fileUtils = FileUtils()

        @JvmStatic
        fun getInstence(): FileUtils = fileUtils

        @JvmStatic
        fun bitmapBytes(bitmap: Bitmap, needRecycle: Boolean): ByteArray {
            val output = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, output)
            if (needRecycle) bitmap.recycle()
            return output.toByteArray()
        }
    }
}
