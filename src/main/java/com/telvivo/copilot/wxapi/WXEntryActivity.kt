/*
 * Receives WeChat SDK callbacks through the IWXAPI kept in BaseApplication.api. initWx registers
 * the app with the appid from the cached "config" AppConfig, and it must run before
 * sendWeChatAuthRequest, which requests user-info authorization if WeChat is installed. The SDK
 * then opens this activity. A successful SendAuth response posts a sticky EventData of type
 * "typeWxLogin" carrying the auth code, and the activity finishes after handling any request or
 * response.
 */
package com.telvivo.copilot.wxapi

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.by.libcommon.BaseApplication
import com.by.libcommon.bean.EventData
import com.by.libcommon.bean.http.AppConfig
import com.by.libcommon.room.CacheManager
import com.by.libcommon.utils.ZToast
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/** 微信回调页：登录授权的 code 通过 EventBus（typeWxLogin）交给登录页 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishes at once when there is no api or the intent is not handled.
        if (BaseApplication.api?.handleIntent(intent, this) != true) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Stores the new intent so getIntent returns the one being handled.
        setIntent(intent)
        BaseApplication.api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

    override fun onResp(resp: BaseResp?) {
        // Cancelled, failed or non-auth responses post nothing.
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            val data = EventData()
            data.type = "typeWxLogin"
            data.data = resp.code
            // Sticky, so a subscriber that registers after this post still receives the code.
            EventBus.getDefault().postSticky(data)
        }
        finish()
    }

    companion object {
        /** 注册到微信，IWXAPI 放进 BaseApplication.api */
        fun initWx(application: Application) {
            // appId is null when no config is cached.
            val appId = (CacheManager.getCache("config") as AppConfig?)?.wechat_appid
            val api = WXAPIFactory.createWXAPI(application, appId, true)
            api.registerApp(appId)
            BaseApplication.api = api
        }

        /** 请求微信登录授权 */
        fun sendWeChatAuthRequest(context: Context) {
            val api = BaseApplication.api
            if (api == null || !api.isWXAppInstalled) {
                ZToast.showToast(context, "您还未安装微信客户端")
                return
            }
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_login"
            api.sendReq(req)
        }
    }
}
