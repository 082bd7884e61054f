/*
 * Wraps MdidSdkHelper to get an OAID and publishes it through companion fields that
 * DeviceUtil.getOAId reads. getOaId loads a certificate from assets once per instance, then
 * initialises the SDK with this object as its listener. For every result code except the two
 * logged as ok and delay, it calls onSupport at once with a new IdSupplierImpl. onSupport first
 * prefers an ID already cached by DeviceUtil under the shared preference key. Otherwise it copies
 * the supplier's values into the companion fields and may request OAID permission. It then passes
 * the ID to the Callback, which must be set through setCallback before getOaId.
 */
package com.evrano.sdk.utils

import android.content.Context
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IPermissionCallbackListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.bun.miitmdid.pojo.IdSupplierImpl
import com.evrano.common.log.Logger
import com.evrano.sdk.config.RuntimeConfig
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * oaid 获取
 */
class OaIdUtils : IIdentifierListener {

    companion object {
        /**
         * This state is shared by the whole process, and any instance's onSupport overwrites it.
         * Until then it stays empty or false, and only this class can set it.
         */
        var oaId: String = ""
            private set
        var isSupported: Boolean = false
            private set
        var isLimited: Boolean = false
            private set
        var isSupportRequestOAIDPermission: Boolean = false
            private set

        /**
         * Reads the asset line by line and adds a newline after each line. Any IOException gives
         * an empty string, which is still passed to InitCert.
         */
        private fun loadPemFromAssetFile(context: Context, assetFileName: String): String {
            return try {
                BufferedReader(InputStreamReader(context.assets.open(assetFileName))).use { reader ->
                    var ln: String?
                    val sb = StringBuilder()
                    while (true) {
                        ln = reader.readLine()
                        if (ln == null) break
                        sb.append(ln).append("\n")
                    }
                    sb.toString()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                ""
            }
        }
    }

    private var callback: Callback? = null

    /**
     * Set callback
     *
     * @param callback
     */
    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Get oa id
     *
     * @param context
     */
    fun getOaId(context: Context) {
        val t = System.currentTimeMillis()
        // certInit belongs to the instance, so a new OaIdUtils loads the certificate again. An
        // Error from loading or from InitCert is printed and leaves certInit false.
        if (!this.certInit) {
            try {
                val pem = loadPemFromAssetFile(context, "${context.packageName}.cert.pem")
                this.certInit = MdidSdkHelper.InitCert(context, pem)
            } catch (e: Error) {
                e.printStackTrace()
            }

            if (!this.certInit) {
                Logger.e("OaId: cert init failed")
            }
        }

        // An Error from InitSdk becomes 0. That code falls into the unknown-code branch below, so
        // it still reaches onSupport.
        val result = try {
            MdidSdkHelper.InitSdk(
                context,
                RuntimeConfig.initConfig.debug,
                true,
                true,
                true,
                this
            )
        } catch (e: Error) {
            e.printStackTrace()
            0
        } finally {
            println("oaId初始化耗时：${System.currentTimeMillis() - t}")
        }

        // The supplier is built here rather than received from the SDK, so onSupport gets whatever
        // a new IdSupplierImpl holds.
        val supplier = IdSupplierImpl()
        when (result) {
            // For this code and the delay code, this class does not call onSupport itself; only
            // the listener passed to InitSdk can.
            1008610 -> {
                Logger.i("OaId: result ok (sync)")
            }

            1008614 -> {
                Logger.i("OaId: result delay (async)")
            }

            1008616 -> {
                Logger.e("OaId: cert not init or check not pass")
                this.onSupport(supplier)
            }

            1008612 -> {
                Logger.e("OaId: device not supported")
                this.onSupport(supplier)
            }

            1008613 -> {
                Logger.e("OaId: failed to load config file")
                this.onSupport(supplier)
            }

            1008611 -> {
                Logger.e("OaId: manufacturer not supported")
                this.onSupport(supplier)

            }

            1008615 -> {
                Logger.e("OaId: sdk call error")
                this.onSupport(supplier)
            }
            else -> {
                // This branch also handles the 0 produced when InitSdk throws an Error.
                Logger.w("OaId: getDeviceIds: unknown code: $result")
                this.onSupport(supplier)
            }
        }
    }

    /**
     * Set to true once InitCert succeeds and never reset.
     */
    private var certInit: Boolean = false

    /**
     * Callback: 异步结果回调
     */
    interface Callback {
        fun getOaId(id: String)
    }

    /**
     * On support: 异步结果回调
     *
     * @param supplier
     */
    override fun onSupport(supplier: IdSupplier?) {
        // Requires RuntimeConfig.initConfig.gameActivity to be set, or the !! throws. A non-blank
        // stored value takes priority over the supplier. DeviceUtil.getUUID may have written it
        // from any source, including IMEI, Android ID, MAC or a "PC-" UUID.
        val oaId = RuntimeConfig.initConfig.gameActivity!!
            .applicationContext
            .getSharedPreferences(DeviceUtil.TOKEN_SP_NAME, Context.MODE_PRIVATE)
            .getString(DeviceUtil.KEY_TOKEN, "")

        if (oaId.isNullOrBlank()) {
            supplier?.let {
                OaIdUtils.oaId =
                    it.oaid.takeIf { id -> id.isNotBlank() }?.toString() ?: OaIdUtils.oaId
                isSupported = it.isSupported
                isLimited = it.isLimited
                isSupportRequestOAIDPermission = it.isSupportRequestOAIDPermission
                // Permission is requested only when all three flags are true. When it is granted,
                // getOaId runs again on this instance, so onSupport and the callback can fire a
                // second time. Denial does nothing.
                if (isSupported && isLimited && isSupportRequestOAIDPermission) {
                    requestOAIDPermission(RuntimeConfig.initConfig.gameActivity!!,
                        object : IPermissionCallbackListener {
                            override fun onGranted(permissions: Array<String>) {
                                getOaId(RuntimeConfig.initConfig.gameActivity!!)
                            }

                            override fun onDenied(permissions: MutableList<String>) {}

                            override fun onAskAgain(permissions: MutableList<String>) {}
                        })
                }
                // The callback runs even when the OAID is still empty. A null supplier skips both
                // the fields and the callback.
                callback?.getOaId(OaIdUtils.oaId)
            }
        } else {
            OaIdUtils.oaId = oaId
            callback?.getOaId(oaId)
        }
    }

    /**
     * 请求OAID授权
     *
     * @param appContext
     * @param listener
     */
    fun requestOAIDPermission(appContext: Context, listener: IPermissionCallbackListener) {
        // Passes the call straight to MdidSdkHelper; the listener receives the grant result.
        MdidSdkHelper.requestOAIDPermission(appContext, listener)
    }

}
