/*
 * Completes SDK init either at once or after an OAID arrives, chosen by the int meta-data
 * "soraUseOaId". Both paths set RuntimeConfig.initSuccess, initialise ReportUtils and call
 * onInitSuccess.
 */
package com.evrano.frame.impl

import com.evrano.common.utils.SoraMetaUtils
import com.evrano.frame.inf.IInitCallback
import com.evrano.frame.model.InitConfig
import com.evrano.frame.service.ReportUtils
import com.evrano.sdk.config.RuntimeConfig
import com.evrano.sdk.inf.ISdkInitCallback
import com.evrano.sdk.utils.OaIdUtils

class SoraInitCallbackImpl : IInitCallback {
    override fun init(config: InitConfig, callback: ISdkInitCallback) {
        // config.gameActivity must be non-null, because !! throws otherwise. Only the value 1
        // takes the OAID path.
        if (SoraMetaUtils.getMetaDataValueInt(config.gameActivity!!, "soraUseOaId") == 1) {
            // init oaId
            val oaIdUtils = OaIdUtils()
            oaIdUtils.setCallback(object : OaIdUtils.Callback {
                override fun getOaId(id: String) {
                    println("获取到OaId：" + id)
                    // This guard makes repeated OAID callbacks report success once. If initSuccess
                    // is already true, this path never calls onInitSuccess.
                    if (!RuntimeConfig.initSuccess) {
                        RuntimeConfig.initSuccess = true
                        ReportUtils.init(config.gameActivity)
                        callback.onInitSuccess()
                    }
                }
            });
            oaIdUtils.getOaId(config.gameActivity);
        } else {
            // This branch has no guard, so each init call reports success again.
            RuntimeConfig.initSuccess = true
            ReportUtils.init(config.gameActivity)
            callback.onInitSuccess()
        }
    }
}
