package com.evrano.frame.inf

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.res.Configuration

/**
 * Application and Activity lifecycle hooks that the game forwards to the SDK.
 */
interface ISdkLife {
    fun applicationInit(application: Application)

    fun applicationDestroy(application: Application)

    fun onCreate(activity: Activity)

    fun onStart(activity: Activity)

    fun onStop(activity: Activity)

    fun onResume(activity: Activity)

    fun onPause(activity: Activity)

    fun onRestart(activity: Activity)

    fun onDestroy(activity: Activity)

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)

    fun onNewIntent(activity: Activity, intent: Intent?)

    fun onConfigurationChanged(paramActivity: Activity?, newConfig: Configuration)

    fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    )
}
