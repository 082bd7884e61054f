/*
 * Gson request body pairing a payment order id with purchase data and its signature.
 */
package com.evrano.frame.model.request

import com.google.gson.annotations.SerializedName

data class CFNotifyServiceReq(
    @SerializedName("pay_order_id") val payOrderId: String,
    @SerializedName("in_app_purchase_data") val inAppPurchaseData: String,
    @SerializedName("in_app_data_signature") val inAppDataSignature: String,
)
