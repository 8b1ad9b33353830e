/*
 * Reacts to edits in the search field. Non-blank text shows the clear button. Blank text resets
 * the results view: refresh and load-more are switched off, the adapter is emptied, the empty view
 * and clear button are hidden, and the history panel is shown only when searchResult has entries.
 */
package com.telvivo.copilot.model

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.telvivo.copilot.databinding.ActivityRoleSerarchBinding
import com.by.libcommon.bean.http.HomeDataBean

class RoleSearchModelSetUiClosure5(private val binding: ActivityRoleSerarchBinding,
                                   private val model:RoleSearchModel) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Reads the binding's field rather than s, and trims it first, so whitespace-only text
        // counts as empty.
        if (binding!!.etSearch.text!!.trim().toString().length >=1) {
            binding!!.ivRemove.visibility = View.VISIBLE
        } else {

            model.mRefreshLayout!!.setEnableRefresh(false)
            model.mRefreshLayout!!.setEnableLoadMore(false)
            model.focusAdapter?.setData(ArrayList<HomeDataBean>())

            binding!!.noData.visibility = View.GONE
            if (model.searchResult.size > 0) {
                binding!!.llHistroy.visibility = View.VISIBLE
            }
            binding!!.ivRemove.visibility = View.GONE
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
