package com.evrano.frame.constant

/**
 * Description - SP的Key
 */
object SPKey {

    /**
     * SP name
     */
    const val SP_NAME = "sora_sp_data"

    /**
     * 用户已经同意了相关协议
     */
    const val AGREE_AGREEMENT = "sora_agree_agreement"

    /**
     * 用户登录token
     */
    const val USER_TOKEN = "sora_login_token"

}
