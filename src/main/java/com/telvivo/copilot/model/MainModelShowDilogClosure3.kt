/*
 * Makes a span of text clickable: a tap opens WebViewActivity with a fixed title and the privacy
 * policy address, and the span is drawn bold in the theme color. The address is looked up in the
 * AppConfig cached under "config" on each tap rather than when the span is created.
 */
package com.telvivo.copilot.model

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.telvivo.copilot.R
import com.by.libcommon.activity.WebViewActivity
import com.by.libcommon.bean.http.AppConfig
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.CheckUtils

class MainModelShowDilogClosure3(val mActivity: Activity) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Taps are ignored whenever CheckUtils.activityCheck() returns true.
        if (!CheckUtils.activityCheck()) {
            // If nothing is cached under "config", the cast gives null and the fallback below
            // applies.
            val cache = CacheManager.getCache("config") as AppConfig?
            val intent = Intent(mActivity, WebViewActivity::class.java)
            intent.putExtra("title", "隐私政策")
            // Falls back to the default policy page when the config has no URL
            intent.putExtra(
                "url",
                if (cache?.privacy_policy_url != null) cache?.privacy_policy_url
                else "https://api.docs-portal.example/open/agreement?key=privacy_policy_url"
            )
            mActivity.startActivity(intent)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        // Without super, the default underline and link color are not applied.
        ds.isUnderlineText = false
        ds.color =
            ContextCompat.getColor(mActivity, R.color.color_theme) //设置颜色
        ds.typeface = Typeface.DEFAULT_BOLD
    }
}
