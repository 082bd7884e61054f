/*
 * Builds a device identifier and caches it in private shared preferences so later calls return the
 * same value. getUUID returns the cached value when one is present. Otherwise getDeviceId tries
 * sources in a fixed order: the OAID held by OaIdUtils, then IMEI, Android ID and Wi-Fi MAC
 * address. If all are blank it makes a random "PC-" UUID, and getUUID stores the result. The OAID
 * is only a read of a static field, so it counts only after OaIdUtils has filled it, and OaIdUtils
 * reads the same preference key.
 */
package com.evrano.sdk.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.evrano.common.permissions.SoraPermissions
import java.util.UUID

/**
 * 获取设备信息: IMEI，AndroidId，Mac地址
 */
object DeviceUtil {

    /**
     * 获取应用程序名称
     */
    fun getAppName(context: Context): String {
        var packageInfo: ApplicationInfo?
        val manager = context.packageManager
        // Returns the application label. If the package lookup throws NameNotFoundException, the
        // trace is printed and an empty string is returned.
        try {
            packageInfo = manager.getApplicationInfo(context.packageName, 0)
            val application = manager.getApplicationLabel(packageInfo)
            return application.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 获取设备唯一ID
     */
    @SuppressLint("HardwareIds")
    fun getUUID(context: Context): String {
        val onlyId: String?
        val spf = context.applicationContext.getSharedPreferences(TOKEN_SP_NAME, Context.MODE_PRIVATE)
        // The empty default means a missing key and a stored empty string both lead to a new ID
        // being generated.
        val token = spf.getString(KEY_TOKEN, "")
        if (android.text.TextUtils.isEmpty(token)) {
            onlyId = getDeviceId(context = context)
        } else {
            // Any non-empty stored value is returned as is, and this method never overwrites it.
            return token ?: ""
        }
        val edit = spf.edit()
        // onlyId is never blank here, because the last fallback always returns "PC-" plus a UUID.
        edit.putString(KEY_TOKEN, onlyId)
        edit.apply()
        edit.commit()
        return onlyId ?: ""
    }

    /**
     * 获取设备唯一Id，OAID优先，其次IMEI，AndroidID，最后Mac地址
     */
    private fun getDeviceId(context: Context): String {
        // Each source is used only if it is non-blank. For example, with no OAID and no phone
        // permission the IMEI is blank, so the Android ID is returned.
        val oaId = getOAId()
        if (oaId.isNotBlank()) {
            return oaId
        }
        val imei = getImei(context)
        if (imei.isNotBlank()) {
            return imei
        }
        val androidId = getAndroidId(context)
        if (androidId.isNotBlank()) {
            return androidId
        }
        val macAddress = getMacAddress(context)
        if (macAddress.isNotBlank()) {
            return macAddress
        }
        // This is random on every call and stays stable only because getUUID saves it.
        return generatePersistentUUID()
    }

    /**
     * 获取 OAID，如果 OAID 不可用，则返回空字符串
     */
    fun getOAId(): String = OaIdUtils.oaId


    @SuppressLint("MissingPermission", "HardwareIds")
    fun getImei(context: Context): String {
        var imei: String? = ""
        try {
            // Android 10 以下且已授予电话权限时读取IMEI
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && SoraPermissions.isGranted(
                    context,
                    Manifest.permission.READ_PHONE_STATE
                )
            ) {
                try {
                    val telephonyManager =
                        context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    // The result stays empty on SDK level Q or higher, when the permission is
                    // missing, or when the telephony call throws. On API 26 to 28 imei is read,
                    // and on older levels deviceId is read.
                    imei =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            telephonyManager.imei
                        } else {
                            telephonyManager.deviceId
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return imei ?: ""
    }

    /**
     * 获取AndroidID
     */
    fun getAndroidId(context: Context): String {
        var androidId: String? =
            Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        // This one specific value is treated as no Android ID, so getDeviceId moves on to the MAC
        // address.
        if (androidId == "9774d56d682e549c") {
            androidId = null
        }
        return androidId ?: ""
    }

    /**
     * 获取Mac地址
     */
    @SuppressLint("HardwareIds", "MissingPermission")
    fun getMacAddress(context: Context): String {
        var macAddress: String? = null
        try {
            if (SoraPermissions.isGranted(context, Manifest.permission.ACCESS_WIFI_STATE)) {
                try {
                    val wifiMan =
                        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                    macAddress = wifiMan.connectionInfo.macAddress
                    // Both the fixed placeholder address and empty values become null, so callers
                    // get an empty string.
                    if ("02:00:00:00:00:00" == macAddress || macAddress.isNullOrEmpty()) {
                        macAddress = null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        return macAddress ?: ""
    }

    /**
     * 生成唯一的UUID
     */
    fun generatePersistentUUID(): String {
        // The "PC-" prefix separates IDs from this random fallback from those taken from device
        // sources.
        return "PC-" + UUID.randomUUID().toString()
    }

    /**
     * OaIdUtils.onSupport reads the same preferences file and key.
     */
    const val TOKEN_SP_NAME = "sora_sp_token"
    /**
     * This is the key for the cached identifier, which getUUID writes and reads back first.
     */
    const val KEY_TOKEN = "key_token"

}
