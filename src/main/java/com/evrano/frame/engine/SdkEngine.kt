/*
 * Singleton HTTP engine for ApiServer calls, and the login-side counterpart of PayEngine. The base
 * engine is built for the ApiServer interface and takes its host and interceptors from the
 * overrides below. getHost picks the test or live login server from the debug flag in
 * RuntimeConfig.
 */
package com.evrano.frame.engine

import com.safframework.http.interceptor.AndroidLoggingInterceptor
import com.evrano.frame.service.ApiServer
import com.evrano.interceptor.SignInterceptor
import com.evrano.network.BaseHttpEngine
import com.evrano.sdk.config.RuntimeConfig
import okhttp3.OkHttpClient

/**
 * Description - SdkApi Engine
 */

class SdkEngine : BaseHttpEngine<ApiServer> {
    private constructor() : super(ApiServer::class.java)

    companion object {
        @Volatile
        private var instance: SdkEngine? = null

        // Synchronized lazy creation: concurrent first callers still get a single shared instance,
        // and the private constructor makes this the only way to build one.
        @JvmStatic
        @Synchronized
        fun getInstance(): SdkEngine {
            if (instance == null) {
                instance = SdkEngine()
            }
            return instance!!
        }
    }

    override fun getHost(): String {

        return if (RuntimeConfig.initConfig.debug) {
            "https://sdk-login-test.game-test.example"
        } else {
            "https://sdk-login.game-live.example"
        }
    }

    /**
     * Signing is added before logging, so the logged request is the one that leaves
     * SignInterceptor.
     */
    override fun addInterceptor(builder: OkHttpClient.Builder) {
        builder.addInterceptor(SignInterceptor())
        builder.addInterceptor(AndroidLoggingInterceptor.build())
    }

}
