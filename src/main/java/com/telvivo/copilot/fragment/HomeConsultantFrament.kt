/*
 * Shows a list of HomeDataBean items through the shared list-fragment base, with ConsultantModel
 * as the view model and ConsultantAdapter for the rows. The ids and isReport values are handed to
 * the model in modelCreated, and isReport is also handed to the adapter.
 */
package com.telvivo.copilot.fragment

import com.telvivo.copilot.R
import com.telvivo.copilot.adapter.ConsultantAdapter
import com.telvivo.copilot.databinding.AdapterConsultantBinding
import com.telvivo.copilot.model.ConsultantModel
import com.by.libcommon.base.AbsListFragment
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.bean.http.HomeDataBean
import com.by.libcommon.view.LodingDataView

/**
 *@Description:图文页fragment
 */
class HomeConsultantFrament() : AbsListFragment<HomeDataBean, ConsultantModel, AdapterConsultantBinding>()  {

    var ids: Int = 0
    var isReport:Boolean = false

    /**
     * Only this constructor sets ids and isReport. A fragment built through the empty constructor
     * keeps 0 and false.
     */
    constructor(id:Int, isReport:Boolean) : this() {
        this.ids = id
        this.isReport = isReport
    }


    override fun modelCreated() {
        mViewModel?.setUI(ids,isReport)
    }

    var focusAdapter: ConsultantAdapter? = null
    override fun initview() {
        super.initview()
        // Tapping the empty-data view shows loading and reloads from page 1.
        loadingView?.clickListener = (object : LodingDataView.OnNotDataClickListener {
            override fun click() {
                showLoading()
                mViewModel?.load(1)
            }
        })
        loadingView?.marginBotton(R.dimen.dp_100)
    }



    override fun createViewModel(): ConsultantModel?=ConsultantModel()


    //获取适配器
    override fun getAdapter(): BaseAdapter<HomeDataBean, AdapterConsultantBinding> {
        // The lambda gets the tapped item as it. dismissLoding runs only from goWebAnswers'
        // callback, so the loading state stays until that callback fires.
        focusAdapter= ConsultantAdapter(requireContext(), isReport,{
            showLoading()
            mViewModel?.goWebAnswers(requireActivity(), it){
                dismissLoding()
            }
        })
        return focusAdapter!!
    }

}
