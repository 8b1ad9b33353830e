/*
 * Drives a profile screen: setUI stores the fragment binding and context, fills a two-row menu
 * list and reads cached price and message-type lists. setUersData then fills in the user's details
 * and picks a membership banner by comparing the current time with the VIP and SVIP expiry times,
 * using expireView, setVipView or setSvipView to set the shared header views. setUI must run
 * first, because the later methods read mDataBinding and mContext, and setUersData and expireView
 * dereference them with !!. The network methods pass their request and failure handling to launch
 * as closure objects, while getIP chains two lookups on its own IO coroutine scope.
 */
package com.telvivo.copilot.model

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.telvivo.copilot.R
import com.telvivo.copilot.bean.MyBean
import com.telvivo.copilot.databinding.AdapterMyItemBinding
import com.telvivo.copilot.databinding.FragmentMyBinding
import com.telvivo.other.activity.HelpActivity
import com.blankj.utilcode.util.LogUtils
import com.by.libcommon.activity.WebViewActivity
import com.by.libcommon.base.BaseAdapter
import com.by.libcommon.base.BaseViewModel
import com.by.libcommon.bean.http.AppConfig
import com.by.libcommon.bean.http.MsgType
import com.by.libcommon.bean.http.VipPriceBean
import com.by.libcommon.bean.user.User
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.GlideUtils
import com.by.libcommon.utils.SPUtils
import com.by.libcommon.utils.StartActivityUtils
import com.by.libcommon.utils.TimeUtils
import com.by.libcommon.utils.ZToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MyModel : BaseViewModel() {
    /**
     * Only setUI appends to this list, two rows per call, so calling setUI twice gives four rows.
     */
    var list: MutableList<MyBean> = ArrayList()
    var mDataBinding: FragmentMyBinding? = null
    var mContext: Context? = null

    var vipPriceBeanList: ArrayList<VipPriceBean> = ArrayList()
    var msgList: ArrayList<MsgType> = ArrayList()
    fun setUI(mContext: Context, mDataBinding: FragmentMyBinding?) {
        this.mDataBinding = mDataBinding
        this.mContext = mContext
        list.add(MyBean().apply {
            img = R.drawable.ask; text = R.string.help_ceanr
        })
        list.add(MyBean().apply {
            img = R.drawable.wx; text = R.string.gongzongno
        })
        mDataBinding?.myMin?.recyclerView?.setLayoutManager(LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false))
        val listadapter = listAdapter(mContext)
        mDataBinding?.myMin?.recyclerView?.adapter = listadapter
        // The cast works only because list starts as an ArrayList; assigning another MutableList
        // implementation to list would make this line throw ClassCastException.
        listadapter.setList(list as ArrayList<MyBean>)
        (CacheManager.getCache("vipprice"))?.let {
            vipPriceBeanList = it as ArrayList<VipPriceBean>
        }
        (CacheManager.getCache("msgType"))?.let {
            msgList = it as ArrayList<MsgType>
        }

    }


    /**
     * This is a nested class, not an inner class, so the mContext used in its click handler is the
     * adapter's own member from BaseAdapter, not the view model's field.
     */
    class listAdapter(mContex: Context) : BaseAdapter<MyBean, AdapterMyItemBinding>(mContex) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseAdapter.CommonRvHolder<AdapterMyItemBinding> {
            val binding = AdapterMyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return BaseAdapter.CommonRvHolder(binding)
        }

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(i: Int, binding: AdapterMyItemBinding, item: MyBean) {
            // Both fields are dereferenced with !!, so an item without img or text throws; the two
            // rows built in setUI set both.
            binding.img.setImageResource(item.img!!)
            binding.titel.setText(item.text!!)
            binding.zong.setOnClickListener {
                // The action is chosen by adapter position, so it follows the order in which setUI
                // adds rows: 0 opens HelpActivity and 1 opens the web page.
                when (i) {
                    0 -> {
                        StartActivityUtils.startActivity(mContext, HelpActivity::class.java)
                    }

                    1 -> {
                        // A missing config and a config without follow_weixin_url both show the
                        // same toast.
                        val cache = CacheManager.getCache("config")
                        if (cache != null) {
                            val config = cache as AppConfig
                            if (config.follow_weixin_url != null) {
                                val intent = Intent(
                                    mContext,
                                    WebViewActivity::class.java
                                )
                                // The page title is the row's displayed text, read back from the
                                // view.
                                intent.putExtra("title", binding.titel.getText().toString())
                                intent.putExtra("url", config.follow_weixin_url)
                                StartActivityUtils.startActivity(mContext!!, intent)
                            } else {
                                ZToast.showToast(mContext!!, "没有跳转地址")
                            }
                        } else {
                            ZToast.showToast(mContext!!, "没有跳转地址")
                        }
                    }
                }
            }
        }

        override fun getLayout(): Int {
            return R.layout.adapter_my_item
        }

    }

    fun setUersData(user: User?) {
        mDataBinding?.myMin?.ivVip?.setVisibility(View.VISIBLE)
        mDataBinding?.myMin?.nickName?.setText(user?.name)
        mDataBinding?.myMin?.loginSublit?.setVisibility(View.GONE)



        GlideUtils.getInstance().loadAvatar(user?.avatar, mDataBinding!!.myMin.avatr)
        mDataBinding?.myMin?.tvCoupons?.setText(user?.coupons_count.toString())
        mDataBinding?.myMin?.tvPoints?.setText(user?.points_count.toString())
        setMsageCount(user)
        val member = user!!.member
        if (member != null) {
            // First case: only the VIP date is set. Every matching branch returns, so at most one
            // case applies.
            if (!member.expired_at.isNullOrEmpty() && member.svip_expired_at.isNullOrEmpty()) {
                mDataBinding?.myMin?.ivVip?.setVisibility(View.VISIBLE)
                mDataBinding?.myMin?.ivSvip?.setVisibility(View.GONE)
                if (System.currentTimeMillis() >= TimeUtils.instance().getLongTime(member.expired_at)) {
                    expireView("已过期，开通可重拾会员权益")
                    mDataBinding?.myMin?.ivVip?.setImageResource(R.mipmap.vip_no)
                } else {
                    setVipView()
                }
                return
            }
        }



        if (member != null) {
            // Second case: only the SVIP date is set, handled like the VIP-only case with the SVIP
            // icons.
            if (member.expired_at.isNullOrEmpty() && !member.svip_expired_at.isNullOrEmpty()) {
                mDataBinding?.myMin?.ivVip?.setVisibility(View.GONE)
                mDataBinding?.myMin?.ivSvip?.setVisibility(View.VISIBLE)
                if (System.currentTimeMillis() >= TimeUtils.instance().getLongTime(member.svip_expired_at)) {
                    expireView("已过期，开通可重拾会员权益")
                    mDataBinding?.myMin?.ivSvip?.setImageResource(R.mipmap.svip_no)
                } else {
                    setSvipView()
                }
                return
            }
        }



        if (member != null) {
            // Both dates are set, giving four outcomes. For example, an expired VIP with a valid
            // SVIP shows the SVIP banner with a greyed VIP icon.
            if (!member.expired_at.isNullOrEmpty() && !member.svip_expired_at.isNullOrEmpty()) {
                mDataBinding?.myMin?.ivVip?.setVisibility(View.VISIBLE)
                mDataBinding?.myMin?.ivSvip?.setVisibility(View.VISIBLE)
                if (System.currentTimeMillis() >= TimeUtils.instance().getLongTime(member.expired_at) && System.currentTimeMillis() < TimeUtils.instance().getLongTime(member.svip_expired_at)) {
                    setSvipView()
                    mDataBinding?.myMin?.ivVip?.setImageResource(R.mipmap.vip_no)
                    return
                }
                if (System.currentTimeMillis() < TimeUtils.instance().getLongTime(member.expired_at) && System.currentTimeMillis() >= TimeUtils.instance().getLongTime(member.svip_expired_at)) {
                    setVipView()
                    mDataBinding?.myMin?.ivSvip?.setImageResource(R.mipmap.svip_no)
                    return
                }
                // When both memberships are valid, the SVIP banner is shown. When both have
                // expired, the else branch shows the expired state with both icons greyed.
                if (System.currentTimeMillis() < TimeUtils.instance().getLongTime(member.expired_at)
                    && System.currentTimeMillis() < TimeUtils.instance().getLongTime(member.svip_expired_at)
                ) {
                    setSvipView()
                    mDataBinding?.myMin?.ivSvip?.setImageResource(R.mipmap.svip)
                    mDataBinding?.myMin?.ivVip?.setImageResource(R.mipmap.vip)
                } else {
                    expireView("已过期，开通可重拾会员权益")
                    mDataBinding?.myMin?.ivVip?.setImageResource(R.mipmap.vip_no)
                    mDataBinding?.myMin?.ivSvip?.setImageResource(R.mipmap.svip_no)
                }
                return
            }
        }

        // This is reached when member is null or both dates are empty.
        expireView("未开通，开通可尊享会员权益")
        mDataBinding?.myMin?.ivVip?.setVisibility(View.GONE)
        mDataBinding?.myMin?.ivSvip?.setVisibility(View.GONE)

    }

    /**
     * Shows the open-membership row, hides the badge and sets the grey background. Passing 0 to
     * setBackgroundResource removes the top background. The !! throws if mContext is null, that
     * is, if setUI has not run.
     */
    fun expireView(text: String) {
        mDataBinding?.myMin?.llOpenVip?.visibility = View.VISIBLE
        mDataBinding?.myMin?.ivBiuVip?.visibility = View.GONE
        mDataBinding?.myMin?.goOpen?.setImageResource(R.mipmap.go_open)
        mDataBinding?.myMin?.tvVipSubli?.setTextColor(mContext?.let { ContextCompat.getColor(it, R.color.A7E7F80) }!!)
        mDataBinding?.myMin?.bgImg?.setBackgroundResource(R.mipmap.bg_vip_no)
        mDataBinding?.myMin?.tvVipSubli?.visibility = View.VISIBLE
        mDataBinding?.myMin?.ivSvipSubli?.visibility = View.GONE
        mDataBinding?.myMin?.tvAlearyVip?.visibility = View.GONE
        mDataBinding?.myMin?.tvVipSubli?.setText(text)
        mDataBinding?.topBg?.setBackgroundResource(0)
    }

    /**
     * Sets only the SVIP icon, so a caller that also shows the VIP icon must set that icon itself.
     * The image subtitle replaces the text subtitle.
     */
    fun setSvipView() {
        mDataBinding?.myMin?.goOpen?.setImageResource(R.mipmap.go_renew_balck)
        mDataBinding?.myMin?.ivSvip?.setImageResource(R.mipmap.svip)
        mDataBinding?.myMin?.llOpenVip?.visibility = View.GONE
        mDataBinding?.myMin?.ivBiuVip?.visibility = View.VISIBLE
        mDataBinding?.myMin?.ivBiuVip?.setImageResource(R.mipmap.biu_svip)
        mDataBinding?.myMin?.bgImg?.setBackgroundResource(R.mipmap.bg_svip)
        mDataBinding?.myMin?.tvVipSubli?.visibility = View.GONE
        mDataBinding?.myMin?.ivSvipSubli?.visibility = View.VISIBLE
        mDataBinding?.myMin?.tvAlearyVip?.visibility = View.GONE
        mDataBinding?.topBg?.setBackgroundResource(R.mipmap.bg_svip_top)
    }

    /**
     * tvVipSubli gets its text but stays hidden; the visible subtitle is tvAlearyVip.
     */
    fun setVipView() {
        mDataBinding?.myMin?.goOpen?.setImageResource(R.mipmap.go_renew_yellow)
        mDataBinding?.myMin?.ivVip?.setImageResource(R.mipmap.vip)
        mDataBinding?.myMin?.ivBiuVip?.visibility = View.VISIBLE
        mDataBinding?.myMin?.llOpenVip?.visibility = View.GONE
        mDataBinding?.myMin?.ivBiuVip?.setImageResource(R.mipmap.biu_vip_yellow)
        mDataBinding?.myMin?.bgImg?.setBackgroundResource(R.mipmap.bg_vip)
        mDataBinding?.myMin?.tvVipSubli?.setText("已开通，尊享 VIP 权益")
        mDataBinding?.myMin?.tvVipSubli?.visibility = View.GONE
        mDataBinding?.myMin?.ivSvipSubli?.visibility = View.GONE
        mDataBinding?.myMin?.tvAlearyVip?.visibility = View.VISIBLE
        mDataBinding?.topBg?.setBackgroundResource(R.mipmap.bg_vip_top)
    }


    /**
     * The red dot shows only when the unread count is above zero. The user must be non-null
     * because of the !!.
     */
    fun setMsageCount(user: User?) {
        if (user!!.user_messages_count > 0) {
            mDataBinding?.ivRed?.setVisibility(View.VISIBLE)
        } else {
            mDataBinding?.ivRed?.setVisibility(View.GONE)
        }
    }


    /**
     * The request block enqueues getUser with a callback closure; that closure and the failure
     * closure both receive lister and isLoad, so handling of the result is left to them.
     */
    fun loadUser(isLoad: Boolean, lister: () -> Unit) {
        launch({
            val call = httpUtil().getUser()
            call.enqueue(
                MyModelLoadUserClosure1x1(
                    lister,
                    this@MyModel,
                    isLoad
                )
            )
        }, MyModelLoadUserClosure2(lister, isLoad, this))
    }


    /**
     * Success handling lives in the closure object, and any failure inside launch goes to
     * showError.
     */
    fun loadPRice(loading: Boolean, sucessListener: () -> Unit) {

        launch(
            MyModelLoadPRiceClosure(loading, this, sucessListener),
            {
                showError(it)
            }
        )
    }

    /**
     * Both closures receive isLoad, and only the success closure receives the listener.
     */
    fun getMsgType(isLoad: Boolean, lister: () -> Unit) {
        launch(
            MyModelGetMsgTypeClosure(isLoad, this, lister),
            MyModelGetMsgTypeClosure2(isLoad, this)
        )
    }

    fun getIP() {
        // Fetch the public IP first, then look up its location
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // The base URL stored under ipUrl is used when present; if it is null or empty,
                // the built-in default is used.
                val execute = httpUtil2(SPUtils.getString("ipUrl").takeUnless { it.isNullOrEmpty() } ?: "http://203.0.113.10:8018/api/").getiP().execute()
                // The response body is parsed as JSON, and the IP is read from its query field.
                val ip = JSON.parseObject(execute!!.body().toString()).getString("query");
                // Returning here skips the location lookup when no IP was found.
                if (ip.isNullOrEmpty()) return@launch
                val map = HashMap<String, Any>()
                map.put("ip", ip)
                // The location service receives the IP together with json set to true.
                map.put("json", true)
                httpUtil2(SPUtils.getString("ipLocationUrl").takeUnless { it.isNullOrEmpty() } ?: "https://whois.pconline.com.cn/")
                    .getDestination(map)
                    .enqueue(
                        MyModelGetIPClosure1x1(this@MyModel)
                    )
            } catch (exception: Exception) {
                // Only the synchronous first call and the parsing are covered here; the enqueued
                // location call reports through its own callback.
                LogUtils.e("hakks:" + exception)
            }

        }
    }


    fun loadAllRole() {
        launch(
            {
                val map: MutableMap<String, Any> = java.util.HashMap<String, Any>()
                // Only the first page of 100 entries is requested, so any entries beyond 100 are
                // not fetched by this call.
                map["page"] = 1
                map["per_page"] = 100
                httpUtil().rightsInterestsVip(
                    map
                ).enqueue(
                    MyModelLoadAllRoleClosure1x1()
                )
            },
            {
                showError(it)
            }
        )
    }


}
