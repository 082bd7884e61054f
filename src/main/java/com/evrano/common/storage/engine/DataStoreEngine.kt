/*
 * Stores and reads typed values (Int, Long, String, Boolean, Float, Double) in one Jetpack
 * DataStore preferences file named "cf_data_store", and offers them as blocking calls through
 * ISoraStorageEngine. Each put runs a named edit-block class inside runBlocking, so the caller
 * waits until DataStore has applied the edit. Each get runs a named reader-block class inside
 * runBlocking. That block reads the first Preferences snapshot and returns the caller's default
 * when the key is absent. Every caller shares the single engine from getInstance and the one
 * DataStore held by the companion's delegate.
 */
package com.evrano.common.storage.engine

import android.content.Context
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.evrano.common.inf.ISoraStorageEngine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * The private constructor means callers obtain the engine only through getInstance, never by
 * constructing it.
 */
class DataStoreEngine private constructor() : ISoraStorageEngine {

    companion object {

        /**
         * The preferencesDataStore delegate keeps one DataStore per process for this file name,
         * whatever Context it is reached through. DataStore does not allow two active instances
         * over the same file, so every access goes through this one property.
         */
        private val Context.datastore
                by preferencesDataStore(name = "cf_data_store")

        @Volatile
        private var instance: DataStoreEngine? = null

        @Synchronized
        @JvmStatic
        fun getInstance(): DataStoreEngine {
            // The instance is created on the first call. Because the method is @Synchronized, two
            // threads racing on that first call still produce only one engine.
            if (instance == null) {
                instance = DataStoreEngine()
            }
            return instance!!
        }


    }

    /**
     * Both arguments are ignored. The file name is fixed by the datastore delegate, so a name
     * passed here changes nothing.
     */
    override fun init(context: Context, name: String) {
        //nothing
    }

    override fun putInt(context: Context, key: String, value: Int) {
        // runBlocking holds the calling thread until DataStore has applied the edit, including on
        // the main thread.
        runBlocking { context.putIntData(key, value) }
    }

    /**
     * Returns the stored Int, or `default` when no Int has been stored under `key`.
     */
    override fun getInt(context: Context, key: String, default: Int): Int {
        return getIntData(context, key, default)
    }

    override fun putLong(context: Context, key: String, value: Long) {
        runBlocking { context.putLongData(key, value) }
    }

    override fun getLong(context: Context, key: String, default: Long): Long {
        return getLongData(context, key, default)
    }

    override fun putString(context: Context, key: String, value: String) {
        runBlocking { context.putStringData(key, value) }
    }

    override fun getString(context: Context, key: String, default: String): String {
        return getStringData(context, key, default)
    }

    override fun putBoolean(context: Context, key: String, value: Boolean) {
        runBlocking { context.putBooleanData(key, value) }
    }

    override fun getBoolean(context: Context, key: String, default: Boolean): Boolean {
        return getBooleanData(context, key, default)
    }

    override fun putFloat(context: Context, key: String, value: Float) {
        runBlocking { context.putFloatData(key, value) }
    }

    override fun getFloat(context: Context, key: String, default: Float): Float {
        return getFloatData(context, key, default)
    }

    override fun putDouble(context: Context, key: String, value: Double) {
        runBlocking { context.putDoubleData(key, value) }
    }

    override fun getDouble(context: Context, key: String, default: Double): Double {
        return getDoubleData(context, key, default)
    }


