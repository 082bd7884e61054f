/*
 * Starts the game's main activity, whose class name is read from manifest metadata. Before
 * starting it, DeviceIdentifier is registered with the application. Any failure, including missing
 * metadata, is only printed.
 */
package com.evrano.sdk.utils

import android.app.Activity
import android.content.Intent
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.evrano.common.utils.SoraMetaUtils
import com.evrano.frame.constant.Constant

object RouterUtils {

    fun enterGamePage(activity: Activity){
        try {
            val gameMainActivityName = SoraMetaUtils.getMetaDataValueString(activity, Constant.gameMainActivityName)
            // This throw only sends the missing-metadata case to the catch below, so it never
            // reaches the caller.
            if (gameMainActivityName.isNullOrBlank()) {
                throw NullPointerException("soraGameMainActivity in manifest is not configured")
            }
            DeviceIdentifier.register(activity.application)
            val gameMainActivity = Class.forName(gameMainActivityName)
            activity.startActivity(Intent(activity, gameMainActivity))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
