/*
 * Page-mode content-size callback: it adjusts scale, sets webView's height and sizes frBg with the
 * shared width rule. Its frBg height is always the scaled height plus four toInt, whatever isStop
 * and isFisrtExpand hold. The resulting height is reported through setzongHidht.
 */
package com.github.privomex.markdown

import android.view.ViewGroup
import java.util.concurrent.atomic.AtomicReference

internal class MarkdownItWebAppInterfacePageClosure(private val markdownIt: MarkdownIt,private val webContentHeight:Int,private val webContentWidht:Int,private val webwiDth:Int,private val toInt:Int,private val minwidth: AtomicReference<Int?>): (MarkdownIt.WebAppInterface) -> Unit {
    override fun invoke(webAppInterface: MarkdownIt.WebAppInterface) {
        if (markdownIt.scale < 2.0F) {
            markdownIt.scale = markdownIt.resources.displayMetrics.density + 0.12f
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
        // Narrow content that is not expanded gets exactly minwidth if it falls below it (minwidth
        // must be non-null). Otherwise it gets its own width plus two toInt, while wide content
        // spans webwiDth plus two toInt.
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
        // A content height of 200 at scale 3.12 gives 624, plus 4*toInt.
        layoutParams1?.height = (ptuhuan + toInt * 4)
        markdownIt.frBg?.layoutParams = layoutParams1
        markdownIt.setzongHidht(layoutParams1?.height)
    }
}
