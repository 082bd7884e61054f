/*
 * On application creation, sets 200 as the network success code, enables debug logging and loads
 * the msaoaidsec native library before starting the ad plugin.
 */
package com.evrano.sdk

import android.app.Application

import com.evrano.adv.SoraAdvPlugin
import com.evrano.common.log.Logger
import com.evrano.network.NetworkResult

/**
 * 推荐宿主方 Application 继承该类，以便统一完成 SDK 与插件的静态初始化。
 */
open class SoraApplication: Application() {

    override fun onCreate() {
        super.onCreate()
        NetworkResult.setSuccessCode(200)
        Logger.setDebug(true)
        System.loadLibrary("msaoaidsec")
        SoraAdvPlugin.onAppCreate(this)
    }
}
