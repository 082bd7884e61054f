package com.lannenex.qitiansdk_core;

/**
 * Tells the caller which sign-in method produced the User passed to AuthCallback.onSuccess.
 */
public enum AuthType {
    PHONE,      // 手机号认证
    EMAIL,      // 邮箱认证
    WECHAT,     // 微信认证
    HUAWEI_ID,  // 华为账号认证
    XIAOMI_ACCOUNT, // 小米账号认证
    GUEST       // 游客模式
}
