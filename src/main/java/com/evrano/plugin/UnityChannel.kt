package com.evrano.plugin

import com.evrano.sdk.SoraSdk
import com.evrano.sdk.inf.ISdkExitCallback

/**
 * SDK calls made on behalf of the Unity game.
 */
object UnityChannel {

    /**
     * Asks the SDK to exit; the game activity finishes once the SDK answers onExit.
     */
    @JvmStatic
    fun exit() {
        val activity = SoraPluginRuntime.gameActivity
        if (activity == null) {
            println("Game MainActivity Object is null")
            return
        }
        SoraSdk.getInstance().user().exit(activity, object : ISdkExitCallback {
            override fun onExit() {
                activity.finish()
            }
        })
    }
}
