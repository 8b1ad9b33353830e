/*
 * Backs a work-detail screen with a paged list loader, a share action and a delete-confirmation
 * dialog. load sends page 1 through refreshListData and later pages through moreListData, and sets
 * haveData once the first page is posted. startShare fetches share settings with Retrofit and
 * hands the parsed show object to ShareHelp. showDel builds a bottom-anchored dialog whose tick
 * box toggles isseledt before it calls del. setUI must run before showDel, because the dialog code
 * dereferences mContext with !!.
 */
package com.telvivo.photo.model

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.telvivo.photo.R
import com.by.libcommon.R.dimen
import com.by.libcommon.R.drawable
import com.by.libcommon.R.style
import com.by.libcommon.base.AbsViewModel
import com.by.libcommon.bean.http.WorkBean
import com.by.libcommon.help.ShareHelp
import com.by.libcommon.http.ShareShow
import com.by.libcommon.utils.CommonUtils
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.utils.StatusBar
import com.by.libcommon.utils.ZToast
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WorkDetailsModel : AbsViewModel<WorkBean>() {
    var mContext:Activity?=null
    var haveData= MutableLiveData<Boolean>()
    /**
     * Tick-box state of the delete dialog. It lives on the model, so its value carries over to
     * later openings of the dialog.
     */
    var isseledt:Boolean=false
    fun setUI(mContext: Activity?){
        this.mContext=mContext
    }

    override fun load(page: Int) {
        launch({
            // Page 1 yields six placeholder WorkBeans that share one image address, and every
            // later page yields an empty list.
            if(page==1){
                var listData=ArrayList<WorkBean>()
                for (index in 0 until 6){
                    var bean=WorkBean()
                    bean.phone="https://img0.baidu.com/it/u=1318541766,1632186299&fm=253&app=120&f=JPEG?w=480&h=600"
                    listData.add(bean)
                }
                refreshListData.setValue(listData)
                haveData.value=true
            }else{
                moreListData.value= arrayListOf()
            }
        },{
            showError(it)
        })
    }

    fun startShare(
        activity:Activity?,
        sucessListener:()->Unit
    ) {
        launch({
            // isNet works as an in-flight flag: a second call while a request is pending returns
            // at once, and setNet(true) marks this request as running.
            if (isNet()) return@launch
            setNet(true)
            val paramsMap = HashMap<String, Any?>()
            showLoading()
            httpUtil().getWxConfig(paramsMap).enqueue(object : Callback<JsonObject?> {
                override fun onResponse(
                    call: Call<JsonObject?>,
                    response: Response<JsonObject?>
                ) {
                    // Loading and the in-flight flag are cleared and the listener fires before the
                    // body is parsed, so the caller is notified even when parsing later throws.
                    dismissLoading()
                    setNet(false)
                    sucessListener.invoke()
                    try {
                        if (200 == response.code()) {
                            // The body is turned back into text and parsed with fastjson. Its
                            // "show" object is mapped to ShareShow and passed to ShareHelp with a
                            // fixed image address.
                            val jsonObject = JSON.parseObject("${response.body()}")
                            val share : ShareShow? = JSON.parseObject(jsonObject.getJSONObject("show").toString(),ShareShow::class.java)
                            if (share!=null){
                                ShareHelp.getInstance().startShare(activity, share, true,"https://img.example/upload/5/d9/5d90860e03fa750ba1c85e8807b2b496_thumb.jpg")
                            }else{
                                ZToast.showToast(activity!!,"没有获取到分享资源")
                            }
                        } else {
                            // Non-200 codes go to toEEor together with the raw error body, which
                            // may be null.
                            toEEor(response.code(), response.errorBody()?.string())
                        }
                    } catch (e:Exception){
                        sucessListener.invoke()
                        showError(e)
                    }
                }

                // A transport failure still invokes the listener and then reports the Throwable
                // through showError.
                override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
                    sucessListener.invoke()
                    showError(t)
                }
            })
        },{
            sucessListener.invoke()
            showError(it)
        })
    }

    fun showDel(){
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_del_work, null)
        val dialog: AlertDialog = AlertDialog.Builder(mContext!!, style.Dialog).create()
        dialog.setView(view)
        var ll_gou=view.findViewById<View>(R.id.ll_gou)
        var iv_gou=view.findViewById<ImageView>(R.id.iv_gou)
        ll_gou.setOnClickListener {
            isseledt= !isseledt
            if(isseledt){
                CommonUtils.getInstance().addAnimation(iv_gou)
                iv_gou.setImageResource(drawable.gou_yes)
            }else{
                iv_gou.setImageResource(drawable.gou)
            }
        }
        view.findViewById<View>(R.id.clear).setOnClickListener { dialog.dismiss() }
        view.findViewById<TextView>(R.id.determine).setOnClickListener {
            // The stored flag is the negation of the tick, so confirming with the box ticked saves
            // false under isSHowDelWork.
            SPUtils.putBoolean("isSHowDelWork",!isseledt)
            del()
            dialog.dismiss() }
        dialog.show()
        // After show(), the window gets 16dp side padding and 24dp bottom padding, full screen
        // width and wrap-content height. It is anchored to the bottom and uses the library's
        // animation style.
        val win = dialog.window!!
        win.decorView.setPadding(
            mContext!!.resources.getDimension(dimen.dp_16).toInt(), 0,
            mContext!!.resources.getDimension(dimen.dp_16).toInt(), mContext!!.resources.getDimension(
                dimen.dp_24).toInt()
        )
        win.setLayout(StatusBar.getScreenWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT)
        win.setGravity(Gravity.BOTTOM)
        win.setWindowAnimations(style.mystyle)
    }

    fun del(){

    }



}
