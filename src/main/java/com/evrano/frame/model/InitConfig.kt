/*
 * Setup values: an optional activity, an orientation defaulting to sensor portrait, and debug off.
 */
package com.evrano.frame.model

import android.app.Activity
import android.content.pm.ActivityInfo

data class InitConfig(
    val gameActivity: Activity? = null,
    val orientation: Int = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT,
    val debug: Boolean = false
)
