/*
 * Builds the message center screen and marks the user's messages as read. It creates one tab and
 * one NoticeViewPagerFragment per message type cached under msgType. setUI must run first, because
 * it stores the activity and binding that addTabView and the tab listener later use. Tab looks are
 * set in two places: addTabView styles the starting state with tab 0 highlighted, and the
 * selection listener swaps the same styles as the user changes tabs. When the cached user has
 * unread messages, autoRead calls the server, zeroes the count, rewrites the cached user and posts
 * a clearRed event.
 */
package com.telvivo.other.modle

import android.app.Activity
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telvivo.other.R
import com.telvivo.other.databinding.ActNoticeBinding
import com.telvivo.other.fragment.NoticeViewPagerFragment
import com.by.libcommon.R as LibR
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.bean.EventData
import com.by.libcommon.bean.http.MsgType
import com.by.libcommon.bean.user.User
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.ZToast
import com.google.android.material.tabs.TabLayout
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NoticeModel : BaseViewModel() {
    /**
     * Fragments in tab order, handed to the adapter; rebuilt on each setUI call.
     */
    private val mFragment = ArrayList<Fragment>()
    var mContent: Activity?=null
    private var msgList = ArrayList<MsgType>()
    var mDataBinding: ActNoticeBinding? = null
    var user : User?=null
    fun setUI(noticeActivity: Activity, mDataBinding: ActNoticeBinding?, fm: FragmentManager) {
        mContent=noticeActivity
        this.mDataBinding = mDataBinding
        // Cleared so that calling setUI again does not append a second set of fragments.
        mFragment.clear()
        var msgs = CacheManager.getCache("msgType")
        if (msgs!=null){
            msgList = msgs as ArrayList<MsgType>
        }
        // With no cached message types, a toast is shown and the activity is finished.
        if (msgList.size<1){
            ZToast.showToast(noticeActivity,"没有获取到消息类型")
            mContent!!.finish()
        }
        for (type in msgList) {
            mFragment.add(NoticeViewPagerFragment(type))
        }

        var adapter = PagerAdapter(fm, mFragment)
        mDataBinding?.viewPager?.adapter = adapter
        // setupWithViewPager creates the tabs from the adapter, so custom tab views can only be
        // attached after this line.
        mDataBinding?.tabLayout?.setupWithViewPager(mDataBinding?.viewPager)
        // Entry i of msgList matches tab i and fragment i, because both were built from the same
        // list in the same order.
        msgList?.forEachIndexed { index, msgType ->
            addTabView(mDataBinding?.tabLayout, index)
        }
        // Selected tabs get dark bold text and the outlined background. Unselected tabs get grey
        // normal text and the grey background. These are the same pairs addTabView uses.
        mDataBinding?.tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                var view = tab!!.customView
                var text: TextView? = view?.findViewById(R.id.tv_text)
                var zong: View? = view?.findViewById(R.id.zong)
                var iv_red: View? = view?.findViewById(R.id.iv_red)
                text?.setTextColor(ContextCompat.getColor(mContent!!, LibR.color.A000f1a))
                text?.setTypeface(null, Typeface.BOLD)
                zong?.setBackgroundResource(LibR.drawable.button_write_kuang_balck_8)
                tab.setCustomView(view)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                var view = tab!!.customView
                var text: TextView? = view?.findViewById(R.id.tv_text)
                var zong: View? = view?.findViewById(R.id.zong)
                var iv_red: View? = view?.findViewById(R.id.iv_red)
                text?.setTextColor(ContextCompat.getColor(mContent!!, LibR.color.A4B4C4D))
                text?.setTypeface(null, Typeface.NORMAL)
                zong?.setBackgroundResource(LibR.drawable.button_f0f0f0_8)
                tab.setCustomView(view)
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {
            }
        })
        // The unread check and the automatic read only happen when a user is cached.
        var cache = CacheManager.getCache("user")
        if (cache!=null){
            user = cache as User?
            setMsageCount()
        }
    }

    /**
     * Triggers autoRead while user_messages_count is above 0. After a successful read the count is
     * set to 0 before this is called again, so the second call makes no request.
     */
    fun setMsageCount() {
        if (user!!.user_messages_count>0){
            //自动阅读
            autoRead()
        }
    }


    fun addTabView(tabLayout: TabLayout?, index: Int) {
        var tabAt: TabLayout.Tab? = tabLayout?.getTabAt(index)
        // Inflated with no parent, so the layout is not attached here; it is attached when it
        // becomes the tab's custom view.
        var view = LayoutInflater.from(mContent!!).inflate(R.layout.tab_notice, null, false)
        var text: TextView = view.findViewById(R.id.tv_text)
        var zong: View = view.findViewById(R.id.zong)
        var iv_red: View = view.findViewById(R.id.iv_red)
        text.text = msgList[index].name
        // Tab 0 is the one selected at start, so it gets the selected style directly instead of
        // waiting for the listener.
        if (index == 0) {
            text.setTextColor(ContextCompat.getColor(mContent!!, LibR.color.A000f1a))
            text.setTypeface(null, Typeface.BOLD)
            zong.setBackgroundResource(LibR.drawable.button_write_kuang_balck_8)
        } else {
            text.setTextColor(ContextCompat.getColor(mContent!!, LibR.color.A4B4C4D))
            text.setTypeface(null, Typeface.NORMAL)
            zong.setBackgroundResource(LibR.drawable.button_f0f0f0_8)
        }
        // If no tab exists at this index, tabAt is null and the view is not used.
        tabAt?.customView = view
    }
    /**
     * 将消息设为已读，并清除消息小红点
     */
    fun autoRead() {
        launch({
            // If isNet() reports true, the call returns without a request. setNet(true) is set
            // before the request and setNet(false) when a response arrives.
            if (isNet()) return@launch
            setNet(true)
            httpUtil().autoRead().enqueue(object : Callback<Any> {
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    try {
                        setNet(false)
                        if (200 == response.code()) {
                            //已读
                            user?.user_messages_count = 0
                            setMsageCount()
                            // The old cache entry is deleted before the updated user is saved
                            // under the same key.
                            CacheManager.delete("user",user)
                            CacheManager.save("user",user)
                            // 清除提示小红点
                            EventBus.getDefault().post(EventData().apply { type="clearRed"})
                        } else {
                            toEEor(response.code(), response.errorBody()?.string())
                        }
                    } catch (e: Exception) {
                        showError(e)
                    }
                }
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    showError(t)
                }
            })
        },{
            showError(it)
        })
    }

    /**
     * Pages are hidden in destroyItem and shown again in instantiateItem, instead of using the
     * default detach. This keeps each fragment's views while its page is off screen.
     */
    inner class PagerAdapter(private val fm: FragmentManager, private val mFragment: ArrayList<Fragment>) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(i: Int): Fragment {
            return mFragment[i]
        }
        override fun instantiateItem(container: ViewGroup, position: Int): Fragment {
            val fragment: Fragment = super.instantiateItem(container, position) as Fragment
            //重新显示在 destroyItem 中隐藏的 Fragment
            fm.beginTransaction().show(fragment).commitAllowingStateLoss()
            return fragment
        }
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            fm.beginTransaction().hide(mFragment[position]).commitAllowingStateLoss()
        }

        override fun getCount(): Int {
            return mFragment.size
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE makes notifyDataSetChanged treat every page as changed, so all of them
            // are re-instantiated.
            return POSITION_NONE
        }
    }

}
