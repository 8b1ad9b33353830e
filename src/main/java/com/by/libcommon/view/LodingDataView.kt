/*
 * Placeholder view inflated from a layout with loading, no-data and no-network views plus a reload
 * button. refreshLayout swaps visibility between a content view and this placeholder, depending on
 * whether a list has items. The reload button passes taps to an OnNotDataClickListener, and other
 * methods adjust margins and the empty-state text.
 */
package com.by.libcommon.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.by.libcommon.R
import com.by.libcommon.utils.CheckUtils

class LodingDataView : BaseLinearLayout, View.OnClickListener {
    override fun getContentLayoutId(): Int {
        return R.layout.view_not_data
    }

    /**
     * Called from the base class constructor after inflation, so these lookups find the inflated
     * children.
     */
    override fun initView() {
        no_net = findViewById(R.id.no_net)
        no_data = findViewById(R.id.no_data)
        loadingDing = findViewById(R.id.loading_ing)
        findViewById<View>(R.id.tv_load).setOnClickListener(this)
    }

    /**
     * With a null or empty list, the content view is GONE and the placeholder is VISIBLE; a
     * non-empty list reverses both. The enum argument does not change the result.
     */
    val refreshLayout:(dataEnum: DataEnum, list:List<Any>?, view: View)->Unit = {
        it, list, view ->
        val isHideLayout = list == null || list.isNullOrEmpty()
        view?.visibility = if (isHideLayout) View.GONE else View.VISIBLE
        this.visibility = if (isHideLayout) View.VISIBLE else View.GONE
    }

    fun steNODataTitle(text:String){
        findViewById<TextView>(R.id.tv_no_text).text = text
    }

    val updateUI:(dataEnum:DataEnum)->Unit = {
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, set: AttributeSet) : super(context, set)
    constructor(context: Context, set: AttributeSet, i: Int) : super(context, set, i)

    enum class DataEnum {
        NOT_ADD_GOODS,
        NOT_NET_WORK,
        NOT_SHOP_CAR_DATA,
        NOT_GOODS,
        NOT_DATA,
        NOT_ORDER,
    }

    fun setLodingTop(){
        // The cast requires the loading view to sit in a FrameLayout; a null view or another
        // params type throws.
        var loadingLp = loadingDing?.layoutParams as FrameLayout.LayoutParams
        loadingLp.topMargin = resources.getDimension(R.dimen.dp_50).toInt()
        loadingLp.gravity = Gravity.CENTER_HORIZONTAL
        loadingDing?.layoutParams = loadingLp
    }
    fun setNodataTop(){
        var nodataLp = no_data?.layoutParams as FrameLayout.LayoutParams
        nodataLp.topMargin = resources.getDimension(R.dimen.dp_50).toInt()
        nodataLp.gravity = Gravity.CENTER_HORIZONTAL
        no_data?.layoutParams = nodataLp
    }

    fun marginBotton(dimenId:Int){
        // The dimension resource is converted to pixels and truncated toward zero. The view with
        // id zong needs layout params that support margins.
        var llp = findViewById<View>(R.id.zong)?.layoutParams as ViewGroup.MarginLayoutParams
        llp.bottomMargin = resources.getDimension(dimenId).toInt()
        findViewById<View>(R.id.zong)?.layoutParams = llp
    }

    var loadingDing: View? = null
    var no_data: View? = null
    var no_net: View? = null

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.tv_load -> {
                // When CheckUtils.activityCheck() returns true, the tap is dropped and no listener
                // is called.
                if (CheckUtils.activityCheck()) return
                clickListener?.click()
            }
        }
    }

    interface OnNotDataClickListener{
        fun click()
    }

    @JvmField
    var clickListener:OnNotDataClickListener? = null

    fun setClickListener(listener: OnNotDataClickListener?) {
        clickListener = listener
    }

}
