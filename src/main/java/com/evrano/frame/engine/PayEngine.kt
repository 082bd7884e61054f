/*
 * Singleton HTTP engine for PayServer calls. The base engine is built for the PayServer interface,
 * and it uses getHost and addInterceptor to set up its client. The host is the test or live pay
 * server, depending on the debug flag in RuntimeConfig.
 */
package com.evrano.frame.engine

import com.safframework.http.interceptor.AndroidLoggingInterceptor
import com.evrano.frame.service.PayServer
import com.evrano.interceptor.SignInterceptor
import com.evrano.network.BaseHttpEngine
import com.evrano.sdk.config.RuntimeConfig
import okhttp3.OkHttpClient

/**
 * Description - 支付相关 Engine
 */
class PayEngine : BaseHttpEngine<PayServer> {
    private constructor() : super(PayServer::class.java)

    companion object {
        @Volatile
        private var instance: PayEngine? = null

        // Synchronized, so only one instance is ever created; with the private constructor, this
        // is the only way to get one.
        @JvmStatic
        @Synchronized
        fun getInstance(): PayEngine {
            if (instance == null) {
                instance = PayEngine()
            }
            return instance!!
        }
    }

    override fun getHost(): String {

        return if (RuntimeConfig.initConfig.debug) {
            "https://sdk-pay-test.game-test.example"
        } else {
            "https://sdk-pay.game-live.example"
        }
    }

    /**
     * OkHttp runs interceptors in the order they are added, so the logger sees the request as
     * SignInterceptor passes it on.
     */
    override fun addInterceptor(builder: OkHttpClient.Builder) {
        builder.addInterceptor(SignInterceptor())
        builder.addInterceptor(AndroidLoggingInterceptor.build())
    }

}
