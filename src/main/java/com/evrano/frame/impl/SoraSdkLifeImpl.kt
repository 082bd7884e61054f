/*
 * Only onCreate does any work here: it initialises the pay plugin once for each channel in
 * supportPayChannel, in list order. Every other lifecycle hook, including both application-level
 * ones, is empty.
 */
package com.evrano.frame.impl

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import com.evrano.frame.inf.ISdkLife
import com.evrano.pay.plugin.SoraPayPlugin

class SoraSdkLifeImpl : ISdkLife {
    companion object{
        /**
         * The list is private and no code in this class changes it, so exactly these two channels
         * are initialised. It lives in the companion, so all instances share it.
         */
        private val supportPayChannel:MutableList<String> = mutableListOf<String>("google", "wechat")
    }

    override fun applicationDestroy(application: Application) {
    }

    override fun applicationInit(application: Application) {
    }

    override fun onCreate(activity: Activity) {
        // Every onCreate runs the init again for each channel, so an activity that is recreated
        // initialises the plugin again.
        for (channel in supportPayChannel){
            SoraPayPlugin.init(activity, channel);
        }
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onConfigurationChanged(
        paramActivity: Activity?,
        newConfig: Configuration
    ) {
    }

    override fun onDestroy(activity: Activity) {
    }

    override fun onNewIntent(activity: Activity, intent: Intent?) {
    }

    override fun onPause(activity: Activity) {
    }

    override fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
    }

    override fun onRestart(activity: Activity) {
    }

    override fun onResume(activity: Activity) {
    }

    override fun onStart(activity: Activity) {
    }

    override fun onStop(activity: Activity) {
    }
}
