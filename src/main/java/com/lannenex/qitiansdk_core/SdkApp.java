/*
 * Application subclass that stores itself in a static field on creation and holds app id, name and
 * key strings, which stay empty until setAppid runs.
 */
package com.lannenex.qitiansdk_core;

import android.app.Application;

public class SdkApp extends Application {
    private static SdkApp instance;
    public  String appid = "";
    public  String appName  = "";
    public  String appKey  = "";
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    // 写入全局应用实例
    public void setAppid(String appid, String appName, String appKey) {
        // Writes through the static instance rather than this, so onCreate must already have run.
        instance.appid = appid;
        instance.appName = appName;
        instance.appKey = appKey;
    }
}
