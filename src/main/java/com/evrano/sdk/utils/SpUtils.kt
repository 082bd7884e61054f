package com.evrano.sdk.utils

import android.content.Context
import com.evrano.frame.constant.SPKey

/**
 * The SDK's SharedPreferences file, SPKey.SP_NAME.
 */
object SpUtils {

    private fun sp(context: Context) =
        context.applicationContext.getSharedPreferences(SPKey.SP_NAME, Context.MODE_PRIVATE)

    fun putString(context: Context, key: String, value: String) {
        sp(context).edit().putString(key, value).apply()
    }

    fun getString(context: Context, key: String, defaultValue: String = ""): String {
        return sp(context).getString(key, defaultValue) ?: defaultValue
    }

    fun putBoolean(context: Context, key: String, value: Boolean) {
        sp(context).edit().putBoolean(key, value).apply()
    }

    fun getBoolean(context: Context, key: String, defaultValue: Boolean = false): Boolean {
        return sp(context).getBoolean(key, defaultValue)
    }

    fun remove(context: Context, key: String) {
        sp(context).edit().remove(key).apply()
    }
}
