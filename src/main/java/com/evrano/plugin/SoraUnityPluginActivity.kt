/*
 * Unity host activity that publishes itself through SoraPluginRuntime while alive, turns back
 * presses into UnityChannel.exit(), and forwards lifecycle, activity-result, new-intent,
 * configuration and permission callbacks to the SDK's life() handler. Each forwarding override
 * calls the superclass first. Because onCreate sets gameActivity and onDestroy clears it only for
 * the same instance, the runtime holder tracks whichever activity was created last.
 */
package com.evrano.plugin

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.KeyEvent

import com.evrano.sdk.SoraSdk
import com.unity3d.player.UnityPlayerActivity

class SoraUnityPluginActivity: UnityPlayerActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before the SDK's onCreate, so code reached from that call can already read
        // gameActivity.
        SoraPluginRuntime.gameActivity = this
        SoraSdk.getInstance().life().onCreate(this)
        println("SoraUnityPluginActivity onCreate")

    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Fires on key-down and repeat events instead of ACTION_UP, and returning true consumes
        // the event, so the default back handling does not run for this press.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action != KeyEvent.ACTION_UP) {
            UnityChannel.exit()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Skips super, so a back press arriving here does not finish the activity by default and only
     * asks UnityChannel to exit.
     */
    override fun onBackPressed() {
        println("SoraUnityPluginActivity onBackPressed")
        UnityChannel.exit()
    }

    override fun onStart() {
        super.onStart()
        SoraSdk.getInstance().life().onStart(this)
        println("SoraUnityPluginActivity onStart")
    }

    override fun onStop() {
        super.onStop()
        println("SoraUnityPluginActivity onStop")
        SoraSdk.getInstance().life().onStop(this)
    }

    override fun onResume() {
        super.onResume()
        println("SoraUnityPluginActivity onResume")
        SoraSdk.getInstance().life().onResume(this)
    }

    override fun onPause() {
        super.onPause()
        println("SoraUnityPluginActivity onPause")
        SoraSdk.getInstance().life().onPause(this)
    }

    override fun onRestart() {
        super.onRestart()
        SoraSdk.getInstance().life().onRestart(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        println("SoraUnityPluginActivity onDestroy")
        // The SDK sees onDestroy while gameActivity still points to this instance.
        SoraSdk.getInstance().life().onDestroy(this)
        // A newer game activity that has already replaced this one stays.
        if (SoraPluginRuntime.gameActivity === this) SoraPluginRuntime.gameActivity = null
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SoraSdk.getInstance().life().onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        SoraSdk.getInstance().life().onNewIntent(this, intent)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        SoraSdk.getInstance().life().onConfigurationChanged(this, newConfig)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        SoraSdk.getInstance().life().onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }
}
