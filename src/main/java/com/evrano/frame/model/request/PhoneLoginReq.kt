package com.evrano.frame.model.request

/**
 *      描述：手机号登录参数
 * */
data class PhoneLoginReq(
    val phone: String,
    val code: String
)
