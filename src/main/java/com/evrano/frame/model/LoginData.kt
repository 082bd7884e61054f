/*
 * Login result read from JSON: a token, a user id, real-name flags and platform parameters.
 */
package com.evrano.frame.model

import com.google.gson.annotations.SerializedName

data class LoginData(
    val token: String = "",
    @SerializedName("real_name") val realName: Boolean = false,
    @SerializedName("user_id") val userId: String = "",
    @SerializedName("need_realname") val needRealName: Boolean = true,
    @SerializedName("platform_params") var platformParams: String? = ""
) {
    /**
     * Replaces a null passed to the constructor with an empty string.
     */
    init {
        if (platformParams == null) {
            platformParams = ""
        }
    }

    /**
     * Returns an empty string whenever the field holds null.
     */
    fun getPlatformSdkParams(): String {
        return platformParams ?: ""
    }
}
