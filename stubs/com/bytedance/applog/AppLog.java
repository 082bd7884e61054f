// Stand-in for ByteDance AppLog (no report server here): records and prints what it is given;
// events before init are dropped.
package com.bytedance.applog;

import android.app.Activity;
import android.content.Context;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppLog {
    public static final List<String> EVENTS = new CopyOnWriteArrayList<>();
    private static final AppLog INSTANCE = new AppLog();
    private static InitConfig config;
    private static String userUniqueId;

    public static AppLog getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, InitConfig initConfig, Activity activity) {
        config = initConfig;
        record("init " + initConfig);
    }

    /**
     * Empty here; AppLog's own method switches encryption and compression of its uploads.
     */
    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
        record("user " + id);
    }

    public static void onEventV3(String event, JSONObject params) {
        if (config == null) return;
        record(event + " " + params + " user=" + userUniqueId);
    }

    static void record(String entry) {
        EVENTS.add(entry);
        System.out.println("AppLog " + entry);
    }
}
