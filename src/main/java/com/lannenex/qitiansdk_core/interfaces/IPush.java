/*
 * Vendor push contract; SdkManager calls init with debug true, and the callback receives messages,
 * registration tokens and coded errors.
 */
package com.lannenex.qitiansdk_core.interfaces;

import android.app.Activity;

public interface IPush {
    void init(boolean debug, Activity context); // 初始化推送服务
    void register();     // 注册推送
    void unregister();   // 注销推送
    void setPushCallback(PushCallback callback);

    interface PushCallback {
        void onMessageReceived(String message);
        void onTokenReceived(String token);
        void onError(int code, String message);
    }
}
