/*
 * Gson model pairing an iaa_type value with its iaa_params string.
 */
package com.evrano.frame.model

import com.google.gson.annotations.SerializedName

data class AdvParams (
    @SerializedName("iaa_type")
    val iaaType: String
    , @SerializedName("iaa_params")
    val iaaParams: String
)
