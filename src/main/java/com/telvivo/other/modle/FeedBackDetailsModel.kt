/*
 * Shows one feedback record on the details screen. setUI keeps the activity, binding and record,
 * then reveals and fills the optional sections (type, images, contact, handling result) and
 * formats the handling and submit times. The image URLs arrive as a JSON array string and become
 * LocalMedia entries in imgData. ImgAdapter shows them in a four-column grid, and a tap opens a
 * full-screen preview at that position over the same list.
 */
package com.telvivo.other.modle

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.telvivo.other.FeedBackData
import com.telvivo.other.R
import com.telvivo.other.databinding.ActFeedBackDetailsBinding
import com.telvivo.other.databinding.AdaperFeedBackImgBinding
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.http.FeedBackHistoryBean
import com.by.libcommon.utils.CheckUtils
import com.by.libcommon.utils.GlideUtils
import com.by.libcommon.utils.MyGlideEngine
import com.by.libcommon.utils.TimeUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

class FeedBackDetailsModel : BaseViewModel() {
    var mCount: Activity? = null
    var mDataBinding: ActFeedBackDetailsBinding? = null
    var feedBackData: FeedBackHistoryBean? = null
    /**
     * This list is shared with ImgAdapter for both the grid and the preview, and setUI adds to it
     * without clearing it first.
     */
    val imgData          = ArrayList<LocalMedia>()

    @SuppressLint("SetTextI18n")
    fun setUI(
        feedBackDetailsAct: Activity,
        mDataBinding: ActFeedBackDetailsBinding?,
        feedBackHistoryBean: FeedBackHistoryBean
    ) {
        mCount = feedBackDetailsAct
        this.mDataBinding = mDataBinding
        this.feedBackData = feedBackHistoryBean

        // The record's type is an index into the FeedBackData labels. The type row appears only
        // when the type is non-null, not -1 and below the list size, so a type of 2 with five
        // labels shows dataList[2].
        val dataList = FeedBackData.getData()
        //类型
        if ((this.feedBackData?.type ?: -1) != -1 && this.feedBackData?.type!! < dataList.size) {
            mDataBinding?.llType?.visibility = View.VISIBLE
            mDataBinding?.tvType?.text = dataList[this.feedBackData?.type!!]
        }
        mDataBinding?.tvContent?.text = this.feedBackData?.content
        if (!this.feedBackData?.img_url.isNullOrEmpty()) {
            // Each array element is turned into a string and used as both path and cutPath, so the
            // thumbnail and the preview load the same URL.
            val array: JSONArray = JSON.parseArray(this.feedBackData?.img_url)
            for (j in array) {
                val localMedia = LocalMedia()
                localMedia.path    = j.toString()
                localMedia.cutPath = j.toString()
                imgData.add(localMedia)
            }
            mDataBinding?.llImg?.visibility = View.VISIBLE
            val fullyGridLayoutManager = GridLayoutManager(mCount, 4)
            fullyGridLayoutManager.orientation = GridLayoutManager.VERTICAL
            mDataBinding?.recyclerView?.layoutManager = fullyGridLayoutManager
            //set image
            val imgAdapter = ImgAdapter(mCount!!, imgData)
            mDataBinding?.recyclerView?.adapter = imgAdapter
            // The adapter gets the same list in its constructor and through setList. Preview
            // clicks index the constructor copy by bind position, so the two must stay the same
            // list.
            imgAdapter.setList(imgData)
        }
        //联系方式
        if (!this.feedBackData?.contact.isNullOrEmpty()) {
            mDataBinding?.llPhoneEmail?.visibility = View.VISIBLE
            mDataBinding?.tvPhoneEmail?.text = this.feedBackData?.contact
        }
        // A record with status 0 keeps the result section hidden. Any other status, or a missing
        // record, shows it in the handled style.
        if (this.feedBackData == null || this.feedBackData?.status != 0) {

            mDataBinding?.llResult?.visibility = View.VISIBLE
            mDataBinding?.tvChuliTime?.visibility = View.VISIBLE
            //日期
            val chuliTime = TimeUtils.instance().getLongTime(this.feedBackData?.updated_at)
            val chuliTimeYearString = TimeUtils.instance().dateYear(chuliTime)
            val systemTimeYearString = TimeUtils.instance().dateYear(System.currentTimeMillis())
            // Years are compared as formatted strings. A time in the current year uses
            // dateToHourAndMin2 and any other year uses dateToHourAndMin.
            if (systemTimeYearString == chuliTimeYearString) {
                //今年
                mDataBinding?.tvChuliTime?.text = "处理时间：" + TimeUtils.instance()
                    .dateToHourAndMin2(chuliTime)
            } else {
                //非今年
                mDataBinding?.tvChuliTime?.text =
                    "处理时间：" + TimeUtils.instance().dateToHourAndMin(chuliTime)
            }
            mDataBinding?.ivReque?.visibility = View.VISIBLE
            mDataBinding?.tvChuli?.text = "已处理"
            mDataBinding?.tvChuli?.setBackgroundResource(com.by.libcommon.R.drawable.button_000f1a_tangrt_16)
            mDataBinding?.tvChuli?.setTextColor(Color.parseColor("#ffffff"))
            // If deal_content is null, tvResult keeps whatever text the layout gives it.
            this.feedBackData?.deal_content?.let {
                mDataBinding?.tvResult?.text = it
            }
        }
        //表单id
        mDataBinding?.tvId?.text     = "表单ID：" + this.feedBackData?.id
        //提交时间
        val feedTime           = TimeUtils.instance().getLongTime(this.feedBackData?.created_at)
        val sysFeedTimeString  = TimeUtils.instance().dateYear(feedTime)
        val sysTimeYearString2 = TimeUtils.instance().dateYear(System.currentTimeMillis())
        if (sysTimeYearString2 == sysFeedTimeString) {
            //今年
            mDataBinding?.tvSubmitTime?.text = "提交时间：" + TimeUtils.instance()
                .dateToHourAndMin2(feedTime)
        } else {
            //非今年
            mDataBinding?.tvSubmitTime?.text =
                "提交时间：" + TimeUtils.instance().dateToHourAndMin(feedTime)
        }
    }

    /**
     * Binds the image grid. The context must be an Activity, because the click handler casts
     * mContext to one for PictureSelector.
     */
    class ImgAdapter(context: Context, private val imgData: ArrayList<LocalMedia>) :
        BaseAdapter<LocalMedia, AdaperFeedBackImgBinding>(context) {


        /**
         * Each thumbnail loads from item.path. A tap opens the external preview starting at this
         * position, but only when CheckUtils.activityCheck() returns false.
         */
        override fun onBindViewHolder(position: Int, mBinding: AdaperFeedBackImgBinding, item: LocalMedia) {
            GlideUtils.getInstance().loadThumb(item.path, mBinding.img)
            mBinding.img.setOnClickListener {
                if (!CheckUtils.activityCheck()) {
                    PictureSelector.create(mContext as Activity)
                        .themeStyle(com.luck.picture.lib.R.style.picture_default_style)
                        .isNotPreviewDownload(false)
                        .imageEngine(MyGlideEngine.getInstance())
                        .openExternalPreview(position, imgData)
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonRvHolder<AdaperFeedBackImgBinding> {
            // The view is inflated with attachToRoot false because RecyclerView attaches item
            // views itself.
            val mBinding = AdaperFeedBackImgBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CommonRvHolder(mBinding)
        }

        override fun getLayout(): Int {
            return R.layout.adaper_feed_back_img
        }
    }
}
