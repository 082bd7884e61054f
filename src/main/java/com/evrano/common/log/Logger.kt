/*
 * Logs through Android Log under one fixed tag, and only while DEBUG is true. DEBUG starts false,
 * so every call is silently dropped until setDebug(true).
 */
package com.evrano.common.log

import android.util.Log

object Logger {
    private const val TAG = "com.evrano.logger"
    /**
     * A single flag for the whole process, because object is a singleton: one setDebug call turns
     * logging on or off for every caller.
     */
    private var DEBUG = false

    fun setDebug(isDebug: Boolean) {
        DEBUG = isDebug
    }

    fun d(message: String) {
        if (DEBUG) {
            Log.d(TAG, message)
        }
    }
    fun i(message: String) {
        if (DEBUG) {
            Log.i(TAG, message)
        }
    }

    fun w(message: String) {
        if (DEBUG) {
            Log.w(TAG, message)
        }
    }

    fun e(message: String) {
        if (DEBUG) {
            Log.e(TAG, message)
        }
    }

    fun v(message: String) {
        if (DEBUG) {
            Log.v(TAG, message)
        }
    }

}
