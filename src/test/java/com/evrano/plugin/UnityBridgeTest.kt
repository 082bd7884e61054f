/*
 * Checks the Unity-facing bridge. SoraUnityPluginActivity registers itself as
 * SoraPluginRuntime.gameActivity and forwards its lifecycle callbacks to the SDK, and Back ends in
 * UnityChannel.exit. The static GameChannel and ReportChannel entry points take JSON strings and
 * update RuntimeConfig and the reporters. When no game activity is set, each entry point only
 * prints a message and leaves the state unchanged.
 */
package com.evrano.plugin

import android.content.Intent
import android.content.res.Configuration
import android.view.KeyEvent
import cn.gravity.android.GravityEngineSDK
import com.bytedance.applog.AppLog
import com.evrano.SdkTestBase
import com.evrano.frame.impl.RecordSdkLifeImpl
import com.evrano.printed
import com.evrano.sdk.config.RuntimeConfig
import com.evrano.setMetaData
import com.evrano.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The Unity bridge: SoraUnityPluginActivity, GameChannel, ReportChannel and Back to UnityChannel.exit.
 */
@RunWith(RobolectricTestRunner::class)
class UnityBridgeTest : SdkTestBase() {

    @Test
    fun activityForwardsItsLifecycleToTheSdk() {
        // The Record platform's life implementation logs each forwarded call in
        // RecordSdkLifeImpl.calls. The log is cleared after init so that only the activity's own
        // calls remain.
        setMetaData("soraPlatform", "Record")
        initSdk()
        RecordSdkLifeImpl.calls.clear()
        val controller = Robolectric.buildActivity(SoraUnityPluginActivity::class.java).setup()
        val activity = controller.get()
        assertSame(activity, SoraPluginRuntime.gameActivity)
        controller.newIntent(Intent("again"))
        activity.onConfigurationChanged(Configuration(activity.resources.configuration))
        activity.onRequestPermissionsResult(7, arrayOf("android.permission.CAMERA"), intArrayOf(0))
        activity.startActivityForResult(Intent("pick"), 5)
        shadowOf(activity).receiveResult(Intent("pick"), 1, null)
        // restart() produces onRestart and then onStart, which is why onStart appears twice in the
        // expected list.
        controller.pause().stop().restart().destroy()
        assertEquals(
            listOf(
                "onCreate", "onStart", "onResume", "onNewIntent", "onConfigurationChanged",
                "onRequestPermissionsResult 7", "onActivityResult", "onPause", "onStop", "onRestart", "onStart", "onDestroy"
            ),
            RecordSdkLifeImpl.calls.map { if (it.startsWith("onActivityResult")) "onActivityResult" else it }
        )
    }

    @Test
    fun backAsksTheSdkToExitAndFinishes() {
        initSdk()
        // A single back key-down is enough to run the exit path and finish the activity.
        game.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        assertTrue(game.isFinishing)
    }

    @Test
    fun gameChannelParsesTheRoleAndReachesTheSdk() {
        initSdk()
        reportersReady()
        // RuntimeConfig.gameRole keeps the values parsed from the last call, so these are the
        // values the assertions check.
        val role = "{\"roleId\":\"u7\",\"roleName\":\"Archer\",\"serverId\":\"s3\",\"serverName\":\"East\",\"level\":12,\"oldLevel\":11}"
        GameChannel.createRole(role)
        GameChannel.loginServer(role)
        GameChannel.levelUp(role)
        GameChannel.logoutServer(role)
        assertEquals("u7", RuntimeConfig.gameRole.roleId)
        assertEquals("East", RuntimeConfig.gameRole.serverName)
        assertEquals(12, RuntimeConfig.gameRole.level)
        // The reports arrive off the test thread, so AppLog.EVENTS is polled.
        waitUntil {
            AppLog.EVENTS.any { it.startsWith("create_gamerole {\"gamerole_id\":\"u7\"}") } &&
                AppLog.EVENTS.any { it.startsWith("update_level {\"level\":12}") }
        }
    }

    @Test
    fun reportChannelReachesReportUtils() {
        initSdk()
        reportersReady()
        // reportRegister stores registerChannel and reports to both AppLog and Gravity Engine. A
        // custom event reaches both with its properties.
        ReportChannel.reportRegister("{\"registerChannel\":\"phone\"}")
        ReportChannel.reportEvent("level_gift", "{\"gift\":3}")
        assertEquals("phone", RuntimeConfig.gameRole.registerChannel)
        waitUntil {
            AppLog.EVENTS.any { it.startsWith("register {\"method\":\"phone\",\"is_success\":true}") } &&
                AppLog.EVENTS.any { it.startsWith("level_gift {\"gift\":3}") } &&
                GravityEngineSDK.EVENTS.contains("register") &&
                GravityEngineSDK.EVENTS.any { it.startsWith("level_gift ") }
        }
    }

    @Test
    fun callsBeforeTheGameActivityOnlyPrint() {
        // With no activity, each of the four calls prints the null line once, which gives the
        // count of 4. The role id is not updated.
        SoraPluginRuntime.gameActivity = null
        val out = printed {
            GameChannel.loginServer("{\"roleId\":\"x\"}")
            ReportChannel.reportEvent("e", "{}")
            AdvChannel.init(false)
            UnityChannel.exit()
        }
        assertEquals(4, out.lines().count { it == "Game MainActivity Object is null" })
        assertTrue(RuntimeConfig.gameRole.roleId != "x")
    }
}
