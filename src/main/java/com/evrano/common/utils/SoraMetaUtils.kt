package com.evrano.common.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * Reads the application's manifest meta-data.
 */
object SoraMetaUtils {

    /**
     * The value as text, or null when the key is absent.
     */
    fun getMetaDataValueString(context: Context, key: String): String? {
        return metaData(context)?.get(key)?.toString()
    }

    /**
     * The value as a number, or -1 when the key is absent or not a number.
     */
    fun getMetaDataValueInt(context: Context, key: String): Int {
        return when (val value = metaData(context)?.get(key)) {
            is Int -> value
            is String -> value.toIntOrNull() ?: -1
            else -> -1
        }
    }

    private fun metaData(context: Context) = try {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        null
    }
}
