/*
 * Registration body that both register and registerAndLogin send; Gson writes passwordConfirm as
 * password_confirm and the other fields under their property names.
 */
package com.evrano.frame.model.request

import com.google.gson.annotations.SerializedName

data class RegisterReq(
    val account:String,
    val password:String,
    @SerializedName("password_confirm")
    val passwordConfirm:String,
)
