/*
 * Declares a key-value storage contract covering six value types, each with a put and a get that
 * takes a fallback default. init receives a Context and a store name, and every accessor also
 * receives a Context. How the name selects storage, and when values become visible, is left to
 * implementations.
 */
package com.evrano.common.inf

import android.content.Context

interface ISoraStorageEngine {
    fun init(context: Context, name: String)

    @Throws(InterruptedException::class)
    fun putInt(context: Context, key: String, value: Int)

    @Throws(InterruptedException::class)
    fun getInt(context: Context, key: String, defaultValue: Int = 0): Int

    @Throws(InterruptedException::class)
    fun putLong(context: Context, key: String, value: Long)

    @Throws(InterruptedException::class)
    fun getLong(context: Context, key: String, defaultValue: Long = 0): Long

    @Throws(InterruptedException::class)
    fun putString(context: Context, key: String, value: String)

    @Throws(InterruptedException::class)
    fun getString(context: Context, key: String, defaultValue: String = ""): String

    @Throws(InterruptedException::class)
    fun putBoolean(context: Context, key: String, value: Boolean)

    @Throws(InterruptedException::class)
    fun getBoolean(context: Context, key: String, defaultValue: Boolean = false): Boolean

    @Throws(InterruptedException::class)
    fun putFloat(context: Context, key: String, value: Float)

    @Throws(InterruptedException::class)
    fun getFloat(context: Context, key: String, defaultValue: Float = 0F): Float

    @Throws(InterruptedException::class)
    fun putDouble(context: Context, key: String, value: Double)

    @Throws(InterruptedException::class)
    fun getDouble(context: Context, key: String, defaultValue: Double = 0.0): Double

}
