/*
 * Visitor-login body that carries a device id, which Gson writes as device_id.
 */
package com.evrano.frame.model.request

import com.google.gson.annotations.SerializedName
import com.evrano.sdk.config.RuntimeConfig
import com.evrano.sdk.utils.DeviceUtil

/**
 * The default value is computed each time the class is constructed, so
 * RuntimeConfig.initConfig.gameActivity must already be set; if it is null, the !! throws.
 */
data class VisitorLoginReq(
    @SerializedName("device_id")
    val deviceId: String = DeviceUtil.getUUID(RuntimeConfig.initConfig.gameActivity!!)
)
