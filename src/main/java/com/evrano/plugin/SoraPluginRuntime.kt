package com.evrano.plugin

import android.app.Activity

/**
 * 统一持有 Unity 侧 Activity 实例。
 */
object SoraPluginRuntime {
    /**
     * Set in SoraUnityPluginActivity.onCreate, and null until that activity has been created or
     * once it is destroyed.
     */
    var gameActivity: Activity? = null
}
