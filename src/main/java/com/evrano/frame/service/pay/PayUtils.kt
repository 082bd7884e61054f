/*
 * Starts a payment through SoraPayPlugin and reports how it ends. startPay stores the developer
 * order and a normalized channel name in the object's fields, builds a ChannelPayParam from the
 * channel order info and maps known channel aliases to plugin channel names. The shared
 * payCallback dispatches PAY_SUCCESS or PAY_FAILED through Taraxacum. If an order is stored and a
 * game activity exists, it then reports the result through ReportUtils and clears the stored order
 * and channel. Because this state lives in one object, only one payment is tracked at a time, and
 * a second startPay before the callback replaces the first order.
 */
package com.evrano.frame.service.pay

import android.app.Activity
import com.evrano.frame.constant.Topic
import com.evrano.frame.model.ChannelOrderInfo
import com.evrano.frame.model.CreateDevOrder
import com.evrano.frame.model.PayMethod
import com.evrano.frame.service.ReportUtils
import com.evrano.notify.Taraxacum
import com.evrano.pay.plugin.ChannelPayParam
import com.evrano.pay.plugin.IPayCallback
import com.evrano.pay.plugin.SoraPayPlugin
import com.evrano.sdk.config.RuntimeConfig
import java.util.Locale

internal object PayUtils {

    /**
     * Order waiting for its result report; set by startPay and reset to null once the callback has
     * reported it.
     */
    private var devOrder: CreateDevOrder? = null
    /**
     * Normalized channel name from startPay, passed to ReportUtils with the result.
     */
    private var payChannel = ""

    /**
     * One callback instance is reused for every payment, so it reads whichever order startPay
     * stored last.
     */
    private val payCallback = object : IPayCallback {
        override fun onPaySuccess() {
            Taraxacum.dispatchEvent(Topic.PAY_SUCCESS, 1, 1, null)
            // State is cleared only when both the order and the game activity are present;
            // otherwise the order stays until the next callback or startPay.
            if (devOrder != null) {
                val activity = RuntimeConfig.initConfig.gameActivity
                if (activity != null) {
                    ReportUtils.pay(activity, payChannel, devOrder!!, true)
                    devOrder = null
                    payChannel = ""
                }
            }
        }

        override fun onPayFail(errorCode: Int, msg: String) {
            // The plugin's error code is sent as the event param and its message as the event
            // data.
            Taraxacum.dispatchEvent(Topic.PAY_FAILED, 1, errorCode, msg)
            if (devOrder != null) {
                val activity = RuntimeConfig.initConfig.gameActivity
                if (activity != null) {
                    ReportUtils.pay(activity, payChannel, devOrder!!, false)
                    devOrder = null
                    payChannel = ""
                }
            }
        }
    }

    fun startPay(
        activity: Activity,
        payMethod: PayMethod,
        channelOrderInfo: ChannelOrderInfo,
        devOrder: CreateDevOrder
    ) {
        this.devOrder = devOrder
        // Lowercases and removes spaces, e.g. "Google Play" becomes "googleplay" and "WeChat Pay"
        // becomes "wechatpay"; hyphens are kept, so "Google-Play" becomes "google-play".
        payChannel = payMethod.payType.lowercase(Locale.getDefault()).replace(" ", "")
        val channelPayParam = ChannelPayParam(
            orderId = channelOrderInfo.getChannelOrderId(),
            productId = channelOrderInfo.getChannelProductId(),
            price = channelOrderInfo.getChannelPrice(),
            payExt = channelOrderInfo.getChannelPrepareId(),
            payTypeId = payMethod.payTypeId,
            callback = payCallback
        )
        // Known aliases collapse to "alipay", "wechat" or "google"; any other normalized name,
        // such as "googleplay", is passed to the plugin unchanged.
        when (payChannel) {
            "alipay", "ali", "zfb" ->
                SoraPayPlugin.pay(activity, "alipay", channelPayParam)

            "wechat", "wx", "wechat-pay" ->
                SoraPayPlugin.pay(activity, "wechat", channelPayParam)

            "google", "google-play" ->
                SoraPayPlugin.pay(activity, "google", channelPayParam)

            else -> SoraPayPlugin.pay(activity, payChannel, channelPayParam)
        }
    }
}
