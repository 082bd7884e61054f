/*
 * Callbacks a login plugin uses to report outcomes back to its caller.
 */
package com.evrano.login.plugin

interface ISoraOtherLogin {

    fun success(channel: String, data: String)

    fun failed(channel: String, code: Int, msg: String)

    fun cancel(channel: String)

    fun logout()

}
