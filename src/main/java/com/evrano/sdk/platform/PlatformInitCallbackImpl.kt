package com.evrano.sdk.platform

import com.evrano.common.utils.SoraMetaUtils
import com.evrano.frame.engine.PayEngine
import com.evrano.frame.engine.SdkEngine
import com.evrano.frame.inf.IInitCallback
import com.evrano.frame.model.InitConfig
import com.evrano.frame.model.OtherLoginChannel
import com.evrano.frame.model.PayMethod
import com.evrano.frame.observer.DirectObserver
import com.evrano.frame.service.ReportUtils
import com.evrano.sdk.config.RuntimeConfig
import com.evrano.sdk.inf.ISdkInitCallback
import com.evrano.sdk.utils.OaIdUtils

/**
 * Init runs as a fixed chain: reporting init, then the login channel id, then the pay method id,
 * then platformInit. A failed request stops the chain through onInitFailed.
 */
abstract class PlatformInitCallbackImpl : IInitCallback {

    companion object {
        /**
         * Both ids stay 0 until their request succeeds. Later login and pay requests send whatever
         * value is here.
         */
        var platformLoginId: Int = 0
            private set
        var platformPayId: Int = 0
            private set
    }


    override fun init(config: InitConfig, callback: ISdkInitCallback) {
        // Metadata value 1 delays startup until an OAID arrives; any other value starts at once.
        // gameActivity must be non-null or this throws.
        if (SoraMetaUtils.getMetaDataValueInt(config.gameActivity!!, "soraUseOaId") == 1) {
            // 通过开关设置 oaId 是否启用
            OaIdUtils().apply {
                setCallback(object : OaIdUtils.Callback {
                    override fun getOaId(id: String) {
                        // Only the first OAID callback starts the chain; later callbacks, or any
                        // after a successful init, are ignored.
                        if (!RuntimeConfig.initSuccess) {
                            RuntimeConfig.initSuccess = true
                            ReportUtils.init(config.gameActivity)
                            getLoginMethod(config, callback)
                        }
                    }
                })
                getOaId(config.gameActivity)
            }
        } else {
            RuntimeConfig.initSuccess = true
            ReportUtils.init(config.gameActivity)
            getLoginMethod(config, callback)
        }
    }

    // 获取后台配置登录 方式id
    internal fun getLoginMethod(config: InitConfig, callback: ISdkInitCallback) {
        //第三方登录
        val oauth = SdkEngine.getInstance().service.otherLoginChannel()
        SdkEngine.getInstance().request(oauth, object : DirectObserver<List<OtherLoginChannel>>() {
            override fun onSuccess(t: List<OtherLoginChannel>) {
                // Only the first channel is used; an empty list keeps the id as it was.
                t.firstOrNull()?.let { platformLoginId = it.id }
                getPayMethod(config, callback)
            }

            override fun onFailure(code: Int, message: String?) {
                super.onFailure(code, message)
                // Cleared so that a later init, after an OAID too, runs the chain again.
                RuntimeConfig.initSuccess = false
                callback.onInitFailed(message ?: "初始化失败")
            }
        })
    }

    private fun getPayMethod(config: InitConfig, callback: ISdkInitCallback) {
        val payType = PayEngine.getInstance().service.getPayTypeList()
        SdkEngine.getInstance().request(payType, object : DirectObserver<List<PayMethod>>() {
            override fun onSuccess(t: List<PayMethod>) {
                // Only the first pay method is used; an empty list keeps the id as it was.
                t.firstOrNull()?.let { platformPayId = it.payTypeId }
                platformInit(config, callback)
            }

            override fun onFailure(code: Int, message: String?) {
                super.onFailure(code, message)
                // Cleared so that a later init, after an OAID too, runs the chain again.
                RuntimeConfig.initSuccess = false
                callback.onInitFailed(message ?: "初始化失败")
            }
        })
    }

    abstract fun platformInit(config: InitConfig, callback: ISdkInitCallback)
}
