/*
 * Carries out platform login and payment for a concrete channel subclass. callPlatformLogin
 * exchanges third-party auth data for an SDK token using the login id stored during init. It
 * stores the token in RuntimeConfig and the signing interceptor, notifies the login listener, then
 * fetches the user profile. pay creates a server order with the init-time pay id and
 * subclass-supplied extra params, keeps a copy of the order for reporting and hands the order to
 * platformPay. Listeners and the pending order live in the companion, so every instance shares
 * them, and reportPay reports a pending order at most once.
 */
package com.evrano.sdk.platform

import android.app.Activity
import com.evrano.frame.engine.PayEngine
import com.evrano.frame.engine.SdkEngine
import com.evrano.frame.inf.IUserActions
import com.evrano.frame.model.ChannelOrderInfo
import com.evrano.frame.model.CreateDevOrder
import com.evrano.frame.model.LoginData
import com.evrano.frame.model.PlatformOrder
import com.evrano.frame.model.SoraUser
import com.evrano.frame.model.request.CFNotifyServiceReq
import com.evrano.frame.model.request.OtherLoginAuthReq
import com.evrano.frame.model.request.PaymentOrderReq
import com.evrano.frame.observer.DirectObserver
import com.evrano.frame.service.ReportUtils
import com.evrano.interceptor.SignInterceptor
import com.evrano.pay.plugin.IPayCallback
import com.evrano.sdk.config.RuntimeConfig
import com.evrano.sdk.inf.ILoginCallback

abstract class PlatformUserActionsImpl : IUserActions {

    companion object {
        /**
         * Set through setUserListener. While it is null, a login still updates RuntimeConfig, but
         * no listener is told.
         */
        var loginListener: ILoginCallback? = null
            private set
        var payListener: IPayCallback? = null
            private set

        /**
         * This is the order kept by the last successful pay request. reportPay consumes and clears
         * it, and a newer successful pay overwrites it.
         */
        private var devOrder: CreateDevOrder? = null

        /**
         * isSwitchAccount picks which listener methods fire, and data is echoed back to callback
         * on success. The request uses platformLoginId, which stays 0 if init never stored a
         * channel id.
         */
        fun callPlatformLogin(
            isSwitchAccount: Boolean,
            data: String,
            callback: PlatformLoginAuthCallback? = null
        ) {
            //第三方登录成功，调用授权接口，获取token
            val request = OtherLoginAuthReq(PlatformInitCallbackImpl.platformLoginId, data)
            val observable = SdkEngine.getInstance().service.otherLoginAuth(request)
            SdkEngine.getInstance().requestDoNotRetry(
                observable,
                object : DirectObserver<LoginData>() {
                    override fun onSuccess(t: LoginData) {
                        // The token is stored here before the listeners run and before
                        // getUserInfo, whose success handler copies RuntimeConfig.loginUser.token
                        // onto the fetched user.
                        RuntimeConfig.loginUser.token = t.token
                        RuntimeConfig.isLogin = true
                        SignInterceptor.setParam(token = t.token)
                        // The !! throws when initConfig.gameActivity is null, and that happens
                        // before any listener or callback is notified.
                        ReportUtils.login(RuntimeConfig.initConfig.gameActivity!!, t.userId)
                        if (isSwitchAccount) {
                            loginListener?.switchAccount(t)
                        } else {
                            loginListener?.login(t)
                        }
                        // On success the listener is told before the optional callback. On failure
                        // the order is reversed.
                        callback?.onSuccess(isSwitchAccount, data, t)
                        // 获取用户信息
                        getUserInfo()
                    }

                    override fun onFailure(code: Int, message: String?) {
                        super.onFailure(code, message)
                        // When message is null, the callback gets a fallback text while the
                        // listener gets an empty string.
                        callback?.onFailed(code, message ?: "平台登录失败")
                        if (isSwitchAccount) {
                            loginListener?.switchAccountFailed(code, message ?: "")
                        } else {
                            loginListener?.loginFailed(code, message ?: "")
                        }
                    }
                })
        }

        /**
         * Only success is handled here. The current token is copied onto the fetched user before
         * login(t), so the stored user keeps it.
         */
        internal fun getUserInfo() {
            val userInfo = SdkEngine.getInstance().service.getUserInfo()
            SdkEngine.getInstance()
                .requestDoNotRetry(userInfo, object : DirectObserver<SoraUser>() {
                    override fun onSuccess(t: SoraUser) {
                        t.token = RuntimeConfig.loginUser.token
                        RuntimeConfig.loginUser.login(t)
                    }
                })
        }

        /**
         * Calls the pay service's notifyService with RuntimeConfig.appId and the init-time pay id.
         * The outcome goes only to callback, with an empty string for a null message, and is
         * silent when callback is null.
         */
        fun notifyPayService(
            request: CFNotifyServiceReq,
            callback: OnNotifyServiceCallback?
        ) {
            val observable = PayEngine.getInstance().service.notifyService(
                RuntimeConfig.appId, PlatformInitCallbackImpl.platformPayId, request
            )
            PayEngine.getInstance().request(observable, object : DirectObserver<Any?>() {
                override fun onSuccess(t: Any?) {
                    callback?.onNotifySuccess()
                }

                override fun onFailure(code: Int, message: String?) {
                    super.onFailure(code, message)
                    callback?.onNotifyFailed(code, message ?: "")
                }
            })
        }

        /**
         * This does nothing unless a pay has succeeded since the last report. For example, after a
         * successful pay, reportPay(channel, true) reports once and clears devOrder, so a second
         * call does nothing.
         */
        fun reportPay(channel: String, success: Boolean) {
            devOrder?.let {
                ReportUtils.pay(
                    RuntimeConfig.initConfig.gameActivity!!,
                    channel,
                    it,
                    success
                )
                devOrder = null
            }
        }
    }


