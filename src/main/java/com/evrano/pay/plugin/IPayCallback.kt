/*
 * Receives one payment's outcome: success, or failure with code and message.
 */
package com.evrano.pay.plugin

interface IPayCallback {
    fun onPaySuccess()

    fun onPayFail(code: Int, msg: String)
}
