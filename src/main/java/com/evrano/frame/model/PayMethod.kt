/*
 * One payment option read from JSON, each field mapped to a snake-case pay_type key.
 */
package com.evrano.frame.model

import com.google.gson.annotations.SerializedName

data class PayMethod(
    @SerializedName("pay_type_icon") val payTypeIcon: String,
    @SerializedName("pay_type_id") val payTypeId: Int,
    @SerializedName("pay_type_name") val payTypeName: String,
    @SerializedName("pay_type") val payType: String
)
