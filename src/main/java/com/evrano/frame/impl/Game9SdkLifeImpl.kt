/*
 * Ties the UC game SDK's event receiver to the activity lifecycle. onCreate registers the receiver
 * held by Game9Helper and onDestroy unregisters it. Every other hook, including both
 * application-level ones, is empty.
 */
package com.evrano.frame.impl

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import cn.uc.gamesdk.UCGameSdk
import com.evrano.frame.inf.ISdkLife
import com.evrano.platform.Game9Helper

class Game9SdkLifeImpl : ISdkLife {
    /**
     * No SDK work happens at application scope; all of this class's wiring is per activity.
     */
    override fun applicationDestroy(application: Application) {
    }

    override fun applicationInit(application: Application) {
    }

    override fun onCreate(activity: Activity) {
        // The receiver is taken from the same Game9Helper.getInstance() as in onDestroy, so the
        // unregister there removes exactly this registration.
        UCGameSdk.defaultSdk().registerSDKEventReceiver(Game9Helper.getInstance().eventReceiver)
    }

    /**
     * Activity results, configuration changes, new intents and permission results are not passed
     * to the UC SDK from this class.
     */
    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onConfigurationChanged(
            paramActivity: Activity?,
            newConfig: Configuration
    ) {
    }

    /**
     * This is the counterpart of the registration in onCreate, so the receiver stays registered
     * only while the activity exists.
     */
    override fun onDestroy(activity: Activity) {
        UCGameSdk.defaultSdk().unregisterSDKEventReceiver(Game9Helper.getInstance().eventReceiver)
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
