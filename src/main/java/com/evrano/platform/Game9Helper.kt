package com.evrano.platform

import android.app.Activity

import cn.gundam.sdk.shell.even.SDKEventReceiver
import cn.gundam.sdk.shell.even.Subscribe
import cn.gundam.sdk.shell.open.OrderInfo
import cn.gundam.sdk.shell.open.ParamInfo
import cn.gundam.sdk.shell.open.UCOrientation
import cn.gundam.sdk.shell.param.SDKParams
import cn.uc.gamesdk.UCGameSdk

import com.evrano.common.utils.SoraMetaUtils
import com.evrano.frame.model.InitConfig
import com.evrano.frame.model.LoginData
import com.evrano.frame.model.PlatformOrder
import com.evrano.pay.plugin.IPayCallback
import com.evrano.sdk.inf.ILoginCallback
import com.evrano.sdk.inf.ISdkExitCallback
import com.evrano.sdk.inf.ISdkInitCallback
import com.evrano.sdk.platform.PlatformUserActionsImpl

import org.json.JSONObject
import java.util.Locale

/**
 * Connects the game's init, login, logout, pay and exit requests to the UC game SDK and turns its
 * asynchronous results back into the game's callbacks. Each request goes out through
 * UCGameSdk.defaultSdk(). Results arrive at the annotated methods of eventReceiver, which pass
 * them to initCallback, exitCallback or the listeners held by PlatformUserActionsImpl. The stored
 * callbacks are set just before their SDK calls. accountId is filled by the login auth success
 * path and read by pay and platformParams, and payNotify ties the pay success event to the pay
 * cancel event. One shared instance is obtained through getInstance.
 */
class Game9Helper {
    internal var accountId = ""
    private var initCallback: ISdkInitCallback? = null

    private var exitCallback: ISdkExitCallback? = null

    fun init(config: InitConfig, callback: ISdkInitCallback) {
        // A result of -1 means the meta-data value is absent. Init then fails at once and
        // initCallback is not stored, so later SDK init events reach no callback.
        val gameId = SoraMetaUtils.getMetaDataValueInt(config.gameActivity!!, GAME_ID)
        if (gameId == -1) {
            callback.onInitFailed("platform 9game gameId is empty")
            return
        }
        // Stored before initSdk so the init success and failure handlers in eventReceiver can
        // answer this caller.
        initCallback = callback
        val gameParamInfo = ParamInfo()
        gameParamInfo.gameId = gameId
        // Orientation 1 maps to landscape, and any other value, such as 0 or 2, gives portrait.
        gameParamInfo.orientation = if (config.orientation == 1) {
            // 横屏
            UCOrientation.LANDSCAPE
        } else {
            // 竖屏
            UCOrientation.PORTRAIT
        }
        val sdkInitInfo = SDKParams()
        sdkInitInfo.put("gameParams", gameParamInfo)

        UCGameSdk.defaultSdk().initSdk(config.gameActivity, sdkInitInfo)
    }

    fun login(activity: Activity) {
        try {
            // The result arrives later at the login handlers of eventReceiver. Only an exception
            // thrown here is reported directly, as code -1.
            UCGameSdk.defaultSdk().login(activity, null)
        } catch (ex: Exception) {
            ex.printStackTrace()
            PlatformUserActionsImpl.loginListener?.loginFailed(-1, ex.message ?: "")
        }
    }

    fun logout(activity: Activity) {
        try {
            UCGameSdk.defaultSdk().logout(activity, null)
        } catch (ex: Exception) {
            ex.printStackTrace()
            PlatformUserActionsImpl.loginListener?.logoutFailed(-1, ex.message ?: "")
        }
    }

    fun pay(activity: Activity, orderInfo: PlatformOrder) {
        try {
            // sdkPrepareId must be a JSON object string, or the constructor throws and the catch
            // reports a failed payment. Missing keys fall back to the defaults given, with
            // sign_type defaulting to MD5.
            val data = JSONObject(orderInfo.sdkPrepareId)
            val callbackInfo = data.optString("callback_info", "")
            val notifyUrl = data.optString("notify_url", "")
            val signType = data.optString("sign_type", "MD5")
            val sign = data.optString("sign", "")
            // accountId stays "" until a login succeeds.
            val sdkParams = SDKParams()
            /*透传参数*/
            sdkParams.put("callbackInfo", callbackInfo);
            /*充值金额*/
            sdkParams.put("amount", String.format(Locale.ROOT, "%.2f", orderInfo.sdkPrice / 100.0))
            /*支付回调通知地址*/
            sdkParams.put("notifyUrl", notifyUrl)
            // 游戏为此次支付请求分配的交易Id
            sdkParams.put("cpOrderId", orderInfo.sdkOrderId)
            /*游戏用户帐号ID*/
            sdkParams.put("accountId", accountId);
            sdkParams.put("signType", signType)
            sdkParams.put("sign", sign)
            // The amount put above is sdkPrice divided by 100 with two decimals: 1999 becomes
            // "19.99" and 5 becomes "0.05". Locale.ROOT keeps the dot as the separator.
            UCGameSdk.defaultSdk().pay(activity, sdkParams)
        } catch (ex: Exception) {
            ex.printStackTrace()
            // A failure before the SDK is reached is reported as a failed pay for PLATFORM and
            // also passed to payListener with code -1.
            PlatformUserActionsImpl.reportPay(PLATFORM, false)
            PlatformUserActionsImpl.payListener?.onPayFail(-1, ex.message ?: "")
        }
    }

