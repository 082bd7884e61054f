/*
 * Declares four role callbacks, each taking the current Activity and a SoraGameRole: on creation,
 * level-up, and server login or logout.
 */
package com.evrano.frame.inf

import android.app.Activity
import com.evrano.frame.model.SoraGameRole

interface IGameEvent {

    /**
     * 用户在创建角色时调用
     */
    fun createRole(activity: Activity, gameRole: SoraGameRole)

    /**
     * 用户在升级时调用
     */
    fun levelUp(activity: Activity, gameRole: SoraGameRole)

    /**
     * 用户登录服务器
     */
    fun loginServer(activity: Activity, gameRole: SoraGameRole)

    /**
     * 用户登出服务器
     */
    fun logoutServer(activity: Activity, gameRole: SoraGameRole)
}
