/*
 * Contract for channel login plugins: start login, log out, and receive forwarded activity
 * results.
 */
package com.evrano.login.plugin

import android.app.Activity
import android.content.Intent

interface ISoraLoginFactory {

    fun login(activity: Activity)

    fun logout(activity: Activity)

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?)

}
