/*
 * Declares the endpoints the app calls through Retrofit, one method per request, each returning an
 * unstarted Call that the caller must execute or enqueue. Paths have no leading slash, so each one
 * resolves against the base URL of whichever Retrofit builds the proxy: RetrofitClient uses
 * Config.BASE_URL(), and RetrofitClient2 uses a URL the caller passes in. Where a method takes a
 * string-keyed map, the Gson converter writes it as a JSON body for @Body, or Retrofit spreads it
 * into query parameters for @QueryMap. Path values fill {type} or {id}. Most replies come back as
 * a raw JsonObject for the caller to read, and a few are decoded straight into bean types.
 */
package com.by.libcommon.http

import com.by.libcommon.bean.PrivacyBean
import com.by.libcommon.bean.http.HttpResponse2
import com.by.libcommon.bean.http.OrderListBean
import com.by.libcommon.bean.http.QiNiuToken
import com.by.libcommon.bean.http.VipPriceBean
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface ApiService {

    /**
     * 发送验证码
     */
    @POST("open/login/send")
    fun sendPhone(@Body def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>

    /**
     * 登陆
     */
    @POST("open/login")
    fun login(@Body def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>

    /**
     * 获取 配置
     */
    @GET("open/config")
    fun getConfig(): Call<JsonObject>

    /**
     * 获取 用户信息
     */
    @GET("home/personage/index")
    fun getUser(): Call<JsonObject>

    /**
     * 更新用户信息
     */
    @POST("home/personage/index")
    fun updaUser(@Body def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>

    /**
     * 验证原手机号发送
     */
    @POST("home/personage/send")
    fun verify(@Body def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>

    /**
     * 验证原手机号
     */
    @POST("home/personage/verify-message-code")
    fun verifyMessageCode(@Body def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>

    /**
     * 重新绑定手机号
     */
    @POST("home/personage/update-mobile-phone")
    fun updaPhone(@Body def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>

    /**
     * 帮助中心
     */
    @GET("open/help-centers")
    fun getHelp(@QueryMap def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>
    /**
     * 解除绑定
     */
    @POST("home/personage/index")
    fun unWx(@Body def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>


    /**
     * 获取clientId
     */
    @GET("open/client-id")
    fun getClientId(): Call<JsonObject>


    /**
     * 获取 VIP 商品列表
     */
    @GET("open/vips/list")
    fun getVipPrice(): Call<HttpResponse2<List<VipPriceBean>>>


    /**
     * 获取最新版本信息
     */
    @GET("open/apps/version-info")
    fun versionInfo(): Call<JsonObject>
    /**
     * 退出
     */
    @POST("home/personage/sign-out")
    fun signOut(@Body def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>

    /**
     * 创建应用订单
     */
    @POST("home/pay-orders")
    fun createOrders(@Body def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>

    /**
     * 意见反馈
     */
    @POST("open/feedbacks")
    fun sendFeedbacks(@Body def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>

    /**
     * 获取其他方式登录链接
     */
    @GET("open/other-login-callback/{type}")
    fun wxlogin(@Path("type") type: String,@QueryMap def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>
    /**
     * 第三方账号绑定
     */
    @POST("home/personage/other-login-callback-bind/{type}")
    fun wxlogin2(@Path("type") type: String, @Body def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>

    /**
     * 权益说明[公开]
     */
    @GET("open/rights-interests/list")
    fun rightsInterests(@QueryMap def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>

    /**
     * 权益说明[登录]
     */
    @GET("open/rights-interests")
    fun rightsInterestsVip(@QueryMap def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>

    /**
     * 七牛云上传配置
     */
    @GET("open/qi-niu/token")
    fun qiNiuToken(@QueryMap def: Map<String, @JvmSuppressWildcards Any?>): Call<QiNiuToken>

    /**
     * AI聊天记录
     */
    @GET("home/ai-chats")
    fun getChatHistory(@QueryMap def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>

    /**
     * 创建AI聊天
     */
    @POST("home/ai-chats")
    fun getMessageChatId(@Body def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>

    /**
     * 根据分类ID获取预设问题
     */
    @GET("open/ai-chats/relate-question")
    fun getQuestions(@QueryMap def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>


    /**
     * 获取支付状态
     */
    @GET("home/pay-orders/{id}")
    fun payOrders(@Path("id") id: Int?): Call<JsonObject>

    /**
     * AI聊天列表
     */
    @GET("home/ai-messages")
    fun clickChatHistory(@QueryMap def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>


    /**
     * AI聊天详情
     */
    @GET("home/ai-chats/{id}")
    fun aiRole(@Path("id") id: Int? ): Call<JsonObject>

    /**
     * AI聊天状态
     */
    @PUT("home/ai-messages/{id}")
    fun upDataMessage(@Path("id") id: Int? ,@Body def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>

    /**
     * AI 工具类别
     */
    @GET("open/ai-categories/list")
    fun getCategories(): Call<HttpResponse2<List<HomeCategories>>>

    /**
     * AI 列表
     */
    @GET("open/ai-prompt-templates")
    fun getCategoriesByID(@QueryMap def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>

    /**
     * AI 角色列表
     */
    @GET("open/ai-prompt-templates/{id}")
    fun aiPeoples(@Path("id") id: Int? ): Call<JsonObject>

    /**
     * 删除AI聊天记录
     */
    @DELETE("home/ai-chats")
    fun delChatHistory(@QueryMap def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>


    /**
     * 试用价格
     */
    @POST("home/coupons/trial-price")
    fun trialPrices(@Body def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>


    /**
     * 兑换优惠券
     */
    @POST("home/exchange-coupon")
    fun exchangeCoupon(@Body def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>


    /**
     * 我的优惠券
     */
    @GET("home/coupons")
    fun getMyCoupons(@QueryMap def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>

    /**
     * 获取支付方式列表
     */
    @GET("home/pay-order/get-pay-methods")
    fun getPayMethods(): Call<JsonObject>

    /**
     * 获取隐私政策协议和用户注册协议
     */
    @GET("open/privacy-policy")
    fun getPrivacyPolicy(@QueryMap def: Map<String, @JvmSuppressWildcards Any?>): Call<List<PrivacyBean>>


    /**
     * 检测是否有聊天优惠券
     */
    @GET("home/orders/check-coupon-order")
    fun checkCouponOrder(): Call<JsonObject>

    /**
     * 获取微信配置
     */
    @GET("open/wx-config")
    fun getWxConfig(@QueryMap def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>

    /**
     * 获取新手指引信息
     */
    @GET("open/ai-fast-messages")
    fun newHandMessage(@QueryMap def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>

    /**
     * 获取客户端ip
     */
    @GET("ip")
    fun getiP(): Call<JsonObject>

    /**
     * 获取客户端ip属地
     */
    @GET("ipJson.jsp")
    fun getDestination(@QueryMap def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>

    /**
     * 反馈记录
     */
    @GET("open/feedbacks/list")
    fun getFeedHistroy(@QueryMap def: Map<String, @JvmSuppressWildcards Any?>): Call<HttpResponse2<List<FeedBackHistoryBean>>>

    /**
     * 消息类别
     */
    @GET("home/user-messages/type-maps")
    fun getMsgType(): Call<JsonObject>

    /**
     * 消息列表
     */
    @GET("home/user-messages")
    fun getMsgList(@QueryMap def: Map<String, @JvmSuppressWildcards Any?>): Call<JsonObject>

    /**
     * 一键已读
     */
    @POST("home/user-message/auto-read")
    fun autoRead(): Call<Any>


    /**
     * 获取订单列表
     */
    @GET("home/pay-orders/list")
    fun getOrderList(@QueryMap def: Map<String, @JvmSuppressWildcards Any?>): Call<HttpResponse2<List<OrderListBean>>>
}
