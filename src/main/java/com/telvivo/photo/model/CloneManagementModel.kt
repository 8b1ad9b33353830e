/*
 * Drives a ViewPager2 carousel of avatar images in which one item is marked as in use and can be
 * switched or deleted. setUi wires the binding, builds ViewpageAdapter and pads the pager's inner
 * RecyclerView so neighbouring pages show, then calls loadData. loadData fills the shared list and
 * calls setAdapter. The index of the in-use item lives both in inUsePoston and in the adapter's
 * private copy, so startUse and del update both. A page-change callback tracks the selected page
 * and sets the tvUse button's enabled state, text and colour once scrolling stops.
 */
package com.telvivo.photo.model

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.telvivo.photo.R
import com.telvivo.photo.activity.CloneManagementAct
import com.telvivo.photo.databinding.ActChoneManagementBinding
import com.by.libcommon.R.color
import com.by.libcommon.R.dimen
import com.by.libcommon.R.mipmap
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.utils.GlideUtils
import com.by.libcommon.utils.ZToast

class CloneManagementModel : BaseViewModel()
{
    var viewpageAdapter:ViewpageAdapter?=null
    var mCount: Activity?=null
    var mDataBinding: ActChoneManagementBinding?=null
    var list  = arrayListOf<String>()
    /**
     * Index of the item in use. It starts at 2 and reaches the adapter only through setUsePositon.
     */
    var inUsePoston=2  //使用中的poston
    fun setUi(cloneManagementAct:CloneManagementAct,mDataBinding: ActChoneManagementBinding?)
    {
        mCount = cloneManagementAct
        this.mDataBinding=mDataBinding
        mDataBinding?.viewPager?.clipChildren=false
        // The adapter gets a callback that passes a position on to del.
        viewpageAdapter = ViewpageAdapter(mCount){
            pos->del(pos)
        }
        //因为viewpage2 默认没有边距间距  所以需要设置 padding 和clip让其展示多个item的部分
        (mDataBinding?.viewPager?.getChildAt(0) as? RecyclerView)?.apply {
            clipToPadding = false  //默认为true,设置为false则显示一部分滑动view
            // Uses 32dp of horizontal padding with clipToPadding off, so part of the pages on each
            // side stays visible around the centred page.
            var padding = mCount!!.resources.getDimension(dimen.dp_32).toInt()
            setPadding(padding, 0, mCount!!.resources.getDimension(dimen.dp_32).toInt(), 0)
        }
        //页面之间的间距
        val compositePageTransformer = CompositePageTransformer()
        var pading = mCount!!.resources.getDimension(dimen.dp_16).toInt()
        // Adds a 16dp gap between pages.
        compositePageTransformer.addTransformer(MarginPageTransformer(pading))
        mDataBinding?.viewPager?.setPageTransformer(compositePageTransformer)
        // The callback is registered only after 500 ms. Scrolls that finish before then do not
        // update selectPositon or the button.
        Handler().postDelayed(Runnable {
            mDataBinding?.viewPager?.apply {
                registerOnPageChangeCallback(object:ViewPager2.OnPageChangeCallback(){
                    override fun onPageSelected(position: Int) {

                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        // During a drag, position is the first page on screen. Once scrolling
                        // settles it is the current page, which the idle branch below reads.
                        viewpageAdapter?.selectPositon=position
                    }

                    // 滑动停止后刷新按钮状态
                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        if (state==ViewPager2.SCROLL_STATE_IDLE)
                        {
                            // Uses the page recorded by onPageScrolled. The button is disabled
                            // only when that page is the one in use.
                            var postion=viewpageAdapter?.selectPositon!!
                            //当选中的页面正在使用中  那么就不能被点击
                            if (inUsePoston==postion)
                            {
                                mDataBinding.tvUse.isEnabled=false
                                mDataBinding.tvUse.text="使用中"
                                mDataBinding.tvUse.setTextColor(ContextCompat.getColor(mCount!!,color.b1b2b2))
                            }else{
                                mDataBinding.tvUse.text="立即使用"
                                mDataBinding.tvUse.isEnabled=true
                                mDataBinding.tvUse.setTextColor(ContextCompat.getColor(mCount!!,color.white))
                            }
                        }
                    }
                })
            }
        },500)

