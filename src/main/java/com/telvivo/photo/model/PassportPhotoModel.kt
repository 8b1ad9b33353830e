/*
 * Builds a passport photo screen in which a pager of two fragments sits in a bottom sheet that
 * slides over a header. setUi must run first. It stores the activity and binding that setTab and
 * addTabView read, wires the pager into the sheet, and sizes the sheet from the measured views
 * once layout is done. setTab then makes one fragment per title, binds them to the tab layout
 * through an adapter, and gives each tab a styled TextView, which a listener restyles whenever the
 * selection changes. isTop is state shared with the sheet's slide callback.
 */
package com.telvivo.photo.model

import android.app.Activity
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import biz.laenger.android.vpbs.BottomSheetUtils
import biz.laenger.android.vpbs.ViewPagerBottomSheetBehavior
import com.telvivo.photo.databinding.ActivityPassportPhotoBinding
import com.telvivo.photo.fragment.PassportPhotoViewPagerFragment
import com.by.libcommon.R
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.base.MyPagerAdapter
import com.by.libcommon.utils.StatusBar
import com.by.libcommon.utils.ZToast
import com.google.android.material.tabs.TabLayout

class PassportPhotoModel : BaseViewModel() {
    var mActivity: Activity? = null
    var mDataBinding: ActivityPassportPhotoBinding? = null
    private val mFragment = ArrayList<Fragment>()
    private val titils = ArrayList<String>()
    /**
     * Whether the sheet is treated as pulled to the top; it stops the slide callback from
     * repeating the same view changes at every offset.
     */
    var isTop =false
    fun setUi(
        passportPhotoAct: Activity,
        mDataBinding: ActivityPassportPhotoBinding?,
        manager: FragmentManager
    ) {
        this.mActivity = passportPhotoAct
        this.mDataBinding = mDataBinding
        BottomSheetUtils.setupViewPager(mDataBinding?.viewPager)
        // Posting defers the sizing until the header has been laid out, so its bottom is a real
        // pixel value and not zero.
        mDataBinding!!.top.post {
            val sh = StatusBar.getScreenHeight(mActivity)
            val behavior = ViewPagerBottomSheetBehavior.from(mDataBinding.mapBottomSheet)
            // The peek height fills the screen below the header. For example, a 2000 px screen
            // with the header ending at 600 px gives a collapsed sheet 1400 px tall.
            val mPeekHeight = sh - mDataBinding.top.bottom
            behavior.setPeekHeight(mPeekHeight)
            behavior.setState(ViewPagerBottomSheetBehavior.STATE_COLLAPSED)

            mDataBinding.titelLayout.root.post {
                val layoutParams: ViewGroup.LayoutParams = mDataBinding.mapBottomSheet.getLayoutParams()
                // The full sheet height ends at the title bar's bottom, so even fully expanded the
                // sheet stays below the title.
                layoutParams.height = sh - mDataBinding.titelLayout.root.bottom
                mDataBinding.mapBottomSheet.setLayoutParams(layoutParams)
            }
            behavior.setBottomSheetCallback(object :
                ViewPagerBottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {

                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // The header background fades as the sheet rises: an offset of 0.25 gives
                    // alpha 0.75, and an offset of 1 hides it fully.
                    mDataBinding.topBg.setAlpha(1 - slideOffset)
                    // The two thresholds leave a gap. Passing 0.95 switches to the top look, and
                    // only dropping below 0.6 switches back, so at 0.8 the current look is kept
                    // and small drags do not flicker.
                    if (slideOffset > 0.95 && !isTop) {
                        isTop = true
                        mDataBinding.ivShadow.visibility = View.GONE
                        mDataBinding.viewHeng.visibility = View.GONE
                        mDataBinding.viewHight.visibility = View.VISIBLE
                    } else if (isTop && slideOffset < 0.6) {
                        isTop = false
                        mDataBinding.ivShadow.visibility = View.VISIBLE
                        mDataBinding.viewHeng.visibility = View.VISIBLE
                        mDataBinding.viewHight.visibility = View.GONE
                    }
                }
            })
        }
        setTab(manager)

    }

    fun setTab(manager: FragmentManager) {
        titils.add("照片模板")
        titils.add("生成历史")
        // Fragments are created only when none exist yet, one per title, each given its position
        // as its index.
        if (mFragment.size < 1) {
            var i = 0
            for (titil in titils) {
                mFragment.add(PassportPhotoViewPagerFragment(i))
                i++
            }
        }
        // When the counts differ, a toast is shown and the pager gets no adapter.
        if (mFragment.size != titils.size) {
            ZToast.showToast(mActivity!!, "eeor")
            return
        }

        val adapter = MyPagerAdapter(
            manager,
            titils,
            mFragment
        )

        mDataBinding?.viewPager?.adapter = adapter
        mDataBinding?.tabLayout?.setupWithViewPager(mDataBinding?.viewPager)
        // Custom views are added after setupWithViewPager, because that call creates the tabs that
        // getTabAt looks up.
        var i = 0
        for (titil in titils) {
            addTabView(titils, mDataBinding?.tabLayout, i)
            i++
        }
        mDataBinding?.tabLayout?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                var mTextView: TextView? = null
                // The listener reuses the TextView that addTabView installed; a tab without a
                // TextView is left unstyled.
                mTextView = tab!!.customView as TextView?
                if (mTextView != null) {
                    mTextView.setTextColor(
                        ContextCompat.getColor(
                            mActivity!!,
                            R.color.zhu
                        )
                    )
                }
                if (mTextView != null) {
                    mTextView!!.setTypeface(Typeface.DEFAULT_BOLD)
                }
                if (mTextView != null) {
                    mTextView!!.setBackgroundResource(R.drawable.button_write_kuang_zhu_8)
                }
                if (mTextView != null) {
                    mTextView!!.setText(tab.getText())
                }
                tab.setCustomView(mTextView)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                var mTextView: TextView? = null
                mTextView = tab!!.customView as TextView?
                if (mTextView != null) {
                    mTextView!!.setTextColor(
                        ContextCompat.getColor(
                            mActivity!!,
                            R.color.A4B4C4D
                        )
                    )
                }
                if (mTextView != null) {
                    mTextView!!.setTypeface(Typeface.DEFAULT)
                }
                if (mTextView != null) {
                    mTextView!!.setBackgroundResource(R.drawable.button_f0f0f0_8)
                }
                if (mTextView != null) {
                    mTextView!!.setText(tab.getText())
                }
                tab.setCustomView(mTextView)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * 为指定位置的Tab设置自定义文字视图，第一个Tab使用选中样式
     */
    fun addTabView(
        titils: ArrayList<String>,
        tabLayout: TabLayout?, position: Int
    ) {
        // Position 0 gets the selected style up front, matching what onTabSelected applies, since
        // the pager shows its first page at start.
        val tab = tabLayout?.getTabAt(position)
        val textView = TextView(mActivity)
        textView.text = titils[position]
        textView.gravity = Gravity.CENTER
        textView.setPadding(
            mActivity!!.resources.getDimension(R.dimen.dp_16).toInt(),
            mActivity!!.resources.getDimension(R.dimen.dp_4).toInt(),
            mActivity!!.resources.getDimension(R.dimen.dp_16).toInt(),
            mActivity!!.resources.getDimension(R.dimen.dp_4).toInt()
        )
        tab?.customView = textView
        if (position == 0) {
            textView.setTextColor(
                ContextCompat.getColor(
                    (mActivity)!!,
                    R.color.zhu
                )
            )
            textView.setTypeface(Typeface.DEFAULT_BOLD)
            textView.setBackgroundResource(R.drawable.button_write_kuang_zhu_8)
        } else {
            textView.setTypeface(Typeface.DEFAULT)
            textView.setTextColor(
                ContextCompat.getColor(
                    (mActivity)!!,
                    R.color.A4B4C4D
                )
            )
            textView.setBackgroundResource(R.drawable.button_f0f0f0_8)
        }
        // The label is then overwritten with the tab's own text, so it shows the title the tab
        // carries rather than the list entry.
        textView.text = tab!!.getText()
        tab.setCustomView(textView)
    }
}
