package com.evrano.frame.model.request

/**
 *      描述：获取手机验证码请求数据
 */
data class GetPhoneCodeReq(
    val phone: String
)
