/*
 * Handles a content-size callback in several steps. It raises markdownIt.scale if it is low and
 * sets webView's height to the scaled content height. It then sizes frBg with the same width and
 * height rules as the first-start callback, and passes the final frBg height to setzongHidht.
 */
package com.github.privomex.markdown

import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.R
import java.util.concurrent.atomic.AtomicReference

internal class MarkdownItWebAppInterfaceFlowClosure(private val markdownIt: MarkdownIt,private val webContentHeight:Int,private val webContentWidht:Int,private val webwiDth:Int,private val toInt:Int,private val minwidth: AtomicReference<Int?>): (MarkdownIt.WebAppInterface) -> Unit {
    override fun invoke(webAppInterface: MarkdownIt.WebAppInterface) {
        // A scale below 2.0 becomes screen density plus 0.12, so density 3.0 gives 3.12. Density
        // 1.5 gives 1.62, still below 2.0, so the scale is recomputed on every call.
        if (markdownIt.scale < 2.0F) {
            markdownIt.scale =  0.12f + markdownIt.resources.displayMetrics.density
        }
        var ptuhuan = 0
        if ((webContentHeight * markdownIt.scale).toInt() > 0) {
            ptuhuan = (webContentHeight * markdownIt.scale).toInt()
        }

        val layoutParams: ViewGroup.LayoutParams = markdownIt.webView.layoutParams
        layoutParams.height = ptuhuan
        markdownIt.webView.layoutParams = layoutParams
        var chuangkou = (webContentWidht * markdownIt.scale).toInt()
        val layoutParams1: ViewGroup.LayoutParams? = markdownIt.frBg?.layoutParams
        LogUtils.e("当前宽度：" + chuangkou, "webwidth:" + webwiDth)
        // Example: a content width of 300 at scale 3.12 gives 936. With webwiDth 1080, not
        // expanded and minwidth 400, the width is 936 + 2*toInt.
        if (chuangkou < webwiDth && !markdownIt.isExapd) {
            val element = minwidth.get()!!
            if (chuangkou < element) {
                layoutParams1?.width = element
            } else {
                layoutParams1?.width = chuangkou + toInt * 2
            }
        } else {
            layoutParams1?.width = webwiDth + toInt * 2
        }
        if (markdownIt.isStop) {
            if (markdownIt.isFisrtExpand) {
                layoutParams1?.height = (ptuhuan + toInt * 4)
            } else {
                layoutParams1?.height = (markdownIt.resources.getDimension(R.dimen.dp_55).toInt())
            }
        } else {
            if (markdownIt.isFisrtExpand) {
                layoutParams1?.height = (ptuhuan + toInt * 4)
            } else {
                layoutParams1?.height = ptuhuan + toInt * 2
            }
        }

        markdownIt.frBg?.layoutParams = layoutParams1
        // Receives null when frBg is absent.
        markdownIt.setzongHidht(layoutParams1?.height)
    }
}
