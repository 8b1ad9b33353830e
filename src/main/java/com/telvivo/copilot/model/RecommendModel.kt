/*
 * Drives a home recommendation carousel. setUI wires a ViewPager2 to a ViewpageAdapter, pads its
 * pages, adds a scaling page transformer, pull-to-refresh and a touch listener, then fills the
 * carousel from a cached "homeDataBean" list if one exists. setAdapter filters the list in report
 * mode, picks the selected slot and calls setRoleData, which fills the bottom panel from the
 * selected role. loadData sends a category request whose response goes to LoadDataCallback. One
 * main-looper handler runs the delayed page-callback registration and the 10 s refresh timeout,
 * and onDestroy cancels that timeout.
 */
package com.telvivo.copilot.model

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.telvivo.copilot.R
import com.telvivo.copilot.activity.ChatAiActivity
import com.telvivo.copilot.adapter.ViewpageAdapter
import com.telvivo.copilot.databinding.FragmnetHomeRecommendBinding
import com.telvivo.vip.activity.VipActivity
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.bean.http.HomeDataBean
import com.by.libcommon.config.AppConst
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.CheckUtils
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.StartActivityUtils
import com.by.libcommon.utils.ZToast
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class RecommendModel : BaseViewModel() {
    var mDataBinding: FragmnetHomeRecommendBinding? = null
    var viewpageAdapter: ViewpageAdapter? = null
    /**
     * Holds the Context passed to setUI. Later code force-unwraps it, and goWebAnswersActity casts
     * it to Activity, so setUI must run first with an Activity context.
     */
    var mCount: Context? = null
    var ids: Int = 0
    /**
     * The list currently shown. setAdapter checks whether it is empty to decide if it should
     * search for a start slot, and in report mode it removes filtered entries from it when a
     * different list is passed.
     */
    var oldData = arrayListOf<HomeDataBean>()
    var currentRole: HomeDataBean? = null
    var isRigth = false
    var isReport = false
    var isChane = false

    // 判断当前手势
    private var startx = 0f
    private var starty = 0f
    private var offsetx = 0f
    private var offsety = 0f

    @SuppressLint("ClickableViewAccessibility")
    fun setUI(
        requireContext: Context,
        ids: Int,
        mDataBinding: FragmnetHomeRecommendBinding?,
        fm: FragmentManager,
        lifecycle: Lifecycle,
        isReport: Boolean
    ) {
        // These fields are stored first because the click listener, setAdapter and setRoleData
        // read them.
        this.isReport = isReport
        mCount = requireContext
        this.ids = ids
        this.mDataBinding = mDataBinding
        viewpageAdapter = ViewpageAdapter(requireContext).apply {
            setmOnItemClickListener(object : ViewpageAdapter.OnRecyclerViewItemClickListener {
                override fun onItemClick(view: View?, position: Int) {
                    // Marks the clicked slot as selected and redraws it and its two neighbours. It
                    // then jumps there without animation and refreshes the bottom panel.
                    viewpageAdapter?.selectPositon = position
                    viewpageAdapter?.notifyItemChanged(position - 1)
                    viewpageAdapter?.notifyItemChanged(position + 1)
                    viewpageAdapter?.notifyItemChanged(position)
                    mDataBinding?.let {
                        it.viewpager.setCurrentItem(viewpageAdapter!!.selectPositon, false)
                    }
                    setRoleData()
                }

                override fun onGoConsult(position: Int) {
                    goConsult()
                }
            })
        }

        // ViewPager2 keeps its pages in an internal RecyclerView at child 0. Padding it by dp_92
        // on each side with clipToPadding off leaves the neighbouring pages visible beside the
        // centred one.
        val recyclerView: RecyclerView? =
            mDataBinding?.viewpager?.getChildAt(0).let {
                it as? RecyclerView
            }

        recyclerView?.clipToPadding = false
        recyclerView?.setPadding(
            (mCount!!.resources.getDimension(R.dimen.dp_92)).toInt(), 0,
            (mCount!!.resources.getDimension(R.dimen.dp_92)).toInt(), 0
        )

        // The page-change callback is attached only after 500 ms, so the setCurrentItem calls made
        // synchronously below run before it exists.
        handler.postDelayed({
            mDataBinding?.viewpager?.registerOnPageChangeCallback(
                RecommendPageChangeCallback(
                    this
                )
            )
        }, 500)

        val pageConfig = CompositePageTransformer()
        pageConfig.addTransformer(ViewPageTransform())
        mDataBinding?.viewpager?.setPageTransformer(pageConfig)

        //获取本地缓存
        CacheManager.getCache("homeDataBean")?.let {
            mDataBinding?.loadingView?.visibility = View.GONE
            // The cached object must be an ArrayList<HomeDataBean>, or this cast throws. It must
            // also be non-empty, because oldData[0] is read.
            oldData = it as ArrayList<HomeDataBean>
            // Here list and oldData are the same object, so the report-mode removals are not
            // repeated on oldData. Because oldData is not empty, setAdapter skips its own search,
            // and it is done just below instead.
            setAdapter(oldData)
            val ids = oldData[0].id
            // Steps forward from the current slot until the slot modulo size hits the first item's
            // id. For example, with size 5 and slot 1002 it starts at index 2, stops at 1005,
            // which maps to index 0, and so finishes within size steps.
            var j = viewpageAdapter!!.selectPositon
            //循环找到第一个的位置
            while (oldData[j % oldData.size].id != ids) {
                j++
            }
            viewpageAdapter!!.selectPositon = j
            mDataBinding?.viewpager?.setCurrentItem(
                viewpageAdapter!!.selectPositon,
                false
            )
        }

        setRefreshLayout(fm, lifecycle)

        // On down, the pager claims the gesture from its parent. While moving, it keeps the
        // gesture only while horizontal travel exceeds vertical, otherwise the parent can take
        // vertical drags. Returning false lets ViewPager2 still handle the event.
        mDataBinding?.viewpager?.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.parent.requestDisallowInterceptTouchEvent(true)
                    startx = event.x
                    starty = event.y
                }

                MotionEvent.ACTION_MOVE -> {
                    offsetx = Math.abs(event.x - startx)
                    offsety = Math.abs(event.y - starty)
                    if (offsetx > offsety) {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        v.parent.requestDisallowInterceptTouchEvent(false)

                    }
                }
            }
            false
        }
    }

    /**
     * Only pull-down refresh is enabled. If CheckUtils.isClick5m() returns true, the refresh is
     * closed at once without loading. Otherwise a 10 s timeout is posted before loadData, and it
     * fires unless closeRefresh removes it first.
     */
    fun setRefreshLayout(fm: FragmentManager, lifecycle: Lifecycle) {
        mDataBinding?.refreshLayout?.setEnableRefresh(true)
        mDataBinding?.refreshLayout?.setEnableLoadMore(false)
        mDataBinding?.refreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (CheckUtils.isClick5m()) {
                    closeRefresh()
                    return
                }
                handler.postDelayed(runnable, 10000)
                loadData(ids)
            }
        })
    }

    /**
     * Cancels only the pending refresh timeout.
     */
    fun onDestroy() {
        handler.removeCallbacks(runnable)
    }

    /**
     * The refresh timeout: it shows the no_net toast and closes whichever refresh state is open.
     */
    private val runnable = Runnable {
        ZToast.showToast(mCount, mCount?.getString(R.string.no_net))
        closeRefresh()
    }

    /**
     * Bound to the main looper, so posted runnables can touch views.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * Cancels the timeout first, then finishes the footer or header if it is opening. In any other
     * state it changes nothing. It requires mDataBinding to be set.
     */
    fun closeRefresh() {
        handler.removeCallbacks(runnable)
        val state = mDataBinding!!.refreshLayout.state
        if (state.isFooter && state.isOpening) {
            mDataBinding!!.refreshLayout.finishLoadMore()
        } else if (state.isHeader && state.isOpening) {
            mDataBinding!!.refreshLayout.finishRefresh()
        }
    }

    fun setAdapter(list: ArrayList<HomeDataBean>) {
        //测评模式剔除掉AI法律,AI保险
        if (isReport) {
            // The list is walked from the end so that removals do not shift indices still to be
            // visited. As a result, j and k end at the lowest matching index. For example, with
            // names [a, 法律, b, 法律], j ends at 1.
            var j = -1
            var k = -1
            var i = list.size - 1
            while (-1 < i) {
                if (list[i].name.contains("法律")) {
                    j = i
                    list.removeAt(i)
                } else if (list[i].name.contains("保险")) {
                    k = i
                    list.removeAt(i)
                }
                i--
            }
            // Only that single index is removed from oldData, and only when oldData is a different
            // list. Index errors are swallowed.
            if (j != -1 && oldData !== list) {
                try {
                    oldData.removeAt(j)
                } catch (e: Exception) {
                }
            }
            if (k != -1 && oldData !== list) {
                try {
                    oldData.removeAt(k)
                } catch (e: Exception) {
                }
            }
        }

        viewpageAdapter?.setList(list)

        // The start slot is searched only on the first fill. Later calls keep the previous
        // selectPositon, and the list must not be empty here.
        if (oldData.size < 1) {
            val ids = list[0].id
            var j = viewpageAdapter!!.selectPositon
            //循环找到第一个的位置
            while (list[j % list.size].id != ids) {
                j++
            }
            viewpageAdapter!!.selectPositon = j
        }
        // Becomes the reference for the next call's emptiness and identity checks.
        oldData = list

        // The adapter is reassigned on every call, then the pager jumps to the selected slot
        // without animation.
        mDataBinding?.viewpager?.adapter = viewpageAdapter


        mDataBinding?.viewpager?.setCurrentItem(
            viewpageAdapter!!.selectPositon,
            false
        )

        setRoleData()

        // Shows the bottom panel and hides min, the panel whose tvRoleName setRoleData fills.
        mDataBinding?.bottom?.root?.visibility = View.VISIBLE
        mDataBinding?.min?.root?.visibility = View.GONE

    }

    //设置底部数据
    fun setRoleData() {
        // The slot can exceed the list size in this looping carousel, so it is reduced modulo the
        // size. A rate such as "85%" becomes 85. A non-numeric prefix throws, the exception is
        // swallowed, and any progress not yet set keeps its old value.
        currentRole =
            viewpageAdapter!!.data[viewpageAdapter!!.selectPositon % (viewpageAdapter!!.data.size)]
        currentRole?.let {
            it.aiPeople?.let {
                mDataBinding?.min?.tvRoleName?.text = "我是" + it.name
                try {
                    if (it.professionRate.contains("%")) {
                        mDataBinding?.bottom?.progressCapacity?.progress =
                            it.professionRate.substring(0, it.professionRate.lastIndexOf("%"))
                                .toInt()
                    }
                    if (it.creativityRate.contains("%")) {
                        mDataBinding?.bottom?.progressOriginality?.progress =
                            it.creativityRate.substring(0, it.creativityRate.lastIndexOf("%"))
                                .toInt()
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    //-----------------------------------------------
    //-----------------加载数据-------------------
    //-----------------------------------------------
    fun loadData(id: Int) {
        // Requests page 1 with 100 items for the given category. showLoading runs while the map is
        // built. The response goes to LoadDataCallback and errors go to showError.
        launch({
            val map = hashMapOf<String, Any>().apply {
                put("page", 1)
                showLoading()
                put("per_page", 100)
                put("where[ai_category_id]", id)
            }
            httpUtil().getCategoriesByID(map)
                .enqueue(LoadDataCallback(this@RecommendModel))
        }, {
            showError(it)
        })
    }

    //-----------------------------------------------
    //-----------------聊天-------------------
    //-----------------------------------------------
    fun goConsult() {
        // checkGoChat receives the role's rights_interest. In its first callback, skill 0 or 3
        // goes to the web answer flow. Any other skill sets the global voiceId and opens
        // ChatAiActivity with type 1 and the role. The second callback opens VipActivity.
        CommonUtils.getInstance().checkGoChat(mCount!!,
            currentRole?.rights_interest,
            {
                if (currentRole?.skill == 0 || currentRole?.skill == 3) {
                    goWebAnswersActity()
                } else {
                    AppConst.voiceId = currentRole?.aiPeople?.voice
                    val intent1 = Intent(mCount, ChatAiActivity::class.java)
                    intent1.putExtra("type", 1)
                    intent1.putExtra("data", currentRole)
                    StartActivityUtils.startActivity(mCount, intent1)
                }
            }, {
                StartActivityUtils.startActivity(
                    mCount,
                    VipActivity::class.java
                )
            })
    }

    fun goWebAnswersActity() {
        // Loading stays visible until goWebAnswers calls back, and mCount must be an Activity.
        showLoading()
        goWebAnswers(mCount as Activity, currentRole, {
            dismissLoading()
        })
    }

    //-----------------------------------------------
    //-----------------轮播动画-------------------
    //-----------------------------------------------
    inner class ViewPageTransform : ViewPager2.PageTransformer {
        /**
         * Pages pivot at the top centre. Inside [-1, 1] the scale is 0.8 + (1 - |position|) * 0.2,
         * so the centre page is 1.0, a half-offset page is 0.9, and pages farther out stay at 0.8.
         */
        private val MAX_SCALE = 1.0f
        private val MIN_SCALE = 0.8f

        override fun transformPage(item: View, position: Float) {
            item.pivotX = item.width / 2.0f
            item.pivotY = 0f
            if (position < -1) {
                item.scaleX = MIN_SCALE
                item.scaleY = MIN_SCALE
            } else if (position >= -1 && position < 0) {
                val scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE)
                item.scaleX = scaleFactor
                item.scaleY = scaleFactor
            } else if (position >= 0 && position <= 1) {
                val scaleFactor = MIN_SCALE + (1 - Math.abs(position)) * (MAX_SCALE - MIN_SCALE)
                item.scaleX = scaleFactor
                item.scaleY = scaleFactor
            } else if (position > 1) {
                item.scaleX = MIN_SCALE
                item.scaleY = MIN_SCALE
            }
        }

        /**
         * True when the pager is laid out right-to-left. It requires mDataBinding.
         */
        fun isRtl1(): Boolean {
            return mDataBinding!!.viewpager.layoutDirection == View.LAYOUT_DIRECTION_RTL
        }
    }

    /**
     * Shows the no-network view only when an adapter exists and holds no data. It always hides the
     * loading spinner, shows the no_net toast and closes refresh.
     */
    val fisrtRunnable = Runnable {
        if (viewpageAdapter != null) {
            if (viewpageAdapter!!.data.size < 1) {
                mDataBinding?.loadingView?.no_net?.visibility = View.VISIBLE
            }
        }
        mDataBinding?.loadingView?.loadingDing?.visibility = View.GONE
        ZToast.showToast(mCount, mCount?.getString(R.string.no_net))
        closeRefresh()
    }
}
