/*
 * Reports the SDK init result: success, or failure with a message.
 */
package com.evrano.sdk.inf

/**
 * sdk初始化结果回调
 */
interface ISdkInitCallback {
    fun onInitSuccess()
    fun onInitFailed(msg: String)
}
