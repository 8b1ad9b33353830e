/*
 * Feeds a RecyclerView with HomeDataBean items that repeat without end. getItemCount reports
 * Int.MAX_VALUE whenever data is non-empty, and onBindViewHolder maps each position back into the
 * list with a modulo. One selected adapter position, selectPositon, is compared with every bound
 * position to choose the background drawable and the avatar fallback, and to route taps to
 * onGoConsult or onItemClick. Binding only reads selectPositon and isRefresh, so changing them
 * shows nothing until rows are rebound. Two helpers fade views passed in by callers.
 */
package com.telvivo.copilot.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.TransitionDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvivo.copilot.R
import com.by.libcommon.bean.http.HomeDataBean
import com.by.libcommon.utils.GlideUtils

class ViewpageAdapter(private val context: Context) :
    RecyclerView.Adapter<ViewpageAdapter.ViewHolder>() {
    /**
     * Replaced whole by setList, which keeps the caller's list reference.
     */
    var data = ArrayList<HomeDataBean>()

    fun setList(list: ArrayList<HomeDataBean>) {
        data = list;
        // Every visible row is rebound, because both the item count and each index mapping may
        // change.
        notifyDataSetChanged()
    }


    /**
     * Compared against the raw adapter position, not the modulo index. The start value lies deep
     * inside the Int.MAX_VALUE range, so rows exist on both sides of it.
     */
    var selectPositon = 10000000
    /**
     * True shows the static white background on the selected row; false plays the 200 ms
     * expand_collapse transition instead.
     */
    var isRefresh = true

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItemCount is already 0 for empty data, and this guard also keeps the modulo below
        // from dividing by zero.
        if (data.size < 1) {
            return
        }
        // With 3 items, position 10000000 gives 10000000 % 3 = 1, so it shows data[1].
        val index = position % data.size
        val listBean: HomeDataBean = data[index]
        if (position == selectPositon) {
            if (isRefresh) {
                val drawable = context.getDrawable(R.drawable.bg_write)
                holder.bgImg.setImageDrawable(drawable)


            } else {
                // startTransition(200) cross-fades from the first layer of the TransitionDrawable
                // to the second over 200 ms.
                val drawable = context.getDrawable(R.drawable.expand_collapse) as TransitionDrawable
                drawable.startTransition(200)
                holder.bgImg.setImageDrawable(drawable)
            }


            // The avatar load is skipped when avatarAll is null.
            val avtiveid = listBean.aiPeople?.avatarAll
            if (avtiveid != null) {
                GlideUtils.getInstance().load(listBean.aiPeople?.avatarAll, holder.ivRoule,R.mipmap.role2)
            }

        } else {
            val drawable1 = context.getDrawable(R.drawable.bg_grey)
            holder.bgImg.setImageDrawable(drawable1)


            // Rows before the selection pass role1 to GlideUtils and rows after it pass role3,
            // while the selected row passes role2.
            if (position < selectPositon) {
                if (listBean.aiPeople?.avatarAll != null) {
                    GlideUtils.getInstance().load(listBean.aiPeople?.avatarAll, holder.ivRoule,R.mipmap.role1)
                }
            } else {
                if (listBean.aiPeople?.avatarAll != null) {
                    GlideUtils.getInstance().load(listBean.aiPeople?.avatarAll, holder.ivRoule,R.mipmap.role3)
                }
            }
        }

        holder.tv_title.text = listBean.name
        holder.tv_subuct.text = listBean.desc
        // The lambda captures the bound position but reads selectPositon at tap time. A tap on the
        // current selection therefore opens consult, and any other tap reports onItemClick.
        holder.clickView.setOnClickListener {
            if (selectPositon == position) {
                mOnItemClickListener?.onGoConsult(position)
            } else {
                mOnItemClickListener?.onItemClick(it, position)
            }
        }
        holder.zong.setOnClickListener {
            // the selected item ignores clicks on this area
            if (selectPositon != position) {
                mOnItemClickListener?.onItemClick(it, position)
            }
        }
    }

    /**
     * Kept so that a second hide call cancels the running fade before starting a new one.
     */
    private var mHideAnimation: AlphaAnimation? = null

    /**
     * 隐藏动画
     */
    fun setHideAnimation(view: View?, duration: Long) {
        // A null view or a negative duration makes the call do nothing.
        if (view == null || duration < 0) {
            return
        }
        if (null != mHideAnimation) {
            mHideAnimation!!.cancel()
        }
        mHideAnimation = AlphaAnimation(1.0f, 0.0f)
        mHideAnimation?.duration = duration
        // 保持动画结束的状态
        mHideAnimation?.fillAfter = true

        mHideAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            // fillAfter holds alpha at 0 until the fade ends. Setting GONE then also frees the
            // view's layout space.
            override fun onAnimationEnd(animation: Animation) {
                view.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        view.startAnimation(mHideAnimation)
    }

    var mShowAnimation: AlphaAnimation? = null

    /**
     * 显示动画
     */
    fun setShowAnimation(view: View?, duration: Long) {
        if (view == null || duration < 0) {
            return
        }
        if (null != mShowAnimation) {
            mShowAnimation!!.cancel()
        }
        // The fade starts from 0.2 alpha, not 0. No end listener is attached, so visibility is
        // left as it was.
        mShowAnimation = AlphaAnimation(0.2f, 1.0f)
        mShowAnimation!!.duration = duration
        mShowAnimation!!.repeatCount = 0
        // 保持动画结束的状态
        mShowAnimation!!.fillAfter = true
        view.animation = mShowAnimation
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_viewpage, parent, false)
        return ViewHolder(inflate);
    }

    override fun getItemCount(): Int {
        if (data.size > 0) {
            return Int.MAX_VALUE;
        } else {
            return 0
        }
    }

    /**
     * onGoConsult fires only for a tap on click_view of the selected row. onItemClick fires for
     * taps on any other row.
     */
    interface OnRecyclerViewItemClickListener {
        fun onItemClick(view: View?, position: Int)
        fun onGoConsult(position: Int)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val view = view;
        var bgImg = view.findViewById<ImageView>(R.id.bg_img)

        val zong = view.findViewById<View>(R.id.zong)
        val tv_title = view.findViewById<TextView>(R.id.tv_title)
        var tv_subuct = view.findViewById<TextView>(R.id.tv_subuct)
        var ivRoule = view.findViewById<ImageView>(R.id.iv_role)
        var clickView = view.findViewById<View>(R.id.click_view)

    }


    /**
     * Null until setmOnItemClickListener is called. Every callback uses a safe call, so taps
     * before that do nothing.
     */
    private var mOnItemClickListener: OnRecyclerViewItemClickListener? = null
    fun setmOnItemClickListener(listener: OnRecyclerViewItemClickListener) {
        this.mOnItemClickListener = listener;
    }
}
