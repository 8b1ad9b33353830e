package com.by.libcommon.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.by.libcommon.R

/** 图片加载 */
class GlideUtils {

    fun load(url: String?, imageView: ImageView) {
        Glide.with(imageView).load(url).into(imageView)
    }

    fun load(url: String?, imageView: ImageView, placeholder: Int) {
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    /** 缩略图（居中裁剪） */
    fun loadThumb(url: Any?, imageView: ImageView) {
        Glide.with(imageView).load(url).centerCrop().into(imageView)
    }

    fun loadAvatar(url: String?, imageView: ImageView) {
        Glide.with(imageView).load(url).apply(RequestOptions.circleCropTransform())
            .placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar).into(imageView)
    }

    fun loadGif(resId: Int, imageView: ImageView) {
        Glide.with(imageView).asGif().load(resId).into(imageView)
    }

    companion object {
        private val glideUtils = GlideUtils()

        @JvmStatic
        fun getInstance(): GlideUtils = glideUtils
    }
}
