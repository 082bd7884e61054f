/*
 * Looks up the app's display label through the PackageManager.
 */
package com.evrano.adv

import android.content.Context
import android.content.pm.PackageManager

object AdvUtils {
    fun getAppName(context: Context): String {
        val packageManager: PackageManager = context.packageManager
        return try {
            // Flag 0 asks for no extra metadata; if the package cannot be found, the package name
            // is returned instead of a label.
            val packageInfo = packageManager.getApplicationInfo(context.packageName, 0)
            packageManager.getApplicationLabel(packageInfo).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            context.packageName
        }
    }
}
