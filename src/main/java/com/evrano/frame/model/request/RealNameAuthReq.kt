/*
 * Request body for real-name verification; Gson writes the fields as idcard and name.
 */
package com.evrano.frame.model.request

import com.google.gson.annotations.SerializedName

data class RealNameAuthReq(
    @SerializedName("idcard")
    val idCard:String,

    @SerializedName("name")
    val name:String
)
