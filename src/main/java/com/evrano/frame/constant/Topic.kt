package com.evrano.frame.constant

/**
 * Description - LiveEventBus  topic
 */
object Topic {

    /**
     * 测试
     */
    const val TEST = "test"

    /**
     * 支付失败
     */
    const val PAY_FAILED = "payFailed"

    /**
     * 支付成功
     */
    const val PAY_SUCCESS = "paySuccess"

    /**
     * 登录成功
     */
    const val LOGIN_SUCCESS = "loginSuccess"

}
