/*
 * Gson-mapped game, platform, channel, package and ad attribution strings, each of which defaults
 * to an empty string.
 */
package com.evrano.frame.model

import com.google.gson.annotations.SerializedName

data class UnityParams(
    @SerializedName("game") val game: String = "",
    @SerializedName("platform") val platform: String = "",
    @SerializedName("channel") val channel: String = "",
    @SerializedName("pkg") val pkg: String = "",
    @SerializedName("ad_channel") val adChannel: String = "",
    @SerializedName("ad_placement") val adPlacement: String = ""
)
