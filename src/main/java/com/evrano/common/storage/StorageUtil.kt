/*
 * Passes every storage call unchanged to the ISoraStorageEngine supplied at construction. Callers
 * depend on this class while the persistence backend stays swappable. It adds no state, caching or
 * validation of its own, and each getter returns whatever the engine returns. init supplies the
 * store name cf_cache when none is given. Any InterruptedException thrown by the engine propagates
 * to the caller.
 */
package com.evrano.common.storage

import android.content.Context
import com.evrano.common.inf.ISoraStorageEngine

/**
 * storageEngine is the only state; it is fixed at construction and never replaced, so every call
 * on one instance reaches the same engine.
 */
class StorageUtil(private val storageEngine: ISoraStorageEngine) {
    fun init(context: Context, name: String = "cf_cache") {
        storageEngine.init(context, name)
    }

    @Throws(InterruptedException::class)
    fun putInt(context: Context, key: String, value: Int) {
        storageEngine.putInt(context, key, value)
    }

    @Throws(InterruptedException::class)
    fun getInt(context: Context, key: String, defaultValue: Int = 0): Int {
        return storageEngine.getInt(context, key, defaultValue)
    }

    @Throws(InterruptedException::class)
    fun putLong(context: Context, key: String, value: Long) {
        storageEngine.putLong(context, key, value)
    }

    @Throws(InterruptedException::class)
    fun getLong(context: Context, key: String, defaultValue: Long = 0): Long {
        return storageEngine.getLong(context, key, defaultValue)
    }

    @Throws(InterruptedException::class)
    fun putString(context: Context, key: String, value: String) {
        storageEngine.putString(context, key, value)
    }

    @Throws(InterruptedException::class)
    fun getString(context: Context, key: String, defaultValue: String = ""): String {
        return storageEngine.getString(context, key, defaultValue)
    }

    @Throws(InterruptedException::class)
    fun putBoolean(context: Context, key: String, value: Boolean) {
        storageEngine.putBoolean(context, key, value)
    }

    @Throws(InterruptedException::class)
    fun getBoolean(context: Context, key: String, defaultValue: Boolean = false): Boolean {
        return storageEngine.getBoolean(context, key, defaultValue)
    }

    @Throws(InterruptedException::class)
    fun putFloat(context: Context, key: String, value: Float) {
        storageEngine.putFloat(context, key, value)
    }

    @Throws(InterruptedException::class)
    fun getFloat(context: Context, key: String, defaultValue: Float = 0F): Float {
        return storageEngine.getFloat(context, key, defaultValue)
    }

    @Throws(InterruptedException::class)
    fun putDouble(context: Context, key: String, value: Double) {
        storageEngine.putDouble(context, key, value)
    }

    @Throws(InterruptedException::class)
    fun getDouble(context: Context, key: String, defaultValue: Double = 0.0): Double {
        return storageEngine.getDouble(context, key, defaultValue)
    }
}