        mDataBinding?.loading?.steNODataTitle("暂无任何分身")
        loadData()
    }
    // t头像
    fun loadData() {
        launch({
            mDataBinding?.loading?.visibility=View.GONE
            // The range 0..5 is inclusive, so this adds six entries. The list is never cleared, so
            // each further call appends six more.
            for (i in 0..5)
            {
                list.add("https://img0.baidu.com/it/u=1318541766,1632186299&fm=253&app=120&f=JPEG?w=480&h=600")
            }
            setAdapter()

        },{
            showError(it)
        })
    }
    fun setAdapter()
    {
        // The in-use index is set before setList rebinds, so the first bind already shows the
        // overlay on the right item.
        viewpageAdapter?.setUsePositon(inUsePoston)   //拿到使用中的poston
        viewpageAdapter?.setList(list)
        mDataBinding?.viewPager?.adapter=viewpageAdapter
        // selectPositon starts at 0, so the pager opens on the first page without animation.
        mDataBinding?.viewPager?.setCurrentItem(viewpageAdapter!!.selectPositon,false)
    }
    //viewpage的动画
    class ViewPageTransform(
                                 /**
                                 * 滑动的ViewPager
                                 */
                                 val viewpae2:ViewPager2) :
        ViewPager2.PageTransformer {
        /**
         * 界面缩放的比例
         */
        val default: Float=0.93333334f
        /**
         * 界面移动的距离
         */
        val default_trans: Float=3.6f

        /**
         * Scales the pages near the centre by 1 ± position/15. At position ±1 this gives 1 - 1/15
         * ≈ 0.9333, the same as default, so the scale stays continuous at the edges. In horizontal
         * mode the branches below replace the earlier translationX.
         */
        override fun transformPage(page: View, position: Float) {
            val scaleY =40*position;
            val scaleX = 0 - position;
            //当滑动方向
            if (viewpae2.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                //在RTL模式场景下，RTL和LTR需要加不同的方向性。
                page.translationX = if (isRtl1()) -scaleY else scaleY
            } else {
                page.translationY =scaleY
            }
            if (position <= -1f) {
                page.scaleX = default
                page.scaleY = default
                page.translationX = default_trans
            } else if (position <= 0) {
                // For example, at position -0.5 the scale is 1 - 0.5/15 ≈ 0.967 and translationX
                // is 0.5 × 0.9333 ≈ 0.467.
                val scaleXY = 1 + position/15;
                page.scaleX = scaleXY
                page.scaleY = scaleXY
                page.translationX = scaleX*default
            } else if (position <= 1) {
                // For example, at position 0.5 the scale is ≈ 0.967 and translationX is -0.5 ×
                // 0.9333 ≈ -0.467.
                val scaleXY = 1 - position/15;
                page.scaleX = scaleXY
                page.scaleY = scaleXY
                page.translationX = scaleX*default
            } else {
                // Pages more than one position away keep a fixed scale of 0.9333 and a
                // translationX of 3.6.
                page.scaleX = default
                page.scaleY = default
                page.translationX = default_trans
            }

        }

        fun isRtl1(): Boolean {
            return viewpae2.layoutDirection == View.LAYOUT_DIRECTION_LTR
        }

    }
    //选择使用
    fun startUse()
    {
        launch({
            // With no items there is nothing to select, so nothing happens.
            if (viewpageAdapter?.data!!.size<1)
                return@launch
            // If the selected page is already in use, the call does nothing: there is no toast and
            // no state change.
            var options=viewpageAdapter?.selectPositon
            //判断要要使用的poston是否是使用中的 poston
            if (options==inUsePoston) //说明是当前使用中的
                return@launch
            ZToast.showToast(mCount!!,"使用成功")
            //当前为使用中
            inUsePoston=options!!
            viewpageAdapter?.setUsePositon(inUsePoston)
            // Rebinds everything, so the overlay leaves the old in-use item and appears on the new
            // one.
            viewpageAdapter?.notifyDataSetChanged()
            mDataBinding?.tvUse?.isEnabled=false
            mDataBinding?.tvUse?.text="使用中"
            mDataBinding?.tvUse?.setTextColor(ContextCompat.getColor(mCount!!,color.b1b2b2))
        },{
            showError(it)
        })
    }
    //删除
    fun del(position:Int)
    {
        launch({
            // data is the same ArrayList object as the model's list, so removing here also shrinks
            // list.
            viewpageAdapter?.data?.removeAt(position)
            // Keeps the in-use marker on the same item when an earlier item is removed. For
            // example, with the item at 2 in use, deleting 0 moves the index to 1. Deleting a
            // later item leaves the index unchanged.
            if (position<inUsePoston) viewpageAdapter?.setUsePositon(--inUsePoston)
            viewpageAdapter?.notifyItemRemoved(position)
            ZToast.showToast(mCount!!,"删除成功")
        },{
            showError(it)
        })
    }
    //viewpage分身
    class ViewpageAdapter(val context: Context?,var delmineListener:(Int)->Unit) :
        RecyclerView.Adapter<ViewpageAdapter.ViewHolder>()
    {
        /**
         * The page the pager reports as current. The model reads and writes it directly.
         */
        var selectPositon=0  //选中的摸一个
        private var inUsePoston=0 //使用中的poston
        var data= arrayListOf<String>()
        fun setUsePositon(inUsePoston: Int)
        {
            this.inUsePoston=inUsePoston
        }
        @SuppressLint("NotifyDataSetChanged")
        fun setList(list: ArrayList<String>)
        {
            // Stores the caller's list object rather than a copy, so changes to either one show up
            // in the other.
            data=list
            notifyDataSetChanged()
        }
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            var avater=data[position]
            GlideUtils.getInstance().load(avater,holder.image,mipmap.role3)
            // Only the item at the in-use index shows the ff_zhe overlay. Every other item hides
            // it, because recycled holders may still carry it from an earlier bind.
            if (position==inUsePoston)
            {
                holder.ffzhe.visibility=View.VISIBLE
            }else{
                holder.ffzhe.visibility=View.GONE
            }
        }

        override fun getItemCount(): Int {
           return data.size
        }

        class ViewHolder(val view:View): RecyclerView.ViewHolder(view){
            var image: ImageView=view.findViewById(R.id.image)
            var ffzhe: View=view.findViewById(R.id.ff_zhe)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.item_viewpage, parent,false)
            return  ViewHolder(view)
        }

    }

}
