/*
 * Holds the SDK's process-wide mutable state in one singleton: init and login flags, the init
 * config, app credentials, the logged-in user, a shared image engine and game role, channel ids
 * and a fixed list of supported login channels.
 */
package com.evrano.sdk.config

import com.evrano.common.image.engine.GlideEngine
import com.evrano.frame.model.InitConfig
import com.evrano.frame.model.SoraGameRole
import com.evrano.frame.model.SoraUser
import com.evrano.login.plugin.LoginChannel

internal object RuntimeConfig {

    var initSuccess: Boolean = false
    var isLogin: Boolean = false
    var initConfig: InitConfig = InitConfig()
    var appId: String = ""
    var secretId: String = ""
    /**
     * This stays the same instance; the login flow writes its token and calls login on it rather
     * than replacing it.
     */
    var loginUser: SoraUser = SoraUser()

    val imageEngine: GlideEngine = GlideEngine()
    val gameRole: SoraGameRole = SoraGameRole()

    /** 平台渠道 */
    var channelId: String = ""

    /** 子渠道 */
    var childChannelId: String = ""

    /**
     * 支持的登录渠道
     */
    val supportLoginChannelList: List<String> = listOf(
        LoginChannel.PHONE.channel, LoginChannel.ACCOUNT.channel, LoginChannel.FACEBOOK.channel,
        LoginChannel.GOOGLE.channel, LoginChannel.VISITOR.channel, LoginChannel.TAP_TAP.channel
    )
}
