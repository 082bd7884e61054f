/*
 * Process-wide wrapper around one private SharedPreferences file. init must be called with a
 * Context before getInstance, which otherwise throws; once an instance exists, later init calls
 * are ignored. SdkManager uses it to cache device info as JSON under the headers key.
 */
package com.lannenex.qitiansdk_core;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesManager {

    private static final String PREFS_NAME = "gamesdk_sp";
    private final SharedPreferences sharedPreferences;
    private static SharedPreferencesManager instance;

    // 私有构造函数，强制单例模式
    private SharedPreferencesManager(Context context) {
        // The application context is taken, so an Activity passed to init is not kept alive by the
        // singleton.
        sharedPreferences = context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // 初始化
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesManager(context);
        }
    }

    // 获取单例实例
    public static synchronized SharedPreferencesManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SharedPreferencesManager not initialized!");
        }
        return instance;
    }

    // 存储字符串
    public void saveString(String key, String value) {
        // apply updates the in-memory value at once and writes to disk in the background; all the
        // save and remove methods here work this way.
        sharedPreferences.edit().putString(key, value).apply();
    }

    // 获取字符串
    public String getString(String key, String defaultValue) {
        // Returns defaultValue when the key is absent; if the key holds a value of another type,
        // SharedPreferences throws ClassCastException.
        return sharedPreferences.getString(key, defaultValue);
    }

    // 存储整数
    public void saveInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    // 获取整数
    public int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    // 存储布尔值
    public void saveBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    // 获取布尔值
    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    // 存储浮点数
    public void saveFloat(String key, float value) {
        sharedPreferences.edit().putFloat(key, value).apply();
    }

    // 获取浮点数
    public float getFloat(String key, float defaultValue) {
        return sharedPreferences.getFloat(key, defaultValue);
    }

    // 存储长整型
    public void saveLong(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    // 获取长整型
    public long getLong(String key, long defaultValue) {
        return sharedPreferences.getLong(key, defaultValue);
    }

    // 删除指定键的值
    public void removeKey(String key) {
        sharedPreferences.edit().remove(key).apply();
    }

    // 清空所有数据
    public void clearAll() {
        // Removes every key in the file, including the cached headers entry, so the next
        // initGameinfo collects device info again.
        sharedPreferences.edit().clear().apply();
    }
}
