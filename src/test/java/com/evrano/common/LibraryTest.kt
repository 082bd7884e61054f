/*
 * Checks library utilities against Robolectric's application context, one test per utility. It
 * covers typed storage through StorageUtil and SharedPreferencesManager, the device id and Android
 * id, Unity params, Logger's debug switch, and FYVMDetector's report, file check and cached
 * verdict. The storage tests write through one object and read through another, or read after
 * remove and clear. A value therefore passes only if it outlives the call that wrote it.
 */
package com.evrano.common

import android.provider.Settings
import android.util.Log
import com.evrano.common.log.Logger
import com.evrano.common.storage.StorageUtil
import com.evrano.common.storage.engine.DataStoreEngine
import com.evrano.sdk.utils.DeviceUtil
import com.evrano.sdk.utils.ParamsUtils
import com.jaltator.vmdetector.FYVMDetector
import com.lannenex.qitiansdk_core.SharedPreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import java.io.File

/**
 * The library parts: storage, device id, Unity params, logging, the VM detector.
 */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun storageKeepsEachTypeAcrossCalls() {
        val storage = StorageUtil(DataStoreEngine.getInstance())
        storage.init(context)
        // A key that was never written returns the passed default, 7.
        assertEquals(7, storage.getInt(context, "int", 7))
        storage.putInt(context, "int", 1)
        storage.putLong(context, "long", 2L)
        storage.putString(context, "string", "three")
        storage.putBoolean(context, "boolean", true)
        storage.putFloat(context, "float", 5.5f)
        storage.putDouble(context, "double", 6.25)
        // A second StorageUtil, never given init, reads back every type the first one wrote. The
        // values are therefore not held in the first StorageUtil object.
        val again = StorageUtil(DataStoreEngine.getInstance())
        assertEquals(1, again.getInt(context, "int"))
        assertEquals(2L, again.getLong(context, "long"))
        assertEquals("three", again.getString(context, "string"))
        assertTrue(again.getBoolean(context, "boolean"))
        assertEquals(5.5f, again.getFloat(context, "float"), 0f)
        assertEquals(6.25, again.getDouble(context, "double"), 0.0)
    }

    @Test
    fun sharedPreferencesManagerNeedsInitThenKeepsValues() {
        // getInstance before init throws IllegalStateException, so init(context) has to come
        // first.
        assertThrows(IllegalStateException::class.java) { SharedPreferencesManager.getInstance() }
        SharedPreferencesManager.init(context)
        val prefs = SharedPreferencesManager.getInstance()
        prefs.saveString("s", "v")
        prefs.saveInt("i", 3)
        prefs.saveLong("l", 4L)
        prefs.saveBoolean("b", true)
        prefs.saveFloat("f", 1.5f)
        assertEquals("v", prefs.getString("s", ""))
        assertEquals(3, prefs.getInt("i", 0))
        assertEquals(4L, prefs.getLong("l", 0))
        assertTrue(prefs.getBoolean("b", false))
        assertEquals(1.5f, prefs.getFloat("f", 0f), 0f)
        prefs.removeKey("s")
        // After removeKey the caller's default comes back. After clearAll the int likewise falls
        // back to its default 0.
        assertEquals("gone", prefs.getString("s", "gone"))
        prefs.clearAll()
        assertEquals(0, prefs.getInt("i", 0))
    }

    @Test
    fun deviceIdIsKeptOnceFound() {
        val first = DeviceUtil.getUUID(context)
        // The first id must start with PC- and be 39 characters long in total.
        assertTrue(first, first.startsWith("PC-") && first.length == 39)
        // Changing ANDROID_ID afterwards leaves getUUID's answer unchanged. getAndroidId, by
        // contrast, returns the new value.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "5b1f0e2a")
        assertEquals(first, DeviceUtil.getUUID(context))
        assertEquals("5b1f0e2a", DeviceUtil.getAndroidId(context))
        // With this ANDROID_ID value, getAndroidId returns an empty string.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        assertEquals("", DeviceUtil.getAndroidId(context))
    }

    @Test
    fun unityParamsComeFromTheAssetProperties() {
        // The comparison is plain string equality, so key order and every value must match
        // exactly.
        assertEquals(
            "{\"game\":\"sora-demo\",\"platform\":\"default\",\"channel\":\"sora_demo\",\"pkg\":\"com.evrano.sdk\",\"ad_channel\":\"Game9\",\"ad_placement\":\"reward\"}",
            ParamsUtils.getUnityParams(context)
        )
    }

    @Test
    fun loggerWritesOnlyWhenDebugIsOn() {
        // The error logged while debug is off must leave no entry. Only the later warning is
        // recorded under the tag, at WARN level.
        Logger.setDebug(false)
        Logger.e("hidden")
        Logger.setDebug(true)
        Logger.w("shown")
        assertEquals(listOf("shown"), ShadowLog.getLogsForTag("com.evrano.logger").map { it.msg })
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("com.evrano.logger").single().type)
    }

    @Test
    fun vmDetectorReportsThisMachineAndCachesItsVerdict() {
        val report = FYVMDetector.getDetectionReport(context)
        print(report)
        // The report must contain exactly seven lines of the form digit, dot, space, name, colon,
        // true or false.
        assertEquals(7, report.lines().count { it.matches(Regex("\\d\\. .+: (true|false)")) })
        assertFalse(FYVMDetector.checkFYFiles())
        val planted = File.createTempFile("fyvm", ".conf")
        // Order matters here. The cache is cleared and a verdict taken, then the temp file path is
        // set as string array 2. detectFYVM keeps returning the cached verdict until clearCache,
        // after which it returns true.
        FYVMDetector.clearCache()
        val before = FYVMDetector.detectFYVM(context)
        FYVMDetector.setStringArr(2, arrayOf(planted.path))
        assertTrue(FYVMDetector.checkFYFiles())
        assertEquals(before, FYVMDetector.detectFYVM(context))
        FYVMDetector.clearCache()
        assertTrue(FYVMDetector.detectFYVM(context))
        // The temp file is deleted only when every assertion above has passed.
        planted.delete()
    }
}