    fun exit(activity: Activity, callback: ISdkExitCallback) {
        try {
            // Stored first so onExit can reach it. If exit throws, the exception is only printed
            // and the callback is not called from here.
            exitCallback = callback
            /*调用退出函数*/
            UCGameSdk.defaultSdk().exit(activity, null)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun platformParams(): String {
        // Serialises only the stored account id, as a one-key JSON object.
        return JSONObject().apply { put("accountId", accountId) }.toString()
    }

    /**
     * Set when a pay success event arrives, so that a following cancel event is not reported as a
     * failure.
     */
    private var payNotify = false

    /**
     * Subscriber object whose annotated methods receive SDK results by event id and pass them on
     * to the stored callbacks or the PlatformUserActionsImpl listeners.
     */
    val eventReceiver: SDKEventReceiver = object : SDKEventReceiver() {

        @Subscribe(event = 1)
        private fun onInitSuccess() {
            initCallback?.onInitSuccess()
        }

        @Subscribe(event = 2)
        private fun onInitFailed(desc: String?) {
            initCallback?.onInitFailed(desc ?: "")
        }

        @Subscribe(event = 4)
        private fun onLoginSuccess(sid: String?) {
            // The session id goes to callPlatformLogin for auth. Only on success is the account id
            // from the platform params stored for pay and platformParams.
            PlatformUserActionsImpl.callPlatformLogin(false, sid ?: "", object : PlatformUserActionsImpl.PlatformLoginAuthCallback {
                override fun onSuccess(isSwitchAccount: Boolean, authData: String, loginData: LoginData) {

                    // getPlatformSdkParams must return a JSON object string. A missing account_id
                    // stores an empty id.
                    val platformParams = JSONObject(loginData.getPlatformSdkParams())
                    val accountId = platformParams.optString("account_id", "")

                    this@Game9Helper.accountId = accountId
                }

                override fun onFailed(code: Int, reason: String) {

                }

            })
        }

        @Subscribe(event = 5)
        private fun onLoginFailed(desc: String?) {
            // 登录失败
            PlatformUserActionsImpl.loginListener?.loginFailed(-1, desc ?: "")
        }

        @Subscribe(event = 13)
        private fun onLogoutSuccess() {
            PlatformUserActionsImpl.loginListener?.logout()
        }

        @Subscribe(event = 14)
        private fun onLogoutFailed() {
            PlatformUserActionsImpl.loginListener?.logoutFailed(-1, "登出失败")
        }

        @Subscribe(event = 7)
        private fun onPaySuccess(orderInfo: OrderInfo) {
            payNotify = true
            PlatformUserActionsImpl.reportPay(PLATFORM, true)
            PlatformUserActionsImpl.payListener?.onPaySuccess()
        }

        @Subscribe(event = 8)
        private fun onPayCancel(orderInfo: OrderInfo) {
            // After a success, payNotify is true, so the cancel is skipped and the flag reset.
            // With no prior success, the cancel is reported as a failed pay with code -1.
            if (!payNotify) {
                PlatformUserActionsImpl.reportPay(PLATFORM, false)
                PlatformUserActionsImpl.payListener?.onPayFail(-1, "支付取消")
            }
            payNotify = false
        }

        @Subscribe(event = 15)
        private fun onExit() {
            // game exit
            exitCallback?.onExit()
        }

    }

    companion object {

        private const val GAME_ID = "sora9GameId"
        private const val PLATFORM = "Game9"
        private var instance: Game9Helper? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): Game9Helper {
            // @Synchronized on the companion makes concurrent first calls create a single
            // instance.
            if (null == instance) {
                instance = Game9Helper()
            }
            return instance!!
        }
    }
}
