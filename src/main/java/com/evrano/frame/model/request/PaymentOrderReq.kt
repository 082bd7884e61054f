package com.evrano.frame.model.request

import com.google.gson.annotations.SerializedName
import com.evrano.sdk.config.RuntimeConfig
import com.evrano.sdk.utils.DeviceUtil

/**
 *      描述：支付订单请求参数
 * */
data class PaymentOrderReq(
    @SerializedName("pay_type_id")
    val payTypeId: Int,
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
    @SerializedName("gate_user_id")
    val gateUserId: String = "",
    @SerializedName("platform_extra_params")
    val platformExtraParams: String = "",
    val price: Int,
    val currency: String,
)
