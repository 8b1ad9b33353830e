/*
 * Runs a search screen with a result list, pull-to-refresh and load-more, and a two-row flow
 * layout of earlier search terms. setUi wires the bound views to these pieces and reloads the
 * saved terms. A search starts from the keyboard's search action or a tapped term chip, and both
 * go through load. The term list lives in searchResult, is drawn by flowLayoutAdapter and is
 * written back under the "SEARCH_KEYS" cache key each time it changes. setUi must run before any
 * other method, because the listeners, closeRefresh and the keyboard callbacks use mDataBinding,
 * mCount and mRefreshLayout with !!.
 */
package com.telvivo.copilot.model

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.telvivo.copilot.R
import com.telvivo.copilot.adapter.ConsultantAdapter
import com.telvivo.copilot.databinding.ActivityRoleSerarchBinding
import com.by.libcommon.base.AppGlobalss
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.bean.http.AppConfig
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.CallKitUtils
import com.by.libcommon.utils.CheckUtils
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.utils.StatusBar
import com.by.libcommon.utils.ZToast
import com.by.libcommon.utils.keyboardWatcher
import com.by.libcommon.view.MainFlowLayoutAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class RoleSearchModel  : BaseViewModel(),OnRefreshListener, OnLoadMoreListener, keyboardWatcher.OnKeyboardToggleListener {


    var mDataBinding: ActivityRoleSerarchBinding? = null
    /**
     * Holds the Activity given to setUi; it serves as the Context for the adapter, toasts, the
     * dialog and resource lookups.
     */
    var mCount: Activity? = null
    var mRefreshLayout: SmartRefreshLayout? = null
    var focusAdapter: ConsultantAdapter? = null
    var flowLayoutAdapter: MainFlowLayoutAdapter? = null

    var mKeyboardWatcher: keyboardWatcher? = null
    var isKeyBoardOpne=false
    /**
     * Newest term first; setUi swaps in the cached list when the cache holds one.
     */
    var  searchResult= arrayListOf<String>()
    var alertDialog: AlertDialog? = null
    /**
     * Follows the dialog checkbox; the OK button stores its inverse under "isSHowDelHisory".
     */
    var isseledt=false
    fun setUi(roleSerarchActivity: Activity, mDataBinding: ActivityRoleSerarchBinding?) {
        mCount=roleSerarchActivity
        this.mDataBinding=mDataBinding
          mRefreshLayout=mDataBinding?.refreshLayout
    // With a cached AppConfig, the adapter's flag comes from CommonUtils.isReport on
    // in_review_flogs; without one it is false. In both cases a tapped item shows loading and then
    // goes to goWebAnswers.
    val mConfig= CacheManager.getCache("config") as AppConfig?
    if (mConfig!=null){

        focusAdapter = ConsultantAdapter(mCount!!, CommonUtils.getInstance().isReport(mCount!!, mConfig.in_review_flogs)){
            showLoading()
            goWebAnswers(mCount,it,RoleSearchModelSetUiClosure1x1(this))

        }

    }else{
        focusAdapter = ConsultantAdapter(mCount!!, false){
            showLoading()
            goWebAnswers(mCount,it,RoleSearchModelSetUiClosure2x1(this))

        }
    }
        mDataBinding?.recyclerResult?.adapter = focusAdapter

        // Turns on both gestures with this model as the listener, so a pull calls onRefresh and a
        // scroll to the end calls onLoadMore.
        mRefreshLayout!!.setEnableRefresh(true)
        mRefreshLayout!!.setEnableLoadMore(true)
        mRefreshLayout!!.setOnRefreshListener(this)
        mRefreshLayout!!.setOnLoadMoreListener(this)

        CommonUtils.getInstance().dissKeyBord(mCount!!,mDataBinding?.etSearch,  mDataBinding?.refreshLayout)
        flowLayoutAdapter =MainFlowLayoutAdapter()
        mDataBinding?.streamSearchLayout?.setMaxRowCount(2)
        mDataBinding?.streamSearchLayout?.setAdapter(flowLayoutAdapter)

        // A tapped chip copies its text into the search field, moves the cursor to the end and
        // loads page 1 with the flag true; empty text gets a toast instead.
        mDataBinding?.streamSearchLayout?.setOnItemClickListener { _, _, _, position ->
                if (flowLayoutAdapter?.getItem(position).toString().length==0){
                    ZToast.showToast(mCount!!,"没有内容")
                }else{
                    mDataBinding.etSearch.setText(flowLayoutAdapter?.getItem(position).toString())
                    mDataBinding.etSearch.setSelection(flowLayoutAdapter?.getItem(position).toString().length)
                    load(flowLayoutAdapter?.getItem(position) as String,1,true)
                }
        }


         var SearchResult= CacheManager.getCache("SEARCH_KEYS")
        if(SearchResult!=null){
            searchResult= SearchResult as ArrayList<String>
        }



        // The history area is shown only when the cache held a list and that list is not empty;
        // otherwise it keeps its layout visibility.
        if (SearchResult !=null&&searchResult.size>0){

                 mDataBinding?.llHistroy?.visibility =View.VISIBLE
                 flowLayoutAdapter!!.stData(searchResult)

        }

        mDataBinding?.etSearch?.requestFocus()

        // For non-blank trimmed text, the term is put first; if the flow layout reports isMax, the
        // last (oldest) term is dropped. For example, [b, a] plus "c" becomes [c, b, a], then [c,
        // b] when full. The cache entry is deleted and saved again before page 1 loads.
        mDataBinding?.etSearch?.setOnEditorActionListener{ v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
               if(mDataBinding.etSearch.text.toString().trim().length>0){
                   searchResult.add(0,mDataBinding.etSearch.text.toString().trim())
                   if (mDataBinding.streamSearchLayout.isMax){
                       searchResult.removeLast()
                   }
                   flowLayoutAdapter?.stData(searchResult)
                   CacheManager.delete("SEARCH_KEYS", searchResult)
                   CacheManager.save("SEARCH_KEYS",searchResult)
                   CallKitUtils.closeKeyBoard(mCount!!, mDataBinding.etSearch)
                   load(mDataBinding.etSearch.text.toString().trim(),1,true)

               } else{
                   ZToast.showToast(mCount!!,"请输入内容")
               }
            }
            true // 消费事件
        }
        // Text changes go to this watcher, which gets both the binding and this model.
        mDataBinding?.etSearch?.addTextChangedListener(RoleSearchModelSetUiClosure5(mDataBinding, this))
        // The watcher calls onKeyboardShown and onKeyboardClosed on this model.
        mKeyboardWatcher= keyboardWatcher(mCount!!)
        mKeyboardWatcher?.setListener(this)

    }

    /**
     * Starts at 1; onLoadMore asks for currentPage + 1.
     */
    var currentPage = 1


    val handler = Handler(Looper.getMainLooper())
    /**
     * Timeout action for load-more: shows the no-network toast and ends the open refresh state.
     */
    val runnable = Runnable {
        ZToast.showToast(AppGlobalss.getApplication(),AppGlobalss.getApplication().getString(R.string.no_net))
        closeRefresh()
    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Reloads page 1 of the current trimmed text with the flag false, unlike the two
        // user-started searches.
        load(mDataBinding!!.etSearch.text.toString().trim(),1, false)

    }


    /**
     * 关闭刷新状态
     */
    fun closeRefresh() {
        // Cancels a pending timeout first, so the no-network toast cannot appear after a load has
        // finished.
        handler.removeCallbacks (runnable)

        // Only the side that is opening is finished (footer for load-more, header for refresh); in
        // any other state nothing is done.
        val state = mRefreshLayout!!.getState()
        if (state.isFooter && state.isOpening) {
            mRefreshLayout?.finishLoadMore()
        } else if (state.isHeader && state.isOpening) {
            mRefreshLayout?.finishRefresh()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Posts the 10000 ms timeout before loading the next page; onRefresh posts no such
        // timeout.
        handler.postDelayed(runnable,10000)
        load(mDataBinding!!.etSearch.text.toString().trim(), currentPage + 1, false)
    }


    fun load(keywords: String, pageNum: Int, isLlterSearchResult: Boolean){


                 // Failures from the launched block go to showError.
                 launch(RoleSearchModelLoadClosure(keywords, this, isLlterSearchResult, pageNum), { error ->
                 showError(error)

        })


    }
    fun showHint() {
       // Returns at once when CheckUtils.activityCheck() is true.
       if (CheckUtils.activityCheck()){
           return
       }
        // The dialog is built and wired only once; later calls reuse it and just show it and set
        // its window again.
        if (alertDialog == null) {
            val view = LayoutInflater.from(mCount).inflate(R.layout.dialog_del_history, null)
            alertDialog = AlertDialog.Builder(mCount!!, R.style.Dialog).create()
            alertDialog?.setView(view)
            // Hides the single-delete section and shows the clear-all one.
            view.findViewById<View>(R.id.ll_del_history).visibility = View.GONE
            view.findViewById<View>(R.id.ll_clear_history).visibility = View.VISIBLE
            val tvTitle = view.findViewById<TextView>(R.id.tv_title)
            val tvMsg = view.findViewById<TextView>(R.id.tv_msg)
            val itemClick = view.findViewById<View>(R.id.item_click)
            val checkbox = view.findViewById<ImageView>(R.id.checkbox)
            tvTitle.text = "确认删除全部历史记录？"
            tvMsg.text = "此操作将清空所有搜索历史"
            // Each tap flips isseledt; the animation plays only when the box becomes checked.
            itemClick.setOnClickListener(View.OnClickListener {
                isseledt = !isseledt
                if (isseledt) {
                    CommonUtils.getInstance().addAnimation(checkbox)
                    checkbox.setImageResource(R.drawable.gou_yes)
                } else {
                    checkbox.setImageResource(R.drawable.gou)
                }
            })
            val tvNo = view.findViewById<View>(R.id.tv_no)
            tvNo.setOnClickListener(View.OnClickListener { v: View? ->
                alertDialog?.dismiss()
            })
            val tvOK = view.findViewById<TextView>(R.id.tv_ok)
            tvOK.text = "确定"
            tvOK.setOnClickListener(View.OnClickListener { v: View? ->
                //删除
                SPUtils.putBoolean("isSHowDelHisory", !isseledt)
                celerHisriy()
            })
        }
        alertDialog?.show()
        // Runs after show on each call: 16dp side padding, 24dp bottom padding, full screen width,
        // pinned to the bottom.
        val window = alertDialog?.window!!
        val decorView = window.decorView
        val left = mCount!!
            .resources
            .getDimension(R.dimen.dp_16).toInt()
        val right = mCount!!
            .resources
            .getDimension(R.dimen.dp_16).toInt()
        val bottom = mCount!!
            .resources
            .getDimension(R.dimen.dp_24).toInt()
        val top = 0
        decorView.setPadding(left, top, right, bottom)
        window.setLayout(
            StatusBar.getScreenWidth(mCount),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.mystyle)
    }

   /**
    * Empties the list, hides the history area, saves the empty list under "SEARCH_KEYS", updates
    * the chips and closes the dialog.
    */
   fun celerHisriy() {
       searchResult.clear()
       mDataBinding?.llHistroy?.visibility =View.GONE
   CacheManager.delete("SEARCH_KEYS", searchResult)
   CacheManager.save("SEARCH_KEYS",searchResult)
       flowLayoutAdapter?.stData(searchResult)
       alertDialog?.dismiss()
   }

    /**
     * The cancel text is shown only while the keyboard is open and hidden again when it closes.
     */
    override fun onKeyboardShown(height: Int) {
        isKeyBoardOpne=true
        mDataBinding!!.tvCancel.visibility=View.VISIBLE
    }

    override fun onKeyboardClosed() {
        isKeyBoardOpne=false
        mDataBinding!!.tvCancel.visibility=View.GONE
    }
}
