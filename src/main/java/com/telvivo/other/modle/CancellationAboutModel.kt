/*
 * Builds a consent sentence in the tvYinsi text view with two tappable spans, and each span opens
 * WebViewActivity with a URL and a title. setUI stores the binding and activity, builds the spans
 * through setxieyi, and then loads AppConfig from CacheManager. The click handlers read appcofig
 * only when tapped, so a config loaded after the spans are built still applies.
 */
package com.telvivo.other.modle

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.telvivo.other.databinding.ActCancellationAboutBinding
import com.by.libcommon.R
import com.by.libcommon.activity.WebViewActivity
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.bean.http.AppConfig
import com.by.libcommon.bean.user.User
import com.by.libcommon.room.CacheManager

class CancellationAboutModel : BaseViewModel() {
    var isseledt: Boolean = false
    var mDataBinding: ActCancellationAboutBinding? = null
    var mConText: Activity? = null
    /**
     * Stays null when the cache has no "config" entry; the click handlers then use their built-in
     * fallback URLs.
     */
    var appcofig: AppConfig? = null
    fun setUI(
        cancellationAboutAct: Activity,
        mDataBinding: ActCancellationAboutBinding?,
        user: User?
    ) {
        this.mDataBinding = mDataBinding
        mConText = cancellationAboutAct
        // Runs before the config is read, which is fine because appcofig is only read at click
        // time.
        setxieyi(cancellationAboutAct)
        val config: Any? = CacheManager.getCache("config")
        if (config != null) {
            // An entry of another type under "config" would throw ClassCastException here.
            appcofig = config as AppConfig
        }
    }

    fun setxieyi(mActivity: Activity) {
        var sb: SpannableStringBuilder = SpannableStringBuilder()
        sb.append("勾选即代表您阅读并同意《用户协议》与《隐私政策》")
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not react to
        // taps.
        mDataBinding?.tvYinsi?.setMovementMethod(LinkMovementMethod.getInstance())
        // A transparent highlight keeps a tapped link from flashing a selection background.
        mDataBinding?.tvYinsi?.highlightColor = ContextCompat.getColor(mActivity, android.R.color.transparent)
        // The span covers the first match of the yinsi2 text inside the sentence, from begin to
        // begin plus its length; a match at index 11 of length 6 gives [11, 17).
        var begin = sb.toString().indexOf(mActivity.getString(R.string.yinsi2))
        var end: Int = begin + mActivity.getString(R.string.yinsi2).length
        sb.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    var intent: Intent = Intent(mActivity, WebViewActivity::class.java);
                    var url = appcofig?.user_agreement_url
                    // A null URL, from missing config or a missing field, falls back to the fixed
                    // agreement address.
                    if (null == url) {
                        url = "https://api.app.example/open/agreement?key=user_agreement_url"
                    } else {
                        url = appcofig?.user_agreement_url
                    }
                    intent.putExtra("url", url)
                    intent.putExtra("title", mActivity.getString(R.string.user_xieyi))
                    mActivity.startActivity(intent)
                }
                // Drops the default link underline and colors the span with R.color.zhu.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false;
                    ds.color = ContextCompat.getColor(mActivity, R.color.zhu); //设置文字颜色
                }
            }, begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Reuses begin and end for the yinsi4 span, which follows the same pattern with the
        // privacy URL and title.
        begin = sb.toString().indexOf(mActivity.getString(R.string.yinsi4))
        end = begin + mActivity.getString(R.string.yinsi4).length
        sb.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    var intent: Intent = Intent(mActivity, WebViewActivity::class.java);
                    var url = appcofig?.privacy_policy_url
                    if (null == url) {
                        url = "https://api.app.example/open/agreement?key=privacy_policy_url"
                    } else {
                        url = appcofig?.privacy_policy_url
                    }
                    intent.putExtra("url", url)
                    intent.putExtra("title", mActivity.getString(R.string.yinsizhengce))
                    mActivity.startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false;
                    ds.color = ContextCompat.getColor(mActivity, R.color.zhu); //设置文字颜色
                }
            }, begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // With a null binding nothing is shown, and the built text is discarded.
        mDataBinding?.tvYinsi?.text = sb
    }
}
