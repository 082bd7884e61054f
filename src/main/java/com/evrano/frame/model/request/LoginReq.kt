package com.evrano.frame.model.request

/**
 *      描述：登录请求参数
 */
data class LoginReq(
    val account: String,
    val password: String
)
