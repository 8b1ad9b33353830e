/*
 * Shows a list of WorkBean items through AbsListActivity, with WorkDetailsModel supplying and
 * acting on the data and WorkDetailsAdapter drawing each row. modelCreated does the wiring once
 * the model exists. It hands the activity to the model, widens the RecyclerView's side margins,
 * and makes the empty view reload page 1. It also reveals llWorkDetails when haveData emits and
 * sends share and delete taps to the model. startInit turns on isFalls after the base setup.
 */
package com.telvivo.photo.activity

import android.view.View
import android.view.ViewGroup
import com.telvivo.photo.adapter.WorkDetailsAdapter
import com.telvivo.photo.databinding.AdapterWorkDetailsBinding
import com.telvivo.photo.model.WorkDetailsModel
import com.by.libcommon.R
import com.by.libcommon.base.AbsListActivity
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.bean.http.WorkBean
import com.by.libcommon.utils.CheckUtils
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.utils.StatusBar
import com.by.libcommon.view.LodingDataView

/**
 * 作品详情
 */
class WorkDetailsAct : AbsListActivity<WorkBean, WorkDetailsModel, AdapterWorkDetailsBinding>() {


    override fun initImmersionBar() {
        StatusBar.setBar( mActivity, mDataBinding?.titel?.root, darkMode)
    }

    override fun getAdapter(): BaseAdapter<WorkBean, AdapterWorkDetailsBinding> {
        return WorkDetailsAdapter(mActivity)
    }

    override fun createViewModel(): WorkDetailsModel {
        return WorkDetailsModel()
    }

    override fun modelCreated() {
        mViewModel?.setUI(mActivity)
       // RecyclerView左右外边距设为8dp
       val layoutParams = mDataBinding!!.recyclerView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            resources.getDimension(R.dimen.dp_8).toInt(),
            0,
            resources.getDimension(R.dimen.dp_8).toInt(),
            0
        )

        // Reassigning the edited params makes the RecyclerView request a new layout so the margins
        // take effect.
        mDataBinding!!.recyclerView.layoutParams = layoutParams
        // Tapping the no-data view shows the loading state and reloads from page 1.
        loadingView?.setClickListener(object : LodingDataView.OnNotDataClickListener {
            override fun click() {
                showLoading()
                mViewModel?.load(1)
            }
        })
        mDataBinding?.loading?.steNODataTitle("没有任何作品")

        // Any emission, whatever its value, shows the bar, and nothing here hides it again.
        mViewModel?.haveData?.observe(this){
            mDataBinding?.llWorkDetails?.visibility= View.VISIBLE
        }
        mDataBinding?.share?.setOnClickListener {
            mViewModel?.startShare(this){

            }

        }
        mDataBinding?.del?.setOnClickListener {
            // Taps do nothing while activityCheck() returns true. Otherwise the stored
            // "isSHowDelWork" flag, which defaults to true, chooses between asking first through
            // showDel and deleting at once through del.
            if (!CheckUtils.activityCheck()){
                if (SPUtils.getBoolean( "isSHowDelWork",true)){
                    mViewModel?.showDel()
                }else  mViewModel?.del()
            }
        }
        mDataBinding?.newSeparation?.setOnClickListener {
        }
    }

    override fun loadResume() {

    }

    override fun startInit() {
        super.startInit()
        // Runs after super.startInit(), so the base class finishes its own setup before isFalls is
        // set.
        isFalls = true
    }

    override fun getTitleText(): String {
        return "作品详情"
    }

}
