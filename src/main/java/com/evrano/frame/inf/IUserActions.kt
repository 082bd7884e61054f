package com.evrano.frame.inf

import android.app.Activity
import com.evrano.frame.model.CreateDevOrder
import com.evrano.pay.plugin.IPayCallback
import com.evrano.sdk.inf.ILoginCallback
import com.evrano.sdk.inf.ISdkExitCallback

/**
 * 用户相关
 */
interface IUserActions {


    /**
     * 检查是否有第三方退出行为
     * @return true 有第三方退出行为 false 无第三方退出行为
     */
    fun has3PartyExit(): Boolean

    /**
     * 用户退出
     * @param activity 参数原Activity
     * @param callback ISdkExitCallback回调，退出结果会通过此回调返回给用户
     */
    fun exit(activity: Activity, callback: ISdkExitCallback)


    /**
     * 用户注销
     * @param activity 参数原Activity
     */
    fun logout(activity: Activity)

    /**
     * 设置用户回调
     * @param listener 回调
     */
    fun setUserListener(listener: ILoginCallback)

    /**
     * 用户登陆或者注册
     * @param activity 参数原Activity
     */
    fun login(activity: Activity)

    /**
     * 用户购买
     * @param activity 参数原Activity
     */
    fun pay(activity: Activity, params: CreateDevOrder)

    /**
     * 设置支付回调
     * @param listener 支付结果回调
     */
    fun setPayListener(listener: IPayCallback)

    /**
     * 显示用户中心
     * @param activity 参数原Activity
     */
    fun showUserCenter(activity: Activity)

    /**
     * 判断是否带有用户中心（查看用户信息，修改密码等）
     * @return true 有用户中心 false 没有用户中心
     */
    fun hasUserCenter(activity: Activity): Boolean

    /**
     * 隐藏用户中心（查看用户信息，修改密码等）
     * @param activity 参数原Activity
     */
    fun hideUserCenter(activity: Activity)

    /**
     * 判断是否有切换账号的接口
     * @param activity 参数原Activity
     * @return true 有切换账户接口 false 没有切换账户接口.
     */
    fun supportSwitchAccount(activity: Activity): Boolean

    /**
     * 切换账号
     * @param activity 参数原Activity
     */
    fun switchAccount(activity: Activity)
}
