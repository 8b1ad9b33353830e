/*
 * Builds the home screen's category tabs and their pager, loading the categories from the network
 * and falling back to a cached list. setUi stores the activity, binding and fragment manager,
 * styles tabs on selection and wires the retry button. LoadData then runs geConfig, either
 * directly or through a separate coroutine, and geConfig calls loadCategories, whose request
 * callback is handled elsewhere. fisrtRunnable is a timeout that the handler posts while loading
 * is in progress; it builds the pager from the cached categories through setAdapter. setUi must
 * run before any loading, because mContent is dereferenced with !! throughout.
 */
package com.telvivo.copilot.model

import android.app.Activity
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.viewModelScope
import com.telvivo.copilot.R
import com.telvivo.copilot.databinding.FragmentHomeBinding
import com.telvivo.copilot.fragment.HomeConsultantFrament
import com.telvivo.copilot.fragment.HomeRecommendFrament
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.bean.http.AppConfig
import com.by.libcommon.http.HomeCategories
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.view.LodingDataView
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class HomeModel : BaseViewModel(){
    /**
     * Holds one fragment per category, filled once by setAdapter and read by pagerAdapter; a
     * non-empty list means the pager is already built.
     */
    private val mFragment = ArrayList<Fragment>()
    /**
     * Entry i matches fragment i and tab i.
     */
    var titils = ArrayList<HomeCategories>()
    var manager: FragmentManager? = null
    var mContent: Activity? = null
    var mDataBinding: FragmentHomeBinding? = null
    var myPagerAdapter: pagerAdapter? = null
    var homeRecommendFrament: HomeRecommendFrament? = null
    /**
     * Uses the main looper so the fallback runnable can change views on the UI thread.
     */
    val handler = Handler(Looper.getMainLooper())
    // 超时或无网络时使用缓存的分类
   val  fisrtRunnable = Runnable {
        if (!mContent!!.isFinishing) {
            mDataBinding?.loading?.loadingDing?.visibility = View.GONE
            val titinols =  CacheManager.getCache("HomeCategories")
            if (titinols!=null){
                mDataBinding?.loading?.visibility = View.GONE
                titils = titinols as ArrayList<HomeCategories>
                setAdapter()
            }else{
                mDataBinding?.loading?.no_net?.visibility = View.VISIBLE
            }
        }
    }
    /**
     * Must be called before LoadData, setAdapter or addTabView, since each of them uses mContent
     * with !!.
     */
    fun setUi(mActivity: Activity, mDataBinding: FragmentHomeBinding?, manager: FragmentManager) {
        this.mDataBinding = mDataBinding
        mContent = mActivity
        this.manager = manager
        // Applies the same two styles that addTabView gives to tab 0 and to the other tabs, so a
        // tab looks the same however it became selected.
        mDataBinding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                var tabTv = tab.customView as TextView?
                tabTv?.setTextColor(ContextCompat.getColor(mContent!!, R.color.zhu))
                tabTv?.setTypeface(Typeface.DEFAULT_BOLD)
                tabTv?.setBackgroundResource(R.drawable.button_write_kuang_zhu_8)
                tabTv?.text = tab.text
                tab.customView = tabTv
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                var tabTv = tab.customView as TextView?
                tabTv?.setTextColor(ContextCompat.getColor(mContent!!, R.color.A4B4C4D))
                tabTv?.setTypeface(Typeface.DEFAULT)
                tabTv?.setBackgroundResource(R.drawable.button_f0f0f0_8)
                tabTv?.text = tab.text
                tab.customView = tabTv
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Retry re-arms the 15 s fallback, shows the spinner, hides both error views and reloads.
        mDataBinding?.loading?.clickListener = (object : LodingDataView.OnNotDataClickListener {
            override fun click() {
                handler?.postDelayed(fisrtRunnable,15000)
                mDataBinding?.loading?.loadingDing?.visibility = View.VISIBLE
                mDataBinding?.loading?.no_data?.visibility = View.GONE
                mDataBinding?.loading?.no_net?.visibility = View.GONE
                LoadData()
            }
        })
    }

    /**
     * When the client id is empty, this arms the fallback and launches a coroutine with its own
     * exception handler; otherwise it goes straight to geConfig. The error block cancels the
     * fallback before showing the error.
     */
    fun LoadData(){
        launch({
            if (CommonUtils.getInstance().isEmptyChlinetId()) {
                handler?.postDelayed(fisrtRunnable,15000)
                viewModelScope.launch(
                        HomeModelLoadDataInvokeSuspendInlinedCoroutineExceptionHandlerClosure1x1(CoroutineExceptionHandler.Key,
                                this@HomeModel),
                        block = HomeModelLoadDataClosure1x2(this@HomeModel))
            } else {
                geConfig()
            }
        },{
            handler?.removeCallbacks(fisrtRunnable)
            showError(it)
        })

    }
    /**
     * 获取线上配置配置
     */
    fun geConfig() {
        launch({
            // Cancels the fallback armed by LoadData or the retry button; loadCategories arms its
            // own.
            handler?.removeCallbacks(fisrtRunnable)
            if (CommonUtils.getInstance().isInternetAvailable(mContent!!)) {
                loadCategories()
                // The review check only runs while the stored "isFiisrt" flag is true.
                if (SPUtils.getBoolean("isFiisrt")) {
                    //判断是否在审核
                    check()
                }
                // 获取线上配置
                httpUtil()?.getConfig()?.enqueue(HomeModelGeConfigClosure1x1(this@HomeModel))

            } else {
                // When offline, the cached categories are used at once; removing the callback
                // first leaves only one copy pending.
                handler?.removeCallbacks(fisrtRunnable)
                handler?.postDelayed(fisrtRunnable,0)
            }
        },{
            handler?.removeCallbacks(fisrtRunnable)
            handler?.postDelayed(fisrtRunnable,0)
            showError(it)
        } )

    }
    /**
     * 设置分页适配器
     */
    fun setAdapter() {
        // Returns early once fragments exist, so a later call from the fallback or the network
        // path does not rebuild the pager.
        if (mFragment?.size!=0){
            return
        }
        var isApp = false
        val mConfig = CacheManager.getCache("config")
        if (mConfig!=null) {
            // isApp comes from isReport on the cached config's in_review_flogs. When it is true,
            // the category named "推荐" is renamed "首页", and the flag is passed to every fragment.
            isApp =
                mContent?.let { CommonUtils.getInstance().isReport(it,(mConfig as  AppConfig) .in_review_flogs) }!!
        }
        mFragment?.clear()
        var i = 0
        for (titinol in titils) {
            if (isApp && titinol?.name == "推荐") {
                titils[i]?.name = "首页"
            }
            // For example, categories [A, B, C] give HomeRecommendFrament(A.id),
            // HomeConsultantFrament(B.id) and HomeConsultantFrament(C.id); only the first one is
            // kept in homeRecommendFrament.
            if (i == 0) {
               homeRecommendFrament= HomeRecommendFrament(titinol?.id!!,isApp)
                mFragment?.add(homeRecommendFrament!!)
            } else {
                mFragment?.add( HomeConsultantFrament(titinol?.id!!,isApp))
            }
            i++
        }
        myPagerAdapter = pagerAdapter(manager!!)
        // Is linked before the adapter is set; TabLayout then creates its tabs from getPageTitle
        // when the adapter arrives, and addTabView replaces each tab's view.
        mDataBinding?.tabLayout?.setupWithViewPager(mDataBinding?.viewPager)
        mDataBinding?.viewPager?.setSlidingEnable(false)
        mDataBinding?.viewPager?.adapter = myPagerAdapter
        var o = 0
        // Only the index o is used, giving one addTabView call per category.
        for (mailianid in titils) {
            addTabView(mDataBinding?.tabLayout, o)
            o++
        }
    }
    /**
     * Pads the label by dp_16 on the sides and dp_4 above and below. Tab 0 gets the selected style
     * and the others the unselected one. The final text is taken from tab.text, that is from
     * getPageTitle, and tab!! throws if no tab exists at that index.
     */
    fun addTabView(mTablayout: TabLayout?, index: Int) {
        val tab = mTablayout?.getTabAt(index)
        var tabTv = TextView(mContent!!)
        tabTv.text = titils[index]?.name
        tabTv.gravity = Gravity.CENTER
        tabTv.setPadding(mContent!!.resources.getDimension(R.dimen.dp_16).toInt(),  mContent!!.resources.getDimension(R.dimen.dp_4).toInt(),
                mContent!!.resources.getDimension(R.dimen.dp_16).toInt(), mContent!!.resources.getDimension(R.dimen.dp_4).toInt())
        if (tab != null) {
            tab.customView = tabTv
        }
        if (index == 0) {
            tabTv.setTextColor(ContextCompat.getColor(mContent!!, R.color.zhu))
            tabTv.setTypeface(Typeface.DEFAULT_BOLD)
            tabTv.setBackgroundResource(R.drawable.button_write_kuang_zhu_8)
        } else {
            tabTv.setTextColor(ContextCompat.getColor(mContent!!, R.color.A4B4C4D))
            tabTv.setTypeface(Typeface.DEFAULT)
            tabTv.setBackgroundResource(R.drawable.button_f0f0f0_8)
        }
        tabTv.text = tab!!.text
        tab.customView = tabTv
    }


    inner class pagerAdapter(private val fm: FragmentManager) :
            FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Pages come straight from mFragment, so indexes must match titils.
         */
        override fun getItem(position: Int): Fragment {
            return mFragment[position]


        }

        /**
         * Shows the fragment on instantiation. destroyItem only hides it instead of calling super,
         * so the page stays with the manager and is shown again later. commitAllowingStateLoss
         * lets both transactions run even after state has been saved.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Fragment{
            var fragment = super.instantiateItem(container, position) as Fragment
            fm?.beginTransaction()?.show(fragment)?.commitAllowingStateLoss()
            return  fragment
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            fm?.beginTransaction()?.hide(mFragment[position])?.commitAllowingStateLoss()
        }

        override fun getCount(): Int {
            return mFragment.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return titils[position]?.name!!
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged treat every page as changed.
         */
        override fun getItemPosition(o: Any) = POSITION_NONE
    }
    /**
     * 加载分类
     */
    fun loadCategories() {
        launch({
           // Arms the 15 s fallback before the request, so a request that never answers still
           // leads to the cached list.
           handler?.postDelayed(fisrtRunnable, 15000)
            httpUtil()?.getCategories()?.enqueue(HomeModelLoadCategoriesClosure1x1(this@HomeModel))
        },{
            handler?.removeCallbacks(fisrtRunnable)
            handler?.postDelayed(fisrtRunnable,0)
            showError(it)
        })
    }
    /**
     * 检查更新
     */
    fun check() {
        launch({
            var isApp = false
            val mConfig = CacheManager.getCache("config")
            if (mConfig!=null) {
                // The version request is skipped when isReport returns true; with no cached
                // config, isApp stays false and the request is sent.
                isApp = mContent?.let { CommonUtils.getInstance().isReport(it,(mConfig as  AppConfig) .in_review_flogs) }!!
            }
            if (!isApp) {
                httpUtil()?.versionInfo()?.enqueue(HomeModelCheckClosure1x1(this@HomeModel))
            }
        },{
            showError(it)
        })
    }
}
