/*
 * Wraps a success flag, message and payload, serialized whole to JSON.
 */
package com.evrano.plugin.model

import com.google.gson.Gson

data class BaseUnityRes<T>(
    val success: Boolean,
    val message: String = "",
    val data: T
) {
    fun toJsonString(): String {
        return Gson().toJson(this)
    }
}
