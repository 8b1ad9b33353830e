/*
 * Base for compound views built on a LinearLayout. Construction optionally reads custom
 * attributes, inflates the subclass layout into this view, then runs view and listener setup. A
 * click callback can be stored for subclasses to call.
 */
package com.by.libcommon.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

abstract class BaseLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr) {
    init { addContentView(attrs) }
    var setClickResult: ((Any) -> Unit?)? = null

    fun setOnClickResult(onClick:((Any) -> Unit?)){
        this.setClickResult = onClick
    }

    abstract fun getContentLayoutId():Int
    abstract fun initView()
    open fun initListener(){}

    open fun setAttrsStyleable():IntArray? = null
    open fun attrsSet(attrs: TypedArray) {}

    open fun isCustomize():Boolean = false
    /**
     * Runs from init, before subclass property initializers. Attributes are read before inflating,
     * and initView runs after inflation so child lookups find the inflated views.
     */
    fun addContentView(attrs: AttributeSet?){
        if (isCustomize()){
            // When isCustomize returns true, setAttrsStyleable must return a non-null array or the
            // !! throws.
            val typedSet = context.obtainStyledAttributes(attrs, setAttrsStyleable()!!)
            attrsSet(typedSet)
        }
        LayoutInflater.from(context).inflate(getContentLayoutId(), this)
        initView()
        initListener()
    }
}
