/*
 * Singleton facade. init validates the game activity and the app id and secret read from manifest
 * meta-data, stores them and the channel in RuntimeConfig, configures request signing, then hands
 * the config to one SoraSdkProxy. That same proxy also serves the lifecycle, user and game-event
 * accessors.
 */
package com.evrano.sdk

import android.content.Context

import com.bytedance.hume.readapk.HumeSDK
import com.evrano.common.utils.SoraMetaUtils
import com.evrano.common.utils.SoraTextUtil
import com.evrano.frame.SoraSdkProxy
import com.evrano.frame.constant.Constant
import com.evrano.frame.inf.IGameEvent
import com.evrano.frame.inf.ISdkLife
import com.evrano.frame.inf.IUserActions
import com.evrano.frame.model.InitConfig
import com.evrano.interceptor.SignInterceptor
import com.evrano.sdk.config.RuntimeConfig
import com.evrano.sdk.inf.ISdkInitCallback

/**
 * SDK 对外门面，使用单例确保初始化与调用链统一。
 */
class SoraSdk private constructor() {

    companion object {
        @Volatile
        private var sdkInstance: SoraSdk? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): SoraSdk {
            if (sdkInstance == null) {
                sdkInstance = SoraSdk()
            }
            return sdkInstance!!
        }
    }

    private val proxy = SoraSdkProxy()

    fun init(config: InitConfig, callback: ISdkInitCallback) {
        // A null activity fails without changing RuntimeConfig.initSuccess, unlike the meta-data
        // failure below.
        if (config.gameActivity == null) {
            callback.onInitFailed("gameActivity is null")
            return
        }

        if (!checkConfigParam(config.gameActivity!!)) {
            RuntimeConfig.initSuccess = false
            callback.onInitFailed("AppId and secretId can not empty")
            return
        }

        // The config is stored only once both checks pass.
        RuntimeConfig.initConfig = config
        proxy.init(config, callback)
    }
    private fun checkConfigParam(context: Context): Boolean {
        val appId = SoraMetaUtils.getMetaDataValueInt(context, "sora_sdk_app_id")
        // -1 from getMetaDataValueInt is treated as a missing app id.
        if (appId == -1) {
            return false
        }
        val secretId = SoraMetaUtils.getMetaDataValueString(context, "sora_sdk_secret_id")
        if (SoraTextUtil.isNullOrBlank(secretId)) {
            return false
        }

        RuntimeConfig.appId = appId.toString()
        RuntimeConfig.secretId = secretId!!
        // A null channel becomes an empty string instead of failing init.
        RuntimeConfig.channelId = HumeSDK.getChannel(context) ?: ""
        println("当前渠道号: ${RuntimeConfig.channelId}")
        SignInterceptor.setParam(Constant.SIGN_ALGORITHM, appId.toString(), secretId)
        return true
    }

    /**
     * All three accessors hand out the same proxy, which implements ISdkLife, IUserActions and
     * IGameEvent.
     */
    fun life(): ISdkLife = proxy

    fun user(): IUserActions = proxy

    fun game(): IGameEvent = proxy
}
