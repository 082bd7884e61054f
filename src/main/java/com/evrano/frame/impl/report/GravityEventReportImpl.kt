/*
 * Sends registration, login, role, level and payment events to a GravityEngineSDK instance,
 * configured from an access token and a channel read as meta-data strings. init builds a GEConfig,
 * switched to debug mode for debug builds, starts the engine and calls initialize with the device
 * UUID. Only the success callback sets init, so isAvailable stays false until the SDK answers, and
 * it stays false for the rest of the session if initialization fails. Role events are built as
 * JSON strings and routed through customEvent, which parses them back and calls track.
 */
package com.evrano.frame.impl.report

import android.app.Activity
import android.content.Context
import cn.gravity.android.GEConfig
import cn.gravity.android.GravityEngineSDK
import cn.gravity.android.InitializeCallback
import cn.gravity.android.oaid.OaidHelper
import com.evrano.common.utils.SoraMetaUtils
import com.evrano.frame.inf.IEventReport
import com.evrano.frame.model.CreateDevOrder
import com.evrano.sdk.config.RuntimeConfig
import com.evrano.sdk.utils.DeviceUtil
import com.evrano.sdk.utils.OaIdUtils
import org.json.JSONObject

class GravityEventReportImpl : IEventReport {
    companion object {
        private const val ACCESS_TOKEN = "soraGravityReportAccessToken"
        private const val CHANNEL = "soraGravityReportChannel"
        private const val ENABLE_SYNC_ATTRIBUTION = false
    }

    private var enabled = false
    /**
     * This is public, and the class sets it only from the initialize success callback.
     */
    var init = false
    /**
     * Assigned only when both meta-data values are present. Every use outside init is guarded by
     * isAvailable, which requires enabled, so a disabled instance never reads it.
     */
    lateinit var sdkEngine: GravityEngineSDK

    override fun init(activity: Activity) {
        val accessToken = SoraMetaUtils.getMetaDataValueString(activity, ACCESS_TOKEN)
        val channel = SoraMetaUtils.getMetaDataValueString(activity, CHANNEL)
        // Both values must be non-empty, which also guarantees that the !! on accessToken and
        // channel below is non-null.
        enabled = !accessToken.isNullOrEmpty() && !channel.isNullOrEmpty()
        if (!enabled) return
        GEConfig.getInstance(activity, accessToken).apply {
            if (RuntimeConfig.initConfig.debug) {
                setMode(GEConfig.ModeEnum.DEBUG)
            }
            sdkEngine = GravityEngineSDK.setupAndStart(this)
        }
        val uuid = DeviceUtil.getUUID(activity)
        // The device UUID is passed for both identifier arguments, and the last argument turns
        // attribution syncing off through ENABLE_SYNC_ATTRIBUTION.
        sdkEngine.initialize(
            accessToken!!,
            uuid,
            uuid,
            channel!!,
            object : InitializeCallback {
                override fun onSuccess(result: JSONObject, attribution: JSONObject) {
                    // Auto-tracking of install, end, crash, screen view and click events is
                    // switched on only after initialization succeeds.
                    sdkEngine.enableAutoTrack(
                        listOf(
                            GravityEngineSDK.AutoTrackEventType.APP_INSTALL,
                            GravityEngineSDK.AutoTrackEventType.APP_END,
                            GravityEngineSDK.AutoTrackEventType.APP_CRASH,
                            GravityEngineSDK.AutoTrackEventType.APP_VIEW_SCREEN,
                            GravityEngineSDK.AutoTrackEventType.APP_CLICK
                        )
                    )
                    // The OAID held by OaIdUtils when this callback runs is passed to OaidHelper
                    // before init is set.
                    OaidHelper.setOaid(activity, OaIdUtils.oaId)
                    init = true
                }

                // Failure is ignored, so init stays false and every guarded report is silently
                // dropped.
                override fun onFailed(message: String, exception: JSONObject) {
                }
            },
            ENABLE_SYNC_ATTRIBUTION
        )
    }

    override fun register(context: Context) {
        if (!isAvailable()) return
        sdkEngine.trackRegisterEvent()
    }

    override fun login(context: Context) {
        if (!isAvailable()) return
        sdkEngine.trackLoginEvent()
    }

    override fun loginServer(context: Context) {
        if (!isAvailable()) return
        val obj = JSONObject().apply {
            put("role_id", RuntimeConfig.gameRole.roleId)
            put("role_name", RuntimeConfig.gameRole.roleName)
            put("server_id", RuntimeConfig.gameRole.serverId)
            put("server_name", RuntimeConfig.gameRole.serverName)
        }
        customEvent(context, "login_server", obj.toString())
    }

    override fun logout(context: Context) {

    }

    override fun logoutServer(context: Context) {

    }

    override fun createRole(context: Context) {
        if (!isAvailable()) return
        // Carries the same four role and server fields as loginServer, under a different event
        // name.
        val obj = JSONObject().apply {
            put("role_id", RuntimeConfig.gameRole.roleId)
            put("role_name", RuntimeConfig.gameRole.roleName)
            put("server_id", RuntimeConfig.gameRole.serverId)
            put("server_name", RuntimeConfig.gameRole.serverName)
        }
        customEvent(context, "create_role", obj.toString())
    }

    override fun roleLevelUp(context: Context) {
        if (!isAvailable()) return
        // Both the new level and oldLevel are read from RuntimeConfig.gameRole at call time, so
        // they must already hold their updated values.
        val obj = JSONObject().apply {
            put("level", RuntimeConfig.gameRole.level)
            put("old_level", RuntimeConfig.gameRole.oldLevel)
        }
        customEvent(context, "role_level_up", obj.toString())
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
        // The total price is passed as stored on the order, together with the developer order id
        // and the pay channel name; the success flag is not sent.
        sdkEngine.trackPayEvent(
            devOrder.totalPrice,
            devOrder.currency,
            devOrder.developerOrderId,
            devOrder.productName,
            payChannelName
        )
    }

    override fun customEvent(context: Context, eventName: String, eventValue: String) {
        if (!isAvailable()) return
        // eventValue must be a JSON object string. Otherwise the JSONObject constructor throws,
        // and the exception reaches the caller.
        sdkEngine.track(eventName, JSONObject(eventValue))
    }

    override fun setUserId(userId: String) {

    }

    private fun isAvailable(): Boolean {
        return enabled && init
    }
}