    /**
     * Serves as the transform handed to DataStore.edit. It receives a MutablePreferences copy, and
     * the changes it makes are applied together once it returns. It builds a fresh Int-typed key
     * from the string on each write.
     */
    private class PutIntBlock(val key: String, val value: Int) : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(prefs: MutablePreferences) {
            prefs[intPreferencesKey(key)] = value
        }

    }

    private class PutLongBlock(val key: String, val value: Long) : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(prefs: MutablePreferences) {
            prefs[longPreferencesKey(key)] = value
        }

    }

    private class PutStringBlock(val key: String, val value: String) : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(prefs: MutablePreferences) {
            prefs[stringPreferencesKey(key)] = value
        }

    }

    private class PutBooleanBlock(val key: String, val value: Boolean) : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(prefs: MutablePreferences) {
            prefs[booleanPreferencesKey(key)] = value
        }

    }

    private class PutFloatBlock(val key: String, val value: Float) : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(prefs: MutablePreferences) {
            prefs[floatPreferencesKey(key)] = value
        }

    }

    /**
     * Double values use a double-typed key. To read a value back, the getter must use the same key
     * type as the matching setter.
     */
    private class PutDoubleBlock(val key: String, val value: Double) : suspend (MutablePreferences) -> Unit {
        override suspend fun invoke(prefs: MutablePreferences) {
            prefs[doublePreferencesKey(key)] = value
        }

    }

    /**
     * edit suspends until DataStore has applied the change, and its result is the updated
     * Preferences. The public put discards that result.
     */
    private suspend fun Context.putIntData(key: String, value: Int) =
        datastore.edit(PutIntBlock(key, value))

    private suspend fun Context.putLongData(key: String, value: Long) =
        datastore.edit(PutLongBlock(key, value))

    private suspend fun Context.putStringData(key: String, value: String) =
        datastore.edit(PutStringBlock(key, value))

    private suspend fun Context.putBooleanData(key: String, value: Boolean) =
        datastore.edit(PutBooleanBlock(key, value))

    private suspend fun Context.putFloatData(key: String, value: Float) =
        datastore.edit(PutFloatBlock(key, value))

    private suspend fun Context.putDoubleData(key: String, value: Double) =
        datastore.edit(PutDoubleBlock(key, value))

    /**
     * This is an inner class because invoke calls the outer class's private CoroutineScope
     * extension. runBlocking passes its own scope in as the `scope` argument.
     */
    private inner class GetIntBlock(private val context: Context, private val key: String, private val default: Int) : suspend (CoroutineScope) -> Int {
        override suspend fun invoke(scope: CoroutineScope): Int {
            return scope.getIntData(context, key, default)
        }
    }

    private inner class GetLongBlock(private val context: Context, private val key: String, private val default: Long) : suspend (CoroutineScope) -> Long {
        override suspend fun invoke(scope: CoroutineScope): Long {
            return scope.getLongData(context, key, default)
        }
    }

    private inner class GetStringBlock(private val context: Context, private val key: String, private val default: String) : suspend (CoroutineScope) -> String {
        override suspend fun invoke(scope: CoroutineScope): String {
            return scope.getStringData(context, key, default)
        }
    }

    private inner class GetBooleanBlock(private val context: Context, private val key: String, private val default: Boolean) : suspend (CoroutineScope) -> Boolean {
        override suspend fun invoke(scope: CoroutineScope): Boolean {
            return scope.getBooleanData(context, key, default)
        }
    }

    private inner class GetFloatBlock(private val context: Context, private val key: String, private val default: Float) : suspend (CoroutineScope) -> Float {
        override suspend fun invoke(scope: CoroutineScope): Float {
            return scope.getFloatData(context, key, default)
        }
    }

    private inner class GetDoubleBlock(private val context: Context, private val key: String, private val default: Double) : suspend (CoroutineScope) -> Double {
        override suspend fun invoke(scope: CoroutineScope): Double {
            return scope.getDoubleData(context, key, default)
        }
    }

    /**
     * Passing the block object as runBlocking's block makes this call return its Int result
     * synchronously. For example, getInt(ctx, "count", 5) with nothing stored runs GetIntBlock,
     * which reaches the suspend getIntData, finds null and returns 5.
     */
    private fun getIntData(context: Context, key: String, default: Int = 0) = runBlocking(block = GetIntBlock(context, key, default))

    private fun getLongData(context: Context, key: String, default: Long = 0L) = runBlocking(block = GetLongBlock(context, key, default))

    /**
     * The String lookup follows the same route. A stored value of any other type is looked up
     * under a String key and is not converted.
     */
    private fun getStringData(context: Context, key: String, default: String = "") = runBlocking(block = GetStringBlock(context, key, default))

    private fun getBooleanData(context: Context, key: String, default: Boolean = false) = runBlocking(block = GetBooleanBlock(context, key, default))

    private fun getFloatData(context: Context, key: String, default: Float = 0f) = runBlocking(block = GetFloatBlock(context, key, default))

    private fun getDoubleData(context: Context, key: String, default: Double = 0.0) = runBlocking(block = GetDoubleBlock(context, key, default))

    /**
     * The data flow emits the current snapshot first, and first() takes just that one value and
     * stops collecting. So this is a one-off read, not an observer. A missing key maps to null,
     * which the elvis operator turns into `default`.
     */
    private suspend fun CoroutineScope.getIntData(context: Context, key: String, default: Int) =
        context.datastore.data.map { it[intPreferencesKey(key)] }.first() ?: default

    private suspend fun CoroutineScope.getLongData(context: Context, key: String, default: Long) =
        context.datastore.data.map { it[longPreferencesKey(key)] }.first() ?: default

    /**
     * Follows the same snapshot-and-default pattern as getIntData. For an absent key the result is
     * the caller's default string.
     */
    private suspend fun CoroutineScope.getStringData(context: Context, key: String, default: String) =
        context.datastore.data.map { it[stringPreferencesKey(key)] }.first() ?: default

    /**
     * Follows the same pattern. For example, getBoolean(ctx, "flag", true) returns true until
     * putBoolean(ctx, "flag", false) has been applied, and returns false after that.
     */
    private suspend fun CoroutineScope.getBooleanData(context: Context, key: String, default: Boolean) =
        context.datastore.data.map { it[booleanPreferencesKey(key)] }.first() ?: default

    private suspend fun CoroutineScope.getFloatData(context: Context, key: String, default: Float) =
        context.datastore.data.map { it[floatPreferencesKey(key)] }.first() ?: default

    /**
     * Follows the same single-snapshot read, using a Double-typed key that matches PutDoubleBlock.
     */
    private suspend fun CoroutineScope.getDoubleData(context: Context, key: String, default: Double) =
        context.datastore.data.map { it[doublePreferencesKey(key)] }.first() ?: default

}
