/*
 * An alternative login channel read from JSON, with its type under key otype.
 */
package com.evrano.frame.model

import com.google.gson.annotations.SerializedName

data class OtherLoginChannel(
    val id: Int,
    val name: String,
    val icon: String,
    @SerializedName("otype") val oType: String
)
