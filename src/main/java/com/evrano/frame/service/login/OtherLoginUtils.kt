/*
 * Routes third-party login and logout to SoraLoginPlugin by channel id, using one shared instance
 * created lazily under synchronization. Login remembers its channel so a later onActivityResult
 * reaches the same plugin.
 */
package com.evrano.frame.service.login

import android.app.Activity
import android.content.Intent
import com.evrano.login.plugin.ISoraOtherLogin
import com.evrano.login.plugin.LoginChannel
import com.evrano.login.plugin.SoraLoginPlugin

/**
 * description：渠道登录管理
 */
class OtherLoginUtils private constructor() {
    /**
     * Empty until the first login and untouched by logout, so onActivityResult before any login
     * passes an empty channel.
     */
    private var currentChannel: String = ""
    fun login(activity: Activity, channel: LoginChannel, loginCallback: ISoraOtherLogin) {
        currentChannel = channel.channel
        SoraLoginPlugin.login(channel.channel, activity, loginCallback)
    }

    fun logout(activity: Activity, channel: LoginChannel, loginCallback: ISoraOtherLogin) {
        SoraLoginPlugin.logout(channel.channel, activity, loginCallback)
    }

    fun onActivityResult(activity: Activity,requestCode: Int, resultCode: Int, data: Intent?){
        SoraLoginPlugin.onActivityResult(activity,currentChannel, requestCode, resultCode, data)
    }

    companion object {
        val instance: OtherLoginUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED, { OtherLoginUtils() })
    }
}
