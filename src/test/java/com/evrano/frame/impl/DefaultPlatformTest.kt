/*
 * Exercises the default platform's user, game and life parts after initSdk. Exit must call its
 * callback once, and the user centre and account switch are reported off and start no activity.
 * The game events test sends create, login, level and logout for one role. It waits until
 * RuntimeConfig, the AppLog and Gravity event lists and the server's game logs all reflect those
 * calls. The pay test goes through HomeActivity's payment list to a pay result, takes the SO order
 * id from it, and passes that id and an unknown one to notifyPayService.
 */
package com.evrano.frame.impl

import cn.gravity.android.GravityEngineSDK
import com.bytedance.applog.AppLog
import com.evrano.SdkTestBase
import androidx.recyclerview.widget.RecyclerView
import com.evrano.click
import com.evrano.frame.model.CreateDevOrder
import com.evrano.frame.model.SoraGameRole
import com.evrano.frame.view.activity.home.HomeActivity
import com.evrano.view
import com.evrano.frame.model.request.CFNotifyServiceReq
import com.evrano.pay.ChannelPay
import com.evrano.sdk.SoraSdk
import com.evrano.sdk.config.RuntimeConfig
import com.evrano.sdk.inf.ISdkExitCallback
import com.evrano.sdk.platform.PlatformUserActionsImpl
import com.evrano.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Exit, user centre, game events and lifecycle on the default platform.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultPlatformTest : SdkTestBase() {

    @Test
    fun exitAndUserCentre() {
        initSdk()
        val user = SoraSdk.getInstance().user()
        var exits = 0
        user.exit(game, object : ISdkExitCallback {
            override fun onExit() {
                exits++
            }
        })
        // The count is read right after exit with no waiting, so the callback has to run during
        // the exit call.
        assertEquals(1, exits)
        assertFalse(user.has3PartyExit())
        assertFalse(user.hasUserCenter(game))
        assertFalse(user.supportSwitchAccount(game))
        user.showUserCenter(game)
        user.switchAccount(game)
        // Neither showUserCenter nor switchAccount started an activity.
        assertEquals(null, shadowOf(game).nextStartedActivity)
    }

    @Test
    fun gameEventsStoreTheRoleAndReachEveryReporter() {
        initSdk()
        reportersReady()
        loginAsVisitor()
        val game9 = SoraSdk.getInstance().game()
        val role = SoraGameRole(roleId = "r7", roleName = "Hero", serverId = "s2", serverName = "North", level = 5, oldLevel = 4)
        game9.createRole(game, role)
        // The later role calls are sent only after Gravity has recorded create_role.
        waitUntil { GravityEngineSDK.EVENTS.any { it.startsWith("create_role") } }
        game9.loginServer(game, role)
        game9.levelUp(game, role)
        game9.logoutServer(game, role)
        assertEquals("r7", RuntimeConfig.gameRole.roleId)
        assertEquals("North", RuntimeConfig.gameRole.serverName)
        assertEquals(5, RuntimeConfig.gameRole.level)
        assertEquals(4, RuntimeConfig.gameRole.oldLevel)
        // Four game_log requests containing r7 are expected, matching the four role calls above.
        waitUntil {
            AppLog.EVENTS.any { it.startsWith("create_gamerole {\"gamerole_id\":\"r7\"}") } &&
                AppLog.EVENTS.any { it.startsWith("login_server ") && it.contains("\"server_name\":\"North\"") } &&
                AppLog.EVENTS.any { it.startsWith("update_level {\"level\":5}") } &&
                GravityEngineSDK.EVENTS.any { it.startsWith("login_server ") } &&
                GravityEngineSDK.EVENTS.any { it.startsWith("role_level_up ") && it.contains("\"old_level\":4") } &&
                server.logs().count { it.startsWith("/game/game_log ") && it.contains("r7") } == 4
        }
        // The regex matches the escaped text roleCreateTime\":\" followed by a four-digit year and
        // a dash inside a logged body. Exactly one log may carry it.
        val created = Regex("roleCreateTime\\\\\":\\\\\"\\d{4}-")
        assertEquals(1, server.logs().count { created.containsMatchIn(it) })
    }

    @Test
    fun lifeOnCreateInitialisesThePayChannels() {
        // INITIALISED is cleared first so that entries left by earlier tests cannot satisfy the
        // set check.
        ChannelPay.INITIALISED.clear()
        initSdk()
        SoraSdk.getInstance().life().onCreate(game)
        assertEquals(setOf("google", "wechat"), ChannelPay.INITIALISED)
    }

    @Test
    fun notifyPayServiceReachesTheClientCallback() {
        initSdk()
        loginAsVisitor()
        SoraSdk.getInstance().user().pay(game, CreateDevOrder(
            productName = "Gems", productId = "gems_1", price = 600, currency = "CNY", gateUserId = "g",
            developerUserId = "d", developerOrderId = "notify-1", serverId = "s1"))
        val home = started<HomeActivity>(game)
        // Waits until the payment method list has rows before pressing pay.
        waitUntil { (home.view<RecyclerView>("payFgPaymentMethodListView").adapter?.itemCount ?: 0) > 0 }
        home.click("payFgPaymentBtn")
        waitUntil { payResults.isNotEmpty() }
        // Takes the order id, SO followed by digits, from the first pay result text.
        val orderId = Regex("order (SO\\d+)").find(payResults[0])!!.groupValues[1]
        val answers = mutableListOf<String>()
        val callback = object : PlatformUserActionsImpl.OnNotifyServiceCallback {
            override fun onNotifyFailed(code: Int, msg: String) {
                answers.add("$code $msg")
            }

            override fun onNotifySuccess() {
                answers.add("ok")
            }
        }
        PlatformUserActionsImpl.notifyPayService(CFNotifyServiceReq(orderId, "{\"purchase\":1}", "sig"), callback)
        // SO1 is an order the server doesn't know, so it is answered with 4004. The two answers
        // can arrive in either order, so they are compared as a set.
        PlatformUserActionsImpl.notifyPayService(CFNotifyServiceReq("SO1", "{}", "sig"), callback)
        waitUntil { answers.size == 2 }
        assertEquals(setOf("ok", "4004 no such order"), answers.toSet())
        // The known order's notification must appear on the server's client-callback path for app
        // 1001.
        assertTrue(server.logs().any { it.startsWith("/api/client-callback/1001/0 ") && it.contains(orderId) })
    }
}
