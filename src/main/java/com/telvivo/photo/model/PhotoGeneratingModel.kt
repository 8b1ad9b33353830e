/*
 * Drives a photo-generation waiting screen. setUi picks either a queue state or a generating
 * state, fills the bound views and adds a tappable link line. In the queue state a countdown shows
 * the remaining time through cal. When it ends, the screen switches to the generating state, which
 * runs its own fixed 50-second countdown. Every other method reads the activity and binding that
 * setUi stores, so setUi must run first.
 */
package com.telvivo.photo.model

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.telvivo.photo.activity.CloneManagementAct
import com.telvivo.photo.databinding.ActPhotoGeneratingBinding
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.R.color
import com.by.libcommon.R.drawable
import com.by.libcommon.base.BaseViewModel
import com.telvivo.other.bean.UploadBean
import com.by.libcommon.utils.GlideUtils
import com.by.libcommon.utils.StartActivityUtils

class PhotoGeneratingModel :BaseViewModel() {
    var activity: Activity?=null
    /**
     * True only while the queue countdown is pending. onFinish checks and clears it, so only the
     * end of the queue timer calls setGenerateView, and the generating timer's end does nothing.
     */
    var isPaidui=false
    var mDataBinding: ActPhotoGeneratingBinding?=null
    var mCountDownTimer: CountDownTimer?=null
    var imgList:java.util.ArrayList<UploadBean> =ArrayList<UploadBean>()

    fun setUi(activity: Activity, mDataBinding: ActPhotoGeneratingBinding?, time: Int, num: Int) {
        this.activity=activity
        this.mDataBinding=mDataBinding
        LogUtils.e("num:"+num,",time:"+time)
        // A positive num means the user is waiting in line: the queue GIF and count are shown, and
        // a countdown starts only when more than 1000 ms remain.
        if(num>0){
            isPaidui=true
            GlideUtils.getInstance().loadGif(drawable.paidui, mDataBinding?.ivGif!!)
           mDataBinding.tvNumPeple.text=num.toString()
            if(time>1000){
                startTime(time.toLong())
            }
        }else{
           setGenerateView()
        }
        setOtherText()
    }

    fun setOtherText() {
        var str = "在【分身管理】中查看结果"
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(str)
        // LinkMovementMethod routes taps to the ClickableSpan below, and the transparent highlight
        // hides the press highlight.
        mDataBinding?.tvSeparation?.setMovementMethod(LinkMovementMethod.getInstance())
        mDataBinding?.tvSeparation?.setHighlightColor(ContextCompat.getColor(activity!!, android.R.color.transparent))
        var str2: String = spannableStringBuilder.toString()
        var str3="【分身管理】"
        // str3 is part of str, so indexOf finds it and the span covers just the bracketed text.
        var indext= str2.indexOf(str3)
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                StartActivityUtils.startActivity(activity, CloneManagementAct::class.java)
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.setUnderlineText(false)
                ds.setColor(ContextCompat.getColor(activity!!, color.zhu))// 设置颜色
            }

        }, indext, indext+str3.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        mDataBinding?.tvSeparation?.setText(spannableStringBuilder)

    }

    private fun startTime(time:Long){
        // Ticks every 1000 ms and writes cal of the remaining milliseconds into tvTime.
        mCountDownTimer = object : CountDownTimer(time, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {//1s回调一次
                mDataBinding?.tvTime?.text=cal(millisUntilFinished)
            }
            override fun onFinish() {
                if(isPaidui){
                    isPaidui=false
                    setGenerateView()
                }
            }
        }
        mCountDownTimer!!.start()

    }

    /**
     * Formats milliseconds as mm:ss, or as hh:mm:ss once an hour is reached. For example, 3725000
     * gives 3725 s: seconds 5, 62 total minutes, min 2 and one hour, so "01:02:05". 50000 gives
     * "00:50".
     */
    fun cal(miao:Long):String{
        var totalMiao: Int = (miao/1000).toInt()
        var seconds=totalMiao%60
        var hours=totalMiao/60
        var min=(hours)%60
        var totatHour=hours/60
        return if(totatHour>0){
            if(totatHour>=10){
                "$totatHour:"+(if(min>=10)"$min" else "0$min")+":"+(if(seconds>=10)"$seconds" else "0$seconds")
            }else{
                "0$totatHour:"+(if(min>=10)"$min" else "0$min")+":"+(if(seconds>=10)"$seconds" else "0$seconds")
            }
        }else{
            (if(min>=10)"$min" else "0$min")+":"+(if(seconds>=10)"$seconds" else "0$seconds")
        }
    }

    fun setGenerateView(){
        mDataBinding?.tvNumLeft?.text="生成中"
        mDataBinding?.tvNumRight?.visibility= View.GONE
        mDataBinding?.tvNumPeple?.visibility=View.GONE
        mDataBinding?.tvNeedTime?.text="预计需要时间 "
        mDataBinding?.tvBottonHint?.text="生成中，您可以离开当前页面"
        GlideUtils.getInstance().loadGif(drawable.generate, mDataBinding?.ivGif!!)
        // The generating state always counts down a fixed 50 seconds, whatever time was passed to
        // setUi.
        var time=50000L
        startTime(time)
    }

    /**
     * Keeps the caller's list reference rather than copying it.
     */
    fun setList(uploadBeans: ArrayList<UploadBean>) {
        imgList = uploadBeans
    }

}
