/*
 * Builds a login plugin by reflection from the channel string and keeps each created instance per
 * channel. Later logout and activity-result calls are routed to that stored instance. A channel
 * whose plugin cannot be created reports a failure on login, and logout then reports an immediate
 * logout.
 */
package com.evrano.login.plugin

import android.app.Activity
import android.content.Intent
import java.util.Locale

object SoraLoginPlugin {

    private const val LOGIN_PKG_NAME = "com.evrano.login."
    private val loginChannelMap: MutableMap<String, ISoraLoginFactory> = LinkedHashMap()


    fun login(channel: String, activity: Activity, callback: ISoraOtherLogin) {
        val pluginName = channel.uppercase(Locale.ROOT)
        val pluginClassName = "${pluginName}Login"
        // For example, "google" resolves to com.evrano.login.GOOGLELogin, which needs an (Activity,
        // ISoraOtherLogin) constructor.
        val pluginClassPath = "$LOGIN_PKG_NAME$pluginClassName"
        try {
            val pluginClass = Class.forName(pluginClassPath)
            val pluginClassConstructor =
                pluginClass.getConstructor(Activity::class.java, ISoraOtherLogin::class.java)
            val loginFactory =
                pluginClassConstructor.newInstance(activity, callback) as ISoraLoginFactory
            // Keyed by the raw channel string, not the uppercased one, so logout and
            // onActivityResult need the same spelling. A later login on the same channel replaces
            // the earlier instance.
            loginChannelMap[channel] = loginFactory
            loginFactory.login(activity)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure, such as a missing class or a missing constructor, is reported with code
            // -1 and the exception message, or the fixed fallback text when there is no message.
            callback.failed(channel, -1, e.message ?: "登录失败")
        }
    }


    fun logout(channel: String, activity: Activity, callback: ISoraOtherLogin) {
        val loginFactory = loginChannelMap[channel]
        if (loginFactory == null) {
            // 说明没有渠道插件类
            callback.logout()
        } else {
            loginFactory.logout(activity)
        }
    }

    fun onActivityResult(
        activity: Activity,
        channel: String,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        loginChannelMap[channel]?.onActivityResult(activity, requestCode, resultCode, data)
    }


}
