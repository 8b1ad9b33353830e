/*
 * ViewPager adapter over a fixed list of fragments and matching titles, both indexed by position.
 * Instead of removing pages, it shows a fragment when instantiated and hides it when destroyed, so
 * fragments stay in the FragmentManager. No state is saved, and returning POSITION_NONE makes
 * every page rebuild on notifyDataSetChanged.
 */
package com.by.libcommon.base

import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class MyPagerAdapter(private val fm: FragmentManager, private val titils: ArrayList<String>, private val mFragment: ArrayList<Fragment>) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment {
        return mFragment[position]
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Fragment {
        val fragment = super.instantiateItem(container, position) as Fragment
        fm.beginTransaction().show(fragment).commitAllowingStateLoss()//这个方法 的作用是解决 一级fragment（fragment中嵌套的fragment）刷新的问题
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) { //这个方法，解决Fragment刷新，覆盖的问题，可以使dettech fragment  但是不会销毁内存，
        // The fragment is looked up by position rather than from the passed object, and super is
        // not called, so nothing is removed.
        fm.beginTransaction().hide(mFragment[position]).commitAllowingStateLoss()
    }

    override fun saveState(): Parcelable? = null //BaseActivity 重建时移除系统恢复的碎片，这里不保存碎片状态，页面用 ViewModel 里的碎片

    override fun getCount(): Int {
        return mFragment.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // titils needs an entry for every index below mFragment.size, or this throws
        // IndexOutOfBoundsException.
        return titils[position]
    }

    override fun getItemPosition(o: Any): Int {
        return POSITION_NONE //如果要监听到item数量的改变 就必须重写该方法
    }
}
