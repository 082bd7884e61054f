/*
 * Tests reporter forwarding in two phases against the same activity. First it removes all six
 * reporter keys, rebuilds the activity, calls init and sends every event. It then expects only
 * AppLog user entries, no Gravity events and no server logs. Next it sets the keys, calls init
 * again, waits for game_init and sends every event a second time. sendEveryEvent ends by sleeping
 * and idling the main looper, so work that background threads posted has run before the checks.
 */
package com.evrano.frame.service

import cn.gravity.android.GravityEngineSDK
import com.bytedance.applog.AppLog
import com.evrano.SdkTestBase
import com.evrano.frame.model.CreateDevOrder
import com.evrano.setMetaData
import com.evrano.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import com.evrano.plugin.SoraUnityPluginActivity

/**
 * ReportUtils' events reach the ByteDance, Gravity and BaiBao reporters that their meta-data
 * turns on.
 */
@RunWith(RobolectricTestRunner::class)
class ReportUtilsTest : SdkTestBase() {

    private fun sendEveryEvent() {
        ReportUtils.register(game, "phone")
        ReportUtils.login(game, "10001")
        ReportUtils.createRole(game, "r1", "Hero", "s1", "Server 1")
        ReportUtils.loginServer(game, "r1", "Hero", "s1", "Server 1")
        ReportUtils.roleLevelUp(game, 2, 1)
        ReportUtils.logoutServer(game)
        ReportUtils.pay(game, "alipay", CreateDevOrder(productName = "Gems", productId = "g1", price = 600, currency = "CNY",
            gateUserId = "g", developerUserId = "d", developerOrderId = "o1", serverId = "s1"), true)
        ReportUtils.customEvent(game, "first_battle", "{\"result\":\"win\"}")
        ReportUtils.logout(game)
        // The sleep gives background reporter threads time to post. idle then runs on the main
        // looper whatever they posted.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun reportersAreOffWithoutTheirMetaDataAndForwardEveryEventWithIt() {
        for (key in listOf("soraBDAppId", "soraBDChannel", "soraGravityReportAccessToken", "soraGravityReportChannel",
                "soraBaiBaoGameId", "soraBaiBaoChannelId")) {
            setMetaData(key, null)
        }
        // The activity is rebuilt after the keys are removed, so it starts with none of the
        // reporter meta-data.
        game = Robolectric.buildActivity(SoraUnityPluginActivity::class.java).setup().get()
        ReportUtils.init(game)
        reportersReady()
        sendEveryEvent()
        assertTrue(AppLog.EVENTS.toString(), AppLog.EVENTS.all { it.startsWith("user ") })
        assertTrue(GravityEngineSDK.EVENTS.isEmpty())
        assertTrue(server.logs().isEmpty())

        setMetaData("soraBDAppId", 520001)
        setMetaData("soraBDChannel", "sora_demo")
        setMetaData("soraGravityReportAccessToken", "sora-demo-gravity-token")
        setMetaData("soraGravityReportChannel", "sora_demo")
        setMetaData("soraBaiBaoGameId", 3001)
        setMetaData("soraBaiBaoChannelId", 1)
        ReportUtils.init(game)
        reportersReady(2)
        waitUntil { server.logs().any { it.startsWith("/game/game_init ") } }
        // Clears the events from the init phase, so the later AppLog checks see only what
        // sendEveryEvent sends.
        AppLog.EVENTS.clear()
        sendEveryEvent()
        waitUntil {
            listOf("register", "log_in", "create_gamerole", "login_server", "update_level", "purchase", "first_battle")
                .all { event -> AppLog.EVENTS.any { it.startsWith("$event ") } } && AppLog.EVENTS.contains("user null") &&
                listOf("register", "login", "create_role", "login_server", "role_level_up", "pay 600", "first_battle")
                    .all { event -> GravityEngineSDK.EVENTS.any { it.startsWith(event) } } &&
                server.logs().count { it.startsWith("/game/game_log ") } == 4 &&
                "奇天：登录上报成功：bb-3001-10001" in out.text
        }
        // An application context reaches every reporter; BaiBao skips it, as it does for roles.
        ReportUtils.login(game.application, "10002")
        // Four pieces after the split means the completion marker has been printed three times,
        // the last one for the application-context login.
        waitUntil { out.text.split("上报登录完成").size == 4 }
        val deviceInfo = server.logs().first { it.startsWith("/game/game_init ") }
        assertTrue(deviceInfo, deviceInfo.contains("\"game_id\":\"3001\"") && deviceInfo.contains("\"channel_id\":\"1\""))
        // The 600 price reaches AppLog as currency_amount 6. Because the list was cleared earlier,
        // exactly one purchase may carry it.
        assertEquals(1, AppLog.EVENTS.count { it.startsWith("purchase ") && it.contains("\"currency_amount\":6") })
    }
}
