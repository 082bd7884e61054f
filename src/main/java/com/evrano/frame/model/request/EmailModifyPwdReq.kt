package com.evrano.frame.model.request

import com.google.gson.annotations.SerializedName

/**
 *      描述：邮箱重置密码请求参数
 * */
data class EmailModifyPwdReq(
    val email: String,
    val type: String = "email",
    val code: String,
    val password: String,
    @SerializedName("password_confirm")
    val passwordConfirm: String
)
