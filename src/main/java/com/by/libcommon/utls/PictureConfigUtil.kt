package com.by.libcommon.utls

import android.annotation.SuppressLint
import com.by.libcommon.utils.MyGlideEngine
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.R
import com.luck.picture.lib.entity.LocalMedia

/**
 * 图片配置 三方
 */
object PictureConfigUtil {

    /**
     * @param mediaType     图片、视频、音频
     * @param maxSelectNum  最大选择图片数量
     * @param selectionMode 可多选、可单选
     * @param isCrop        是否裁剪
     */
    @SuppressLint("CheckResult")
    fun openCamera(
        mPictureSelector: PictureSelector,
        mediaType: Int,
        maxSelectNum: Int,
        selectionMode: Int,
        isCrop: Boolean,
        requestCode: Int,
        selectedList: List<LocalMedia>?
    ) {
        // The theme style comes from the picture library's own R, not the app's. The camera and
        // gallery builders share most options but differ in the crop frame, click sound and
        // preview settings.
        mPictureSelector.openCamera(mediaType)
            .theme(R.style.picture_default_style)//主题样式
            .maxSelectNum(maxSelectNum)// 最大图片选择数量
            .minSelectNum(1)// 最小选择数量
            .selectionMode(selectionMode)// 单选 or 多选
            .previewImage(true)// 是否可预览图片 true or false
            .previewVideo(true)// 是否可预览视频 true or false
            .enablePreviewAudio(false) // 是否可播放音频 true or false
            .isCamera(true)// 是否显示拍照按钮 true or false
            .filterMaxFileSize(2048)
            .compress(true)// 是否压缩 true or false
            .withAspectRatio(1, 1)
            .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
            .isGif(false)// 是否显示gif图片 true or false
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
            .enableCrop(isCrop)// 是否裁剪 true or false
            .circleDimmedLayer(isCrop)// 是否圆形裁剪 true or false
            .showCropFrame(isCrop)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
            .openClickSound(false)// 是否开启点击声音 true or false
            .selectionMedia(selectedList)// 是否传入已选图片 List<LocalMedia> list
            .previewEggs(false) //预览图片时 是否增强左右滑动图片体验
            .minimumCompressSize(100)// 小于多少kb的图片不压缩
            .forResult(requestCode)//结果回调 activity forResult code
    }

    /**
     * @param mPictureSelector
     * @param mediaType       图片、视频、音频
     * @param maxSelectNum    最大选择图片数量
     * @param selectionMode   可多选、可单选
     * @param isCrop          是否裁剪
     */
    @SuppressLint("CheckResult")
    fun openGallery(
        mPictureSelector: PictureSelector, mediaType: Int, maxSelectNum: Int,
        selectionMode: Int, isCrop: Boolean, requestCode: Int, selectedList: List<LocalMedia>?
    ) {
        // Only the gallery builder sets an image engine, which its own comment marks as required.
        mPictureSelector.openGallery(mediaType)
            .imageEngine(MyGlideEngine.getInstance())// 外部传入图片加载引擎，必传项

            .theme(R.style.picture_default_style)//主题样式
            .maxSelectNum(maxSelectNum)// 最大图片选择数量
            .minSelectNum(1)// 最小选择数量
            .imageSpanCount(4)// 每行显示个数
            .selectionMode(selectionMode)// 多选 or 单选
            .isPreviewImage(true)// 是否可预览图片 true or false
            .isPreviewVideo(true)// 是否可预览视频 true or false
            .filterMaxFileSize(2048)// 视频 图片 音频 最大多少kb，超出则过滤
            .enablePreviewAudio(false)
            .isEnablePreviewAudio(false)// 是否可播放音频 true or false
            .isCamera(true)// 是否显示拍照按钮 true or false
            .isZoomAnim(true)// 图片列表点击 缩放效果
            .imageFormat(".png")// 拍照保存图片格式后缀
            .isCompress(true)// 是否压缩 true or false
            .synOrAsy(true)//同步true或异步false 压缩
            .withAspectRatio(1, 1)// 截图比例 1:1
            .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示 true or false
            .isGif(false)// 是否显示gif图片 true or false
            .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
            .enableCrop(isCrop)// 是否裁剪 true or false
            .circleDimmedLayer(isCrop)// 是否圆形裁剪 true or false
            .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
            .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
            .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
            .openClickSound(true)// 是否开启点击声音 true or false
            .selectionMedia(selectedList)// 是否传入已选图片 List<LocalMedia> list
            .isDragFrame(true)// 是否可拖动裁剪框(固定)
            .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
            .minimumCompressSize(100)// 多少kb以下的图片不压缩
            .forResult(requestCode)//结果回调 activity forResult code
    }
}
