package com.evrano.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object SoraDateUtil {

    /**
     * The given time in milliseconds as "yyyy-MM-dd HH:mm:ss", now by default.
     */
    fun timeMillis2Time(timeMillis: Long = System.currentTimeMillis()): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date(timeMillis))
    }

    /**
     * The current time as "yyyy-MM-dd HH:mm:ss".
     */
    fun getTime(): String = timeMillis2Time()

    fun getCurrentTimeMillisBySecond(): Long = System.currentTimeMillis() / 1000
}
