/*
 * The default IGameEvent: it turns each game event into one ReportUtils call built from the role's
 * fields. It is open so that Game9GameEventImpl can add its SDK report after these calls.
 */
package com.evrano.frame.impl

import android.app.Activity
import com.evrano.frame.inf.IGameEvent
import com.evrano.frame.model.SoraGameRole
import com.evrano.frame.service.ReportUtils

open class SoraGameEventImpl : IGameEvent {
    override fun loginServer(activity: Activity, gameRole: SoraGameRole) {
        ReportUtils.loginServer(activity, gameRole.roleId, gameRole.roleName, gameRole.serverId, gameRole.serverName)
    }

    override fun logoutServer(activity: Activity, gameRole: SoraGameRole) {
        // Only the activity is reported, and the role is not used.
        ReportUtils.logoutServer(activity)
    }

    override fun createRole(activity: Activity, gameRole: SoraGameRole) {
        ReportUtils.createRole(activity, gameRole.roleId, gameRole.roleName, gameRole.serverId, gameRole.serverName)
    }

    override fun levelUp(activity: Activity, gameRole: SoraGameRole) {
        // The level-up report carries only the new and old levels, with no role or server
        // identifiers.
        ReportUtils.roleLevelUp(activity, gameRole.level, gameRole.oldLevel)
    }
}