    /**
     * This optional per-call hook for callPlatformLogin is told in addition to loginListener.
     */
    interface PlatformLoginAuthCallback {
        /** 第三方token注册sdk失败 */
        fun onFailed(code: Int, reason: String)

        /** 第三方token注册sdk成功 */
        fun onSuccess(isSwitchAccount: Boolean, authData: String, loginData: LoginData)
    }


    interface OnNotifyServiceCallback {
        /** 通知支付服务 失败 */
        fun onNotifyFailed(code: Int, msg: String)

        /** 通知支付服务 成功 */
        fun onNotifySuccess()
    }


    /**
     * The listener is stored in the companion, so the last one set through any instance applies to
     * all of them.
     */
    override fun setUserListener(listener: ILoginCallback) {
        loginListener = listener
    }

    override fun setPayListener(listener: IPayCallback) {
        payListener = listener
    }

    /**
     * The request carries platformPayId from init. platformCreateOrderParams is called here,
     * synchronously, before the request is sent.
     */
    override fun pay(activity: Activity, params: CreateDevOrder) {
        val request = PaymentOrderReq(
            payTypeId = PlatformInitCallbackImpl.platformPayId,
            developerUserId = params.developerUserId,
            developerOrderId = params.developerOrderId,
            serverId = params.serverId,
            product = params.productId,
            productName = params.productName,
            productDesc = params.productDesc,
            price = params.totalPrice,
            platformExtraParams = platformCreateOrderParams(params),
            gateUserId = params.gateUserId,
            currency = params.currency
        )
        val payOrder = PayEngine.getInstance().service.paymentOrder(request)
        PayEngine.getInstance()
            .requestDoNotRetry(payOrder, object : DirectObserver<ChannelOrderInfo>() {
                override fun onSuccess(t: ChannelOrderInfo) {
                    // This merges the channel order id, product id, prepare id and price from the
                    // server reply with the developer's order.
                    val platformOrder = PlatformOrder.createByDevOrder(
                        sdkOrderId = t.getChannelOrderId(),
                        sdkProductId = t.getChannelProductId(),
                        sdkPrepareId = t.getChannelPrepareId(),
                        sdkPrice = t.getChannelPrice(),
                        devOrder = params
                    )
                    // The copy kept for reportPay takes its price from sdkPrice, the channel price
                    // in the reply, not from params.price. It is saved before platformPay runs, so
                    // a report made during the channel flow can find it.
                    devOrder = CreateDevOrder(
                        productName = platformOrder.productName,
                        productCount = platformOrder.productCount,
                        productDesc = platformOrder.productDesc,
                        productId = platformOrder.productId,
                        price = platformOrder.sdkPrice,
                        totalPrice = platformOrder.totalPrice,
                        currency = platformOrder.currency,
                        gateUserId = platformOrder.gateUserId,
                        developerUserId = platformOrder.developerUserId,
                        developerOrderId = platformOrder.developerOrderId,
                        serverId = platformOrder.serverId,
                        callbackUrl = platformOrder.callbackUrl,
                        sandBox = platformOrder.sandBox
                    )
                    platformPay(activity, platformOrder)
                }

                override fun onFailure(code: Int, message: String?) {
                    super.onFailure(code, message)
                    // When order creation fails, devOrder is left unchanged, so an earlier
                    // unreported order stays pending.
                    payListener?.onPayFail(code, message ?: "")
                }
            })

    }

    /**
     * Whatever this returns is sent as the order request's platformExtraParams field.
     */
    abstract fun platformCreateOrderParams(order: CreateDevOrder): String

    /**
     * Called only from pay's success handler, after devOrder has been set for this order.
     */
    abstract fun platformPay(activity: Activity, platformOrder: PlatformOrder)
}
