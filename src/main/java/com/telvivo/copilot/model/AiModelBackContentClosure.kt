/*
 * Applies one streamed chunk of an AI reply to the chat message at position, updating its text,
 * its row's views and the speech-synthesis queue. The "[DONE]" chunk ends the reply: it sets
 * isReply, cancels pending runnables and either queues the whole text for synthesis (plain text)
 * or calls over (markdown). Any other chunk is appended to the stored content, the visible row is
 * redrawn and the typewriter restarts on the full text. State is shared through AiModel flags
 * (isReply, isFisrt, isUP, isSetView, expandshow) and TTsHelp statics.
 */
package com.telvivo.copilot.model

import android.view.View
import com.telvivo.copilot.R
import com.telvivo.copilot.adapter.ChatAiAdapter
import com.telvivo.copilot.bean.ChatMessage
import com.telvivo.copilot.databinding.AdapterChatAiServerBinding
import com.telvivo.copilot.help.TTsHelp
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.utils.CheckUtils

/**
 * Holds one chunk; position is dereferenced with !! on both paths, and answerId on the chunk path,
 * so a null there throws.
 */
class AiModelBackContentClosure(
    private val content: String,
    private val position: Int?,
    private val answerId: Int?
) : Function1<AiModel, Unit> {

    override fun invoke(model: AiModel) {
        // Every chunk cancels a pending runnable6, whichever path follows.
        model.handler.removeCallbacks(model.runnable6)

        if ("[DONE]" == content) {
            model.isReply = true
            model.handler.removeCallbacks(model.runnable3)
            model.handler.removeCallbacks(model.runnable6)
            TTsHelp.isEnd = true
            LogUtils.e("回复完")
            // In plain-text mode a non-empty reply gets addItem and its whole text queued once
            // more for synthesis.
            if (!model.adapter!!.data[position!!].content.isNullOrEmpty()
                && !model.adapter!!.isMarkDown
            ) {
                model.addItem(position)
                if (model.adapter != null) {
                    model.adapter!!.addHechengList(
                        model.adapter!!.data[position].content!!,
                        false
                    )
                }
            }
            if (model.adapter!!.isMarkDown) {
                model.over(position, true)
            }
        } else {
            // isReply stays false while chunks arrive, so BackContentTypeListener.onTypeOver does
            // not call over mid-stream.
            model.isReply = false
            if (!model.adapter!!.isMarkDown
            ) {
                TTsHelp.hechengzhong = true
            }
            if (model.adapter != null) model.adapter!!.generatingshowZan = false
            val chatMessage = if (model.adapter?.data != null) model.adapter?.data?.get(position!!) else null
            if (chatMessage != null) {
                // Appends the chunk to the accumulated reply, e.g. "Hel" + "lo" gives "Hello".
                chatMessage.content =
                    (model.adapter?.data?.get(position!!)?.content) + content
            }
            // A null holder means the row is not laid out; then the list only scrolls, unless the
            // user has scrolled up.
            val holder = model.mDataBinding?.recyclerView?.findViewHolderForLayoutPosition(position!!)
            if (holder != null) {
                val viewHolder = holder as ChatAiAdapter.ViewHolder
                if (viewHolder.getMBinding() is AdapterChatAiServerBinding) {
                    val mBinding = viewHolder.getMBinding() as AdapterChatAiServerBinding
                    //判断状态，是否第一次，第一次就去把loading动画去掉。
                    if (model.isFisrt) {
                        // On the first chunk the loading placeholder is cleared and, if missing, a
                        // RefreshContents holding one Items is created, so a synthesis result can
                        // later be stored at index 0.
                        model.isFisrt = false
                        mBinding.tvText.text = ""
                        mBinding.markdown.isFisrtExpand = false
                        mBinding.markdown.markdownString = ""
                        val message = model.adapter?.data?.get(position!!)
                        if (message!!.refresh_contents == null) {
                            val contents = ChatMessage.RefreshContents()
                            val items = ChatMessage.Items()
                            contents.items.add(items)
                            model.adapter!!.data[position!!].refresh_contents = contents
                        }
                    }
                    //根据内容匹配标点符号去重新加载音频
                    if (content.contains("：") || content.contains(":")
                        || content.contains("。") || content.contains(".")
                        || content.contains("！") || content.contains("!")
                        || content.contains("？") || content.contains("?")
                    ) {
                        // A chunk with a colon, full stop, exclamation or question mark in either
                        // width reveals the voice controls in plain-text mode.
                        if (!model.adapter!!.isMarkDown
                        ) {

                            mBinding.llVocieZong.visibility = View.VISIBLE
                            mBinding.voiceIng.visibility = View.GONE
                            mBinding.llVocie.visibility = View.VISIBLE
                            mBinding.tvVocie.visibility = View.GONE
                        }
                    }
                    model.adapter?.setMakDownView(mBinding, true, false, false)
                    mBinding.llPageZong.visibility = View.GONE
                    mBinding.tvExpand.visibility = View.GONE
                    mBinding.llZan.visibility = View.GONE
                    mBinding.llConctent.visibility = View.VISIBLE
                    mBinding.llVocieZong.setBackgroundResource(R.drawable.button_write_16)
                    mBinding.llStop.visibility = View.GONE
                    mBinding.llAssociate.visibility = View.GONE
                    mBinding.textBg.setBackgroundResource(R.drawable.button_chat_left_16)

                    // Text longer than 75 characters switches on the expand state; 75 or fewer
                    // leaves it unchanged.
                    if (model.adapter?.data?.get(position!!)!!.content!!.length > 75) {
                        model.expandshow = true
                        mBinding.markdown.isFisrtExpand = true
                    }
                    if (model.adapter!!.isMarkDown
                    ) {
                        mBinding.markdown.setMarkdownString(
                            model.adapter?.data?.get(position!!)?.content!!
                        )
                        // setMarkDownPositon runs only while isSetView is false, and this path
                        // then sets the flag.
                        if (!model.isSetView) {
                            model.adapter?.setMarkDownPositon(mBinding)
                            model.isSetView = true
                        }
                    }

                    // A new listener is attached on each chunk, and start retypes the full
                    // accumulated text, not just the new chunk.
                    mBinding.tvText.setOnTypeViewListener(
                        BackContentTypeListener(
                            model,
                            position
                        )
                    )
                    mBinding.tvText.start(model.adapter?.data?.get(position!!)?.content)
                }
            } else {
                if (!model.isUP) {
                    model.scrollToPosition()
                }
            }
            if (model.adapter?.data?.get(position!!) != null)
                model.adapter?.data?.get(position!!)?.serverIsShowVoice = true
            // The server answer id is written on every chunk.
            model.adapter!!.data[position!!].id = answerId!!
            val text = model.adapter!!.data[position].content!!
            // Replies under 10 characters are never queued for synthesis here.
            if (text.length < 10) return

            // Queues when the text ends in punctuation, e.g. "Sure, here it is." ends in ".",
            // while "Sure, here it is" does not.
            val fuHao: String = text.substring(text.length - 1)
            if ((fuHao == "：" || fuHao == ":"
                        || fuHao == "。" || fuHao == "."
                        || fuHao == "！" || fuHao == "!"
                        || fuHao == "？" || fuHao == "?")
            ) {
                // The whole accumulated text is passed each time, and only when
                // CheckUtils.isClickAI(1500) returns false.
                if (!CheckUtils.isClickAI(1500)) {
                    if (model.adapter != null) {
                        model.adapter!!.addHechengList(
                            model.adapter!!.data[position].content!!,
                            false
                        )
                    }
                }
            }
        }
    }

}
