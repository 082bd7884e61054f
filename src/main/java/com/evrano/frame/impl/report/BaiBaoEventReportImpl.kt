/*
 * Forwards login and role events to the SdkManager reporting SDK, configured from two integer
 * meta-data values that must both be positive. init posts SDK setup to the main looper, and either
 * OAID callback ends in initGameInfo, which sets init. Every report checks isAvailable first, so
 * events raised before that callback are dropped rather than queued. Server login, server logout,
 * role creation and level-up all share reportRole, which reads the current role from
 * RuntimeConfig.gameRole.
 */
package com.evrano.frame.impl.report

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.lannenex.qitiansdk_core.OaidCallback
import com.lannenex.qitiansdk_core.interfaces.ILogin
import com.lannenex.qitiansdk_core.managers.SdkFactory
import com.lannenex.qitiansdk_core.managers.SdkManager
import com.evrano.common.utils.SoraDateUtil
import com.evrano.common.utils.SoraMetaUtils
import com.evrano.frame.inf.IEventReport
import com.evrano.frame.model.CreateDevOrder
import com.evrano.sdk.config.RuntimeConfig
import com.evrano.sdk.utils.DeviceUtil
import org.json.JSONObject

class BaiBaoEventReportImpl : IEventReport {
    companion object {
        private const val GAME_ID = "soraBaiBaoGameId"
        private const val CHANNEL_ID = "soraBaiBaoChannelId"
    }

    /**
     * These stay -1 until init reads the meta-data, and both are sent as strings in the login and
     * role reports.
     */
    var gameId = -1
    var channelId = -1

    /**
     * Set only when both meta-data ids are positive; for example, gameId 12 with channelId 0
     * leaves the whole report disabled.
     */
    private var enabled = false
    private var init = false

    override fun init(activity: Activity) {
        gameId = SoraMetaUtils.getMetaDataValueInt(activity, GAME_ID)
        channelId = SoraMetaUtils.getMetaDataValueInt(activity, CHANNEL_ID)
        println("奇天数据初始化：$gameId,$channelId")
        if (gameId > 0 && channelId > 0) enabled = true
        if (enabled) {
            // Because setup is posted to the main looper, init returns before the SDK is ready,
            // and isAvailable stays false until one of the callbacks below runs.
            Handler(Looper.getMainLooper()).post {
                SdkManager.initialize(activity, SdkFactory.Vendor.BAIBAO, "", object : OaidCallback {
                    override fun onOaidAvailable(oaid: String) {
                        initGameInfo(activity, gameId.toString(), channelId.toString())
                    }

                    override fun onOaidError(error: Exception) {
                        // Without an OAID, the device UUID is given to the SDK instead, and game
                        // info is still set up so reporting can start.
                        SdkManager.setOaid(DeviceUtil.getUUID(activity))
                        initGameInfo(activity, gameId.toString(), channelId.toString())
                    }
                })
            }
        }
    }

    /**
     * Called from both OAID callbacks, and this is the only place init becomes true.
     */
    private fun initGameInfo(activity: Activity, gameId: String, channelId: String) {
        SdkManager.initGameinfo(activity, gameId, channelId)
        init = true
    }

    override fun register(context: Context) {

    }

    override fun login(context: Context) {
        println("奇天数据登录")
        // Like the role reports, a Context that is not an Activity is ignored without a report.
        if (!isAvailable() || context !is Activity) return
        // The payload carries the user id as openid plus both ids as strings. The callback only
        // prints the outcome, so a failed login report is not retried.
        val jsonObj = JSONObject().apply {
            put("openid", RuntimeConfig.gameRole.userId)
            put("game_id", gameId.toString())
            put("channel_id", channelId.toString())
        }
        SdkManager.getLoginManager().login(
            context,
            object : ILogin.LoginCallback {
                override fun onSuccess(result: String) {
                    println("奇天：登录上报成功：$result")
                }

                override fun onFailure(code: Int, msg: String) {
                    println("奇天：登录上报失败：$code,$msg")
                }
            },
            jsonObj.toString()
        )
    }

    override fun loginServer(context: Context) {
        reportRole(context)
    }

    override fun logout(context: Context) {

    }

    override fun logoutServer(context: Context) {
        reportRole(context)
    }

    override fun createRole(context: Context) {
        reportRole(context, SoraDateUtil.timeMillis2Time())
    }

    override fun roleLevelUp(context: Context) {
        reportRole(context)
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

    }

    override fun customEvent(context: Context, eventName: String, eventValue: String) {

    }

    override fun setUserId(userId: String) {

    }

    /**
     * Only createRole passes a creation time, from SoraDateUtil.timeMillis2Time, and the other
     * callers send an empty string. The level is converted to a string, and the fifth argument is
     * always the literal "0".
     */
    private fun reportRole(context: Context, roleCreateTime: String = "") {
        if (!isAvailable() || context !is Activity) return
        SdkManager.upGameinfo(
            context, RuntimeConfig.gameRole.serverId, RuntimeConfig.gameRole.serverName, RuntimeConfig.gameRole.roleId,
            RuntimeConfig.gameRole.level.toString(), "0", roleCreateTime, gameId.toString(),
            channelId.toString(), RuntimeConfig.gameRole.userId
        )
    }

    private fun isAvailable(): Boolean {
        return enabled && init
    }
}
