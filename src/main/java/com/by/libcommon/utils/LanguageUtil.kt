/*
 * Picks the app locale from the "language" preference and applies it to a Context.
 * getLocaleByLanguage falls back to the system locale when the stored value is empty or
 * "languagetag", and otherwise parses it as a language tag. attachBaseContext applies that locale
 * on API 24 and above, then wraps the result in a ContextThemeWrapper that forces the localized
 * configuration.
 */
package com.by.libcommon.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import android.view.ContextThemeWrapper
import androidx.constraintlayout.widget.R
import java.util.Locale

object LanguageUtil {
    /**
     * 根据SharedPreferences中语言设置的类型，构建Locale并返回
     */
    fun getLocaleByLanguage(): Locale {
        // SPUtils.getString gives "" when the preferences are unavailable, so that case also ends
        // at the system locale.
        val language = SPUtils.getString("language")
        return when {
            TextUtils.isEmpty(language) -> {
                Resources.getSystem().configuration.locale
            }



            language == "languagetag" -> {
                Resources.getSystem().configuration.locale
            }
            else -> {
                // For example, a stored "zh-CN" yields Locale zh_CN.
                Locale.forLanguageTag(language!!)

            }
        }
    }

    /**
     * 使用已保存的语言设置包装Context
     */
    fun attachBaseContext(newBase: Context): Context {
        val resources = newBase.resources
        // The configuration is copied so the resources' own configuration object is not mutated.
        val configuration = Configuration(resources.configuration)
        var context = newBase
        // Below API 24 the context stays newBase and no locale is applied here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val localeList = LocaleList(getLocaleByLanguage())
            // This also changes the process-wide default locale list, not only this context.
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
            context = newBase.createConfigurationContext(configuration)
        }
        val contextConfiguration = context?.resources?.configuration
        return object : ContextThemeWrapper(context, R.style.Theme_AppCompat_Empty) {
            override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
                // Whatever override is passed in is replaced by the localized configuration, so
                // the chosen locale survives.
                overrideConfiguration.setTo(contextConfiguration)
                super.applyOverrideConfiguration(overrideConfiguration)
            }
        }
    }

}
