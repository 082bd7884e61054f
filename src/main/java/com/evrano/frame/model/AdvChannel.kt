/*
 * Gson model with three fields bound to the snake_case JSON keys in each annotation.
 */
package com.evrano.frame.model

import com.google.gson.annotations.SerializedName

data class AdvChannel (
    @SerializedName("iaa_type")
    val iaaType: String
    ,@SerializedName("iaa_type_id")
    val iaaTypeId: Int
    ,@SerializedName("iaa_type_name")
    val iaaTypeName: String
)
