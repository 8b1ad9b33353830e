/*
 * ViewPager2 adapter hosted by an activity that serves fragments from a caller-owned list.
 */
package com.by.libcommon.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * DESC: FragmentStateAdapter
 */
class MyPagerAdapterAcitty(fragmentActivity: FragmentActivity, private val mFragment: ArrayList<Fragment>) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return mFragment.size
    }

    /**
     * Returns the same stored instance on each call instead of creating a new fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return mFragment[position]
    }
}
