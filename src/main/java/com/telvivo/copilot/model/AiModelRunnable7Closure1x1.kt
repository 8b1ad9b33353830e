/*
 * Scroll listener that keeps the model's isUP and toBottm flags current; other code reads isUP to
 * suppress auto-scrolling while the user reads earlier messages.
 */
package com.telvivo.copilot.model

import androidx.recyclerview.widget.RecyclerView

class AiModelRunnable7Closure1x1(private val model: AiModel) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only upward movement sets isUP; a dy of 0 or downward clears it.
        model.isUP = dy < 0
        model.toBottm = model.isSlideToBottom(recyclerView)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
    }
}
