/*
 * Retrofit declarations for the payment and ad endpoints: creating orders, listing pay and ad
 * types, fetching ad parameters, and notifying the server. notifyService puts appId and payId into
 * the path; for example, appId a1 and payId 3 give /api/client-callback/a1/3. Each call returns
 * Observable<NetworkResult<T>>.
 */
package com.evrano.frame.service

import com.evrano.frame.model.AdvChannel
import com.evrano.frame.model.AdvParams
import com.evrano.frame.model.ChannelOrderInfo
import com.evrano.frame.model.PayMethod
import com.evrano.frame.model.request.CFNotifyServiceReq
import com.evrano.frame.model.request.CreateDevOrderReq
import com.evrano.frame.model.request.PaymentOrderReq
import com.evrano.network.NetworkResult
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PayServer {
    /**
     * 根据游戏提供的参数 生成订单请求
     */
    @POST("/v1/sdk/create-order")
    fun createDevOrder(@Body order: CreateDevOrderReq): Observable<NetworkResult<String>>

    /**
     * 获取服务端提供的支付方式
     */
    @GET("/v1/pay-type-list")
    fun getPayTypeList(): Observable<NetworkResult<List<PayMethod>>>

    /**
     * Unlike most paths here, this one has no leading slash, so Retrofit resolves it against the
     * base URL's path rather than the host root.
     */
    @GET("v1/iaa-type-list")
    fun getIaaTypeList(): Observable<NetworkResult<List<AdvChannel>>>

    /**
     * iaaTypeId is sent as a query parameter; for example, 5 becomes ?iaa_type_id=5.
     */
    @GET("v1/iaa-type-config")
    fun getIaaParams(@Query("iaa_type_id") iaaTypeId: Int): Observable<NetworkResult<AdvParams>>

    /**
     * This returns ChannelOrderInfo, which the pay flow passes on to the chosen channel.
     */
    @POST("/v1/create-prepare-order")
    fun paymentOrder(@Body order: PaymentOrderReq): Observable<NetworkResult<ChannelOrderInfo>>

    /**
     * 通知服务端
     */
    @POST("/api/client-callback/{appId}/{payId}")
    fun notifyService(
        @Path("appId") appId: String,
        @Path("payId") payId: Int,
        @Body request: CFNotifyServiceReq,
    ): Observable<NetworkResult<Any>>
}
