/*
 * Holds the signed-in account's token, id and visitor flag, and applies login and logout to shared
 * runtime state, the signing interceptor and saved preferences. Both methods dereference
 * gameActivity with !!, so it must be set before either runs.
 */
package com.evrano.frame.model

import com.google.gson.annotations.SerializedName
import com.evrano.frame.constant.SPKey
import com.evrano.frame.service.ReportUtils
import com.evrano.interceptor.SignInterceptor
import com.evrano.sdk.config.RuntimeConfig
import com.evrano.sdk.utils.SpUtils

data class SoraUser(var token: String = "",
                    @SerializedName("is_visitor") var isVisitor: Int = 0,
                    @SerializedName("user_id") var userId: String = "",
                    @SerializedName("real_name") var realName: String = "") {

    /**
     * Copies token, userId and isVisitor from the response but leaves realName as it was, then
     * saves the token under USER_TOKEN.
     */
    fun login(data: SoraUser) {
        token = data.token
        userId = data.userId
        isVisitor = data.isVisitor
        RuntimeConfig.isLogin = true
        SignInterceptor.setParam(token = token)
        SpUtils.putString(RuntimeConfig.initConfig.gameActivity!!, SPKey.USER_TOKEN, data.token)
    }

    fun logout() {
        token = ""
        userId = ""
        isVisitor = 0
        realName = ""
        RuntimeConfig.gameRole.apply {
            totalLevel = 0
            roleId = ""
            roleName = ""
            serverId = ""
            serverName = ""
            level = 0
            oldLevel = 0
            registerChannel = ""
            userId = ""
        }
        // Sets a fixed placeholder token rather than an empty one, after resetting the shared game
        // role so that no role data outlives the session.
        SignInterceptor.setParam(token = "NotLoggedIn")
        RuntimeConfig.isLogin = false
        SpUtils.remove(RuntimeConfig.initConfig.gameActivity!!, SPKey.USER_TOKEN)
        ReportUtils.logout(RuntimeConfig.initConfig.gameActivity!!)
    }
}
