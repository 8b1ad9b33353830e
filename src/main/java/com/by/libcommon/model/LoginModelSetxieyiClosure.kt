/*
 * A clickable span for the user agreement link. Tapping it opens WebViewActivity with the
 * agreement URL and a localized title, and the link text is drawn in the zhu color without an
 * underline.
 */
package com.by.libcommon.model

import android.app.Activity
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.by.libcommon.R
import com.by.libcommon.activity.WebViewActivity
import com.by.libcommon.utils.CheckUtils

class LoginModelSetxieyiClosure(
    private val mActivity: Activity,
    private val model: LoginModel
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Nothing opens when CheckUtils.activityCheck() returns true.
        if (CheckUtils.activityCheck()) {
            return
        }
        val intent = Intent(mActivity, WebViewActivity::class.java)
        intent.putExtra(
            "url",
            if (model?.appcofig != null
                && model?.appcofig?.user_agreement_url != null
            ) {
                model?.appcofig?.user_agreement_url
            } else {
                "https://api.sample.example/open/agreement?key=user_agreement_url"
            }
        )
        intent.putExtra("title", mActivity.getString(R.string.user_xieyi))
        mActivity.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        // super is not called, so the span keeps neither the default link color nor the default
        // underline that ClickableSpan would apply.
        ds.isUnderlineText = false
        ds.color = ContextCompat.getColor(mActivity, R.color.zhu)
    }
}
