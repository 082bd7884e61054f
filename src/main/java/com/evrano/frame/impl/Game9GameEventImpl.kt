/*
 * Reports role events to the UC game SDK on top of the base reporting in SoraGameEventImpl. Server
 * login, role creation and level-up each run the base ReportUtils call first and then submit the
 * role's data. logoutServer is not overridden, so a logout only gets the base report.
 */
package com.evrano.frame.impl

import android.app.Activity
import cn.gundam.sdk.shell.param.SDKParams
import cn.uc.gamesdk.UCGameSdk
import com.evrano.frame.model.SoraGameRole

class Game9GameEventImpl : SoraGameEventImpl() {
    override fun loginServer(activity: Activity, gameRole: SoraGameRole) {
        super.loginServer(activity, gameRole)
        report(activity, gameRole)
    }

    override fun createRole(activity: Activity, gameRole: SoraGameRole) {
        super.createRole(activity, gameRole)
        report(activity, gameRole)
    }

    override fun levelUp(activity: Activity, gameRole: SoraGameRole) {
        super.levelUp(activity, gameRole)
        report(activity, gameRole)
    }

    /**
     * Sends five role fields (oldLevel is not among them), and catches any exception from
     * submitRoleData so that a failed submit never reaches the event caller.
     */
    private fun report(activity: Activity, gameRole: SoraGameRole) {
        val data = SDKParams()
        data.put("roleId", gameRole.roleId)
        data.put("roleName", gameRole.roleName)
        data.put("roleLevel", gameRole.level)
        data.put("zoneId", gameRole.serverId)
        data.put("zoneName", gameRole.serverName)

        try {
            UCGameSdk.defaultSdk().submitRoleData(activity, data)

        } catch (e: Exception) {
            e.printStackTrace()
            println("上报角色信息失败: " + (e.message ?: ""))
        }
    }
}
