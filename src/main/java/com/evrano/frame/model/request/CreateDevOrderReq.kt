/*
 * Gson request body for creating an order that links the gate, login and developer user ids with a
 * server, product and price. Price and currency carry no SerializedName, so their Kotlin names are
 * used as the JSON keys.
 */
package com.evrano.frame.model.request

import com.google.gson.annotations.SerializedName
import com.evrano.sdk.config.RuntimeConfig
import com.evrano.sdk.utils.DeviceUtil

data class CreateDevOrderReq(
    @SerializedName("gate_user_id")
    val gateUserId: String,
    @SerializedName("login_user_id")
    val loginUserId: String = RuntimeConfig.loginUser.userId,
    @SerializedName("developer_user_id")
    val developerUserId: String,
    @SerializedName("developer_order_id")
    val developerOrderId: String,
    @SerializedName("device_id")
    val deviceId: String = DeviceUtil.getUUID(RuntimeConfig.initConfig.gameActivity!!),
    @SerializedName("server_id")
    val serverId: String,
    @SerializedName("product")
    val product: String,
    @SerializedName("product_name")
    val productName: String,
    @SerializedName("product_desc")
    val productDesc: String,
    val price: Int,
    val currency: String
)
