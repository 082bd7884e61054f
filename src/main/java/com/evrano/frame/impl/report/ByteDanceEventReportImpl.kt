/*
 * Maps game lifecycle events onto AppLog and GameReportHelper calls, configured from an integer
 * app id and a channel string in meta-data. init builds an InitConfig, hands the AppLog instance
 * to BDConvert and then starts AppLog, and it sets init only after both calls return. Most events
 * check isAvailable first, but setUserId and logout call AppLog directly, so they run even when
 * reporting is disabled. Server login is sent as a custom event whose JSON string customEvent
 * parses back into an object.
 */
package com.evrano.frame.impl.report

import android.app.Activity
import android.content.Context
import com.bytedance.ads.convert.BDConvert
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.bytedance.applog.game.GameReportHelper
import com.evrano.common.utils.SoraMetaUtils
import com.evrano.frame.inf.IEventReport
import com.evrano.frame.model.CreateDevOrder
import com.evrano.sdk.config.RuntimeConfig
import org.json.JSONObject

class ByteDanceEventReportImpl : IEventReport {
    companion object {
        private const val APP_ID_KEY = "soraBDAppId"
        private const val CHANNEL_KEY = "soraBDChannel"
    }

    private var enabled = false
    private var init = false

    override fun init(activity: Activity) {
        val appId = SoraMetaUtils.getMetaDataValueInt(activity, APP_ID_KEY)
        val channel = SoraMetaUtils.getMetaDataValueString(activity, CHANNEL_KEY)
        // Needs a positive app id and a non-empty channel, which also guarantees that the
        // channel!! below is non-null.
        enabled = appId > 0 && !channel.isNullOrEmpty()
        if (!enabled) return
        val config = InitConfig(appId.toString(), channel!!)
        config.apply {
            setUriConfig(0)
            setImeiEnable(false)
            setAutoTrackEnabled(true)
            setLogEnable(RuntimeConfig.initConfig.debug)
            setEnablePlay(true)
            setAutoStart(true)
            // This is a static AppLog call, not an InitConfig setter, so it takes effect globally;
            // encryption and compression are on only when debug is off.
            AppLog.setEncryptAndCompress(!RuntimeConfig.initConfig.debug)
            setOaidEnabled(true)
        }
        BDConvert.getInstance().init(activity, AppLog.getInstance())
        // AppLog.init runs after BDConvert has been given the AppLog instance, and init is set
        // only once both calls have returned.
        AppLog.init(activity, config, activity)
        init = true
    }

    override fun setUserId(userId: String) {
        AppLog.setUserUniqueID(userId)
    }

    override fun register(context: Context) {
        if (!isAvailable()) return
        GameReportHelper.onEventRegister(RuntimeConfig.gameRole.registerChannel, true)
    }

    override fun login(context: Context) {
        if (!isAvailable()) return
        GameReportHelper.onEventLogin(RuntimeConfig.gameRole.userId, true)
    }

    override fun logout(context: Context) {
        // Clears the unique id set by setUserId without checking isAvailable.
        AppLog.setUserUniqueID(null)
    }

    override fun loginServer(context: Context) {
        if (!isAvailable()) return
        val obj = JSONObject().apply {
            put("role_id", RuntimeConfig.gameRole.roleId)
            put("role_name", RuntimeConfig.gameRole.roleName)
            put("server_id", RuntimeConfig.gameRole.serverId)
            put("server_name", RuntimeConfig.gameRole.serverName)
        }
        // The JSON is serialized here and parsed again in customEvent, which also repeats the
        // isAvailable check.
        customEvent(context, "login_server", obj.toString())
    }

    override fun logoutServer(context: Context) {
    }

    override fun createRole(context: Context) {
        if (!isAvailable()) return
        GameReportHelper.onEventCreateGameRole(RuntimeConfig.gameRole.roleId)
    }

    override fun roleLevelUp(context: Context) {
        if (!isAvailable()) return
        GameReportHelper.onEventUpdateLevel(RuntimeConfig.gameRole.level)
    }

    override fun active(context: Context) {
    }

    override fun heartBeat(context: Context) {
    }

    override fun pay(
        context: Context,
        payChannelName: String,
        devOrder: CreateDevOrder,
        success: Boolean
    ) {
        if (!isAvailable()) return
        // productName fills both of the first two arguments, and the price is totalPrice divided
        // by 100, so a totalPrice of 600 is reported as 6.
        GameReportHelper.onEventPurchase(
            devOrder.productName,
            devOrder.productName,
            devOrder.productId,
            devOrder.productCount,
            payChannelName,
            devOrder.currency,
            success,
            devOrder.totalPrice / 100
        )
    }

    override fun customEvent(context: Context, eventName: String, eventValue: String) {
        if (!isAvailable()) return
        // eventValue must be a JSON object string. Otherwise the JSONObject constructor throws
        // JSONException, which is not caught here.
        AppLog.onEventV3(eventName, JSONObject(eventValue))
    }

    private fun isAvailable(): Boolean {
        return enabled && init
    }
}
