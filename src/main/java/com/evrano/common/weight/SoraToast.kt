/*
 * Shows one toast at a time: each call posts a task, delayed 100 ms, to a handler on the main
 * looper, which cancels the previous toast and shows the new one.
 */
package com.evrano.common.weight

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Toast

import java.lang.ref.WeakReference

object SoraToast {

    private var toast: Toast? = null
    private val handler = SafeHandler(this)

    fun show(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) {
        // Since the task runs on the main looper, show may be called from any thread; the shared
        // toast field is only read and written inside this task.
        handler.postDelayed({
            if (toast != null) {
                toast!!.cancel()
            }
            toast = Toast.makeText(context, message, duration)
            toast?.show()
        }, 100)
    }

    private class SafeHandler(soraToast: SoraToast) : Handler(Looper.getMainLooper()) {

        private val cfToastRef = WeakReference(soraToast)

        override fun handleMessage(msg: Message) {
            if (cfToastRef.get() != null) {
                super.handleMessage(msg)
            }
        }

    }

}
