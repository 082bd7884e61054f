package com.evrano.frame.constant

/**
 * Description - OpenType
 */
object OpenType {

    /**
     * TYPE_KEY
     */
    const val TYPE = "openType"

    /**
     * 登录
     */
    const val LOGIN = 1

    /**
     * 支付
     */
    const val PAY = 2
}
