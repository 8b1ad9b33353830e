/*
 * Sizes the frBg container from the web content's measured height and width, each multiplied by
 * markdownIt.scale and truncated to an int. Width depends on whether the scaled content is
 * narrower than webwiDth while isExapd is off. Height depends on isStop and isFisrtExpand, with
 * toInt added as padding multiples. Unlike the flow and page callbacks, it neither changes scale
 * nor resizes webView.
 */
package com.github.privomex.markdown

import android.view.ViewGroup
import com.by.libcommon.R
import java.util.concurrent.atomic.AtomicReference

internal class MarkdownItWebAppInterfaceFiisrtStartClosure (private val webContentHeight:Int,private val markdownIt: MarkdownIt,private val webContentWidht:Int,private val webwiDth:Int,private val toInt:Int,private val minwidth: AtomicReference<Int?>): (MarkdownIt.WebAppInterface) -> Unit {
    override fun invoke(webAppInterface: MarkdownIt.WebAppInterface) {
        // Scaled content height; a zero or negative product leaves it at 0.
        var ptuhuan= 0
        if((webContentHeight*markdownIt.scale).toInt()>0){
            ptuhuan=(webContentHeight*markdownIt.scale).toInt()
        }
        var chuangkou=(webContentWidht*markdownIt.scale).toInt()

        val layoutParams: ViewGroup.LayoutParams?=markdownIt.frBg?.layoutParams
        if(chuangkou<webwiDth&&!markdownIt.isExapd){
            // minwidth must hold a value whenever this branch runs, or !! throws
            // NullPointerException.
            val element = minwidth.get()!!
            if(chuangkou<element){
                layoutParams?.width=element
            }else{
                layoutParams?.width=chuangkou+toInt*2
            }
        }else{
            layoutParams?.width=webwiDth+toInt*2
        }
        if(markdownIt.isStop){
            if(markdownIt.isFisrtExpand){
                layoutParams?.height=(ptuhuan+toInt*4)
            }else{
                layoutParams?.height=(markdownIt.resources.getDimension(R.dimen.dp_55).toInt())
            }
        }else{
            if(markdownIt.isFisrtExpand){
                layoutParams?.height=(ptuhuan+toInt*4)

            }else{
                layoutParams?.height=ptuhuan+toInt*2

            }

        }

        markdownIt.frBg?.layoutParams=layoutParams
    }
}
