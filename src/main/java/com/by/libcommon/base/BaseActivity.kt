/*
 * A shared base for activities that runs a fixed startup order: fragments left in the fragment
 * manager are removed, then the subclass's initData runs, then initImmersionBar runs if immersion
 * is enabled. initImmersionBar runs again on every configuration change. The base context is
 * wrapped by LanguageUtil before the activity attaches it. setingBlanMode turns a stored
 * preference into a local night mode, the darkMode flag and a display label.
 */
package com.by.libcommon.base

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.by.libcommon.R
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.LanguageUtil
import com.by.libcommon.utils.SPUtils
import java.lang.ref.WeakReference

abstract class BaseActivity : AppCompatActivity() {

    lateinit var mActivity: Activity
    private val isImmersionBarEnabled = true
    var darkMode = false
    var BlankString: String? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = WeakReference(this).get()!!
        clearAllFragmentExistBeforeCreate()
        initData(savedInstanceState)
        if (isImmersionBarEnabled()) {
            initImmersionBar()
        }
    }
     /**清楚碎片*/
    private fun clearAllFragmentExistBeforeCreate() {
        val fragments = supportFragmentManager.fragments
        // An empty list returns early, so no empty transaction is started.
        if (fragments.size == 0) return
        val transaction = supportFragmentManager.beginTransaction()
        for (fragment in fragments) transaction.remove(fragment!!)
        // commitNow removes the fragments synchronously, so fragments restored from saved state
        // are gone before initData adds its own.
        transaction.commitNow()
    }

    abstract fun initData(savedInstanceState: Bundle?)
    abstract fun initImmersionBar()
    /**
     * 是否可以使用沉浸式
     * Is immersion bar enabled boolean.
     *
     * @return the boolean
     */
    open fun isImmersionBarEnabled(): Boolean {
        return isImmersionBarEnabled
    }
    /**
     * 黑夜白天模式设置
     */
    @RequiresApi(17)
    fun setingBlanMode() {
        // The preference is read under the key "dart". A missing or empty value is treated like
        // "system".
        val string: String? = SPUtils.getString("dart")
        val stringEmpty = CommonUtils.getInstance().isStringEmpty(string)
        if (stringEmpty) {

            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            // Only the night bits of uiMode are compared, so the flag is true only when the
            // current configuration is night.
            darkMode =
                (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                        Configuration.UI_MODE_NIGHT_YES)
            BlankString = this.getString(R.string.system)
        } else {
            // A stored value other than "dart", "day" or "system" matches no branch, so the mode,
            // flag and label stay as they were.
            when (string) {
                "dart" -> {
                    darkMode = true
                    BlankString = this.getString(R.string.dart_setting)
                    delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_YES
                }
                "day" -> {
                    darkMode = false
                    BlankString = this.getString(R.string.day_setting)
                    delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
                }
                "system" -> {
                    delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    darkMode =
                        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                                Configuration.UI_MODE_NIGHT_YES)
                    BlankString = this.getString(R.string.system)
                }
            }
        }

    }
     /**重新设置语言*/
    public override fun attachBaseContext(newBase: Context?) {
         // newBase!! throws if the framework passes null.
         super.attachBaseContext(LanguageUtil.attachBaseContext(newBase!!))
     }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isImmersionBarEnabled()) {
            initImmersionBar()
        }
    }
}
