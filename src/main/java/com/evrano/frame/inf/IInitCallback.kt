package com.evrano.frame.inf

import com.evrano.frame.model.InitConfig
import com.evrano.sdk.inf.ISdkInitCallback

/**
 * 初始化SDK
 */
interface IInitCallback {
    /**
     * @param config SDK配置
     * @param callback 回调监听函数
     */
    fun init(config: InitConfig, callback: ISdkInitCallback)
}
