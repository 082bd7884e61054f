package com.evrano.sdk.inf

import com.evrano.frame.model.LoginData

/**
 * 用户登录 登出 切换账号回调
 */
interface ILoginCallback {
    /** 登录成功 */
    fun login(loginData: LoginData)

    /** 登录失败 */
    fun loginFailed(code: Int, msg: String)

    /** 切换账号成功 */
    fun switchAccount(loginData: LoginData)

    /** 切换账号失败 */
    fun switchAccountFailed(code: Int, msg: String)

    /** 登出成功 */
    fun logout()

    /** 登出失败 */
    fun logoutFailed(code: Int, msg: String)
}
