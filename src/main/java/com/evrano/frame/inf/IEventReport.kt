package com.evrano.frame.inf

import android.app.Activity
import android.content.Context
import com.evrano.frame.model.CreateDevOrder

/**
 * 事件上报
 */
interface IEventReport {
    /**
     * 初始化
     * @param activity 主Activity
     */
    fun init(activity : Activity)

    /**
     * 启动上报
     * @param context App Context
     */
    fun active(context: Context)

    /**
     * 注册上报
     * @param context App Context
     */
    fun register(context: Context)

    /**
     * 登录上报
     * @param context App Context
     */
    fun login(context: Context)

    /**
     * 登出上报
     * @param context App Context
     */
    fun logout(context: Context)

    /**
     * 支付上报
     * @param context App Context
     * @param payChannelName 支付渠道名称
     * @param devOrder 支付的订单
     * @param success 支付是否成功
     */
    fun pay(context: Context, payChannelName: String, devOrder: CreateDevOrder, success: Boolean)

    /**
     * 自定义事件上报
     * @param context App Context
     * @param eventName 事件名称
     * @param eventValue 事件值
     */
    fun customEvent(context: Context, eventName: String, eventValue: String)

    /**
     * 设置用户id，用于上报
     * @param userId 用户ID
     */
    fun setUserId(userId: String)

    /**
     * 创建角色上报
     * @param context App Context
     */
    fun createRole(context: Context)

    /**
     * 角色升级上报
     * @param context App Context
     */
    fun roleLevelUp(context: Context)

    /**
     * 用户登录服务上报
     * @param context App Context
     */
    fun loginServer(context: Context)

    /**
     * 用户退出服务上报
     * @param context App Context
     */
    fun logoutServer(context: Context)

    /**
     * 心跳上报
     * @param context App Context
     */
    fun heartBeat(context: Context)
}
