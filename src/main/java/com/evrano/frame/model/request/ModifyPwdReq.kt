package com.evrano.frame.model.request

import com.google.gson.annotations.SerializedName

/**
 *      描述：修改密码请求参数
 * */
data class ModifyPwdReq(
    val account: String,
    @SerializedName("old_password")
    val oldPassword: String,
    @SerializedName("new_password")
    val newPassword: String,
    @SerializedName("new_password_confirm")
    val confirmPassword: String,
)
