/*
 * The integrating game implements this to learn that the SDK has exited.
 */
package com.evrano.sdk.inf

/**
 * sdk退出回调
 */
interface ISdkExitCallback {
    fun onExit()
}
