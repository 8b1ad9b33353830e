/*
 * Lists environment names, marks the row whose position equals the index stored in SPUtils under
 * "environmentdata", and, when a different row is tapped, stores that position and passes it to
 * dissListener. The stored index is reloaded into environment each time a row view is created, so
 * bound rows compare against the value read at the latest inflation.
 */
package com.telvivo.other.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telvivo.other.R
import com.telvivo.other.databinding.AdapterEnvironmentBinding
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.utils.SPUtils

class EnvironmentAdapter(
    context: Context, var dissListener: (Int) -> Unit,
) : BaseAdapter<String, AdapterEnvironmentBinding>(context) {

    /**
     * Selected environment index, compared with the row position, so list order must line up with
     * the stored index values; it stays 0 until the first row view is created.
     */
    var environment = 0
    override fun onCreateViewHolder_2(
        parent: ViewGroup, i: Int,
    ): CommonRvHolder<AdapterEnvironmentBinding> {
        val binding =
            AdapterEnvironmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The currently stored environment is read whenever a row view is created
        environment = SPUtils.getInt("environmentdata")
        return CommonRvHolder(binding)
    }


    override fun getLayout(): Int = R.layout.adapter_feed_back_histroy


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(i: Int, mBinding: AdapterEnvironmentBinding, item: String) {
        mBinding.name.text = item
        // Example: stored value 2 with four rows shows ivYes only on row 2.
        if (i == environment) {
            mBinding.ivYes.visibility = View.VISIBLE
        } else {
            mBinding.ivYes.visibility = View.GONE
        }
        mBinding.zong.setOnClickListener {
            // Tapping the already selected row neither stores nor notifies.
            if (i == environment) {
                return@setOnClickListener
            }
            // The environment field itself is not changed here.
            SPUtils.putInt("environmentdata", i)
            dissListener.invoke(i)
        }
    }

}
