/*
 * When the ViewPager2 settles on a page, that page becomes the adapter's selected item, it and its
 * two neighbours are redrawn, and the model refreshes the role info below.
 */
package com.telvivo.copilot.model

import androidx.viewpager2.widget.ViewPager2

/** 推荐页角色轮播：翻到的角色成为选中角色，底部信息随之更新 */
class RecommendPageChangeCallback(private val model: RecommendModel) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        val adapter = model.viewpageAdapter ?: return
        // With no adapter, or no data in it, nothing is selected.
        if (adapter.data.isEmpty()) return
        adapter.selectPositon = position
        adapter.notifyItemChanged(position - 1)
        adapter.notifyItemChanged(position + 1)
        adapter.notifyItemChanged(position)
        model.setRoleData()
    }
}
