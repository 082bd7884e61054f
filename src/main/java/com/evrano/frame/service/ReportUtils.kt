/*
 * Forwards game lifecycle, payment and custom events to three IEventReport reporters held in one
 * fixed list. Each public method prints a log line and, where it takes role data, writes that data
 * into RuntimeConfig.gameRole on the calling thread. It then submits one task to
 * SoraThreadPoolManager that calls the matching method on every reporter in list order. Because
 * the call returns once the task is queued, callers cannot assume any reporter has finished when
 * the method returns.
 */
package com.evrano.frame.service

import android.app.Activity
import android.content.Context
import com.evrano.common.thread.SoraThreadPoolManager
import com.evrano.frame.impl.report.BaiBaoEventReportImpl
import com.evrano.frame.impl.report.ByteDanceEventReportImpl
import com.evrano.frame.impl.report.GravityEventReportImpl
import com.evrano.frame.inf.IEventReport
import com.evrano.frame.model.CreateDevOrder
import com.evrano.sdk.config.RuntimeConfig

object ReportUtils {
    /**
     * Every dispatcher iterates this list in declaration order inside a single pool task, so the
     * reporters for one event run one after another rather than in parallel.
     */
    private val channel = listOf<IEventReport>(
        ByteDanceEventReportImpl(),
        GravityEventReportImpl(),
        BaiBaoEventReportImpl(),
    )

    /**
     * Prints its completion line only after every reporter's init has returned inside the
     * background task.
     */
    fun init(activity: Activity) {
        println("上报初始化")
        SoraThreadPoolManager.getInstance().execute {
            channel.forEach {
                it.init(activity)
            }
            println("上报初始化完成")
        }
    }

    fun active(context: Context) {
        println("上报激活")
        SoraThreadPoolManager.getInstance().execute {
            channel.forEach {
                it.active(context)
            }
            println("上报激活完成")
        }
    }

    fun register(context: Context, registerChannel: String) {
        println("上报注册")
        // Stored before the task is queued, so gameRole already holds the new channel when the
        // reporters' register calls begin.
        RuntimeConfig.gameRole.registerChannel = registerChannel
        SoraThreadPoolManager.getInstance().execute {
            channel.forEach {
                it.register(context)
            }
            println("上报注册完成")
        }
    }

    fun login(context: Context, userId: String) {
        // The userId is kept in gameRole and also handed to each reporter through setUserId just
        // before that reporter's login call.
        RuntimeConfig.gameRole.userId = userId
        println("上报登录")
        SoraThreadPoolManager.getInstance().execute {
            channel.forEach {
                it.setUserId(userId)
                it.login(context)
            }
            println("上报登录完成")
        }
    }

    /**
     * Unlike the other dispatchers, this one prints no start or completion line.
     */
    fun logout(context: Context) {
        SoraThreadPoolManager.getInstance().execute {
            channel.forEach {
                it.logout(context)
            }
        }
    }

    fun loginServer(context: Context, roleId: String, roleName: String, serverId: String, serverName: String) {
        // loginServer and createRole write the same four role fields, so whichever ran last
        // decides the values in gameRole.
        RuntimeConfig.gameRole.roleId = roleId
        RuntimeConfig.gameRole.roleName = roleName
        RuntimeConfig.gameRole.serverId = serverId
        RuntimeConfig.gameRole.serverName = serverName
        println("上报登入服务器")
        SoraThreadPoolManager.getInstance().execute {
            channel.forEach {
                it.loginServer(context)
            }
            println("上报登入服务器完成")
        }
    }

    fun logoutServer(context: Context) {
        println("上报登出服务器")
        SoraThreadPoolManager.getInstance().execute {
            channel.forEach {
                it.logoutServer(context)
            }
            println("上报等出服务器完成")
        }
    }

    fun createRole(context: Context, roleId: String, roleName: String, serverId: String, serverName: String) {
        RuntimeConfig.gameRole.roleId = roleId
        RuntimeConfig.gameRole.roleName = roleName
        RuntimeConfig.gameRole.serverId = serverId
        RuntimeConfig.gameRole.serverName = serverName
        println("上报创角")
        SoraThreadPoolManager.getInstance().execute {
            channel.forEach {
                it.createRole(context)
            }
            println("上报创角完成")
        }
    }

    fun roleLevelUp(context: Context, level: Int, oldLevel: Int) {
        // Both levels go into shared state; the reporters receive only the context.
        RuntimeConfig.gameRole.level = level
        RuntimeConfig.gameRole.oldLevel = oldLevel
        println("上报角色升级")
        SoraThreadPoolManager.getInstance().execute {
            channel.forEach {
                it.roleLevelUp(context)
            }
            println("上报角色升级完成")
        }
    }

    fun heartBeat(context: Context) {
        println("上报心跳")
        SoraThreadPoolManager.getInstance().execute {
            channel.forEach {
                it.heartBeat(context)
            }
            println("上报心跳完成")
        }
    }

    /**
     * Passes every argument straight through without touching RuntimeConfig; the success flag lets
     * one call report both paid and failed orders.
     */
    fun pay(context: Context, payChannelName: String, devOrder: CreateDevOrder, success: Boolean) {
        println("上报支付")
        SoraThreadPoolManager.getInstance().execute {
            channel.forEach {
                it.pay(context, payChannelName, devOrder, success)
            }
            println("上报支付完成")
        }
    }

    /**
     * The name and value reach each reporter unchanged.
     */
    fun customEvent(context: Context, eventName: String, eventValue: String) {
        println("上报自定义事件")
        SoraThreadPoolManager.getInstance().execute {
            channel.forEach {
                it.customEvent(context, eventName, eventValue)
            }
            println("上报自定义事件完成")
        }
    }
}
