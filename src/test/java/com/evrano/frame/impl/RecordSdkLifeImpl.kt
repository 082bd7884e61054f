/*
 * Implements ISdkLife by appending each callback's name to the calls list, so a test can compare
 * the exact sequence of lifecycle calls. Activity results also record the request and result
 * codes, and permission results record the request code. The list lives in the companion object,
 * so every instance shares it and it keeps its entries until a caller clears it.
 */
package com.evrano.frame.impl

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import com.evrano.frame.inf.ISdkLife

/**
 * The life impl of a test platform "Record" (soraPlatform=Record): records each call's name.
 */
class RecordSdkLifeImpl : ISdkLife {
    companion object {
        val calls = mutableListOf<String>()
    }

    override fun applicationInit(application: Application) {
        calls.add("applicationInit")
    }

    override fun applicationDestroy(application: Application) {
        calls.add("applicationDestroy")
    }

    override fun onCreate(activity: Activity) {
        calls.add("onCreate")
    }

    override fun onStart(activity: Activity) {
        calls.add("onStart")
    }

    override fun onStop(activity: Activity) {
        calls.add("onStop")
    }

    override fun onResume(activity: Activity) {
        calls.add("onResume")
    }

    override fun onPause(activity: Activity) {
        calls.add("onPause")
    }

    override fun onRestart(activity: Activity) {
        calls.add("onRestart")
    }

    override fun onDestroy(activity: Activity) {
        calls.add("onDestroy")
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // For example, request 7 with result -1 is recorded as onActivityResult 7 -1.
        calls.add("onActivityResult $requestCode $resultCode")
    }

    override fun onNewIntent(activity: Activity, intent: Intent?) {
        calls.add("onNewIntent")
    }

    override fun onConfigurationChanged(paramActivity: Activity?, newConfig: Configuration) {
        calls.add("onConfigurationChanged")
    }

    override fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        calls.add("onRequestPermissionsResult $requestCode")
    }
}
