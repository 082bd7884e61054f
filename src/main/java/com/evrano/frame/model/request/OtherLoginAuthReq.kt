package com.evrano.frame.model.request

import com.google.gson.annotations.SerializedName

/**
 *      描述：三方授权登录请求参数
 * */
data class OtherLoginAuthReq(
    @SerializedName("login_type_id")
    val loginTypeId: Int,
    @SerializedName("access_token")
    val accessToken: String
)
