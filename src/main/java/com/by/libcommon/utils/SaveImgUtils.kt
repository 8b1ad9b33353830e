package com.by.libcommon.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.by.libcommon.R

/** 下载网络图片并存入相册 */
object SaveImgUtils {
    fun save(context: Context, url: String?) {
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                val uri = resource.saveToAlbum(context, "biU_" + System.currentTimeMillis() + ".png")
                ZToast.showToast(context, context.getString(if (uri != null) R.string.toast_save_success else R.string.toast_save_failed))
            }

            override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?) {
                ZToast.showToast(context, context.getString(R.string.toast_load_failed))
            }

            override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {
            }
        })
    }
}
