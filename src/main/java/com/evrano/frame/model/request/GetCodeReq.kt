package com.evrano.frame.model.request

/**
 *      描述：获取邮箱验证码请求数据
 */
data class GetCodeReq(
    val email: String
)
