package com.evrano.platform

import cn.uc.gamesdk.UCGameSdk
import com.bytedance.applog.AppLog
import com.evrano.SdkTestBase
import com.evrano.frame.model.CreateDevOrder
import com.evrano.frame.model.SoraGameRole
import com.evrano.printed
import com.evrano.sdk.SoraSdk
import com.evrano.sdk.config.RuntimeConfig
import com.evrano.sdk.inf.ISdkExitCallback
import com.evrano.setMetaData
import com.evrano.standin.SoraServer
import com.evrano.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Locale

/**
 * The Game9 platform (soraPlatform=Game9) over the UC game SDK stand-in, as a game calls it:
 * init, then life().onCreate in the same onCreate.
 */
@RunWith(RobolectricTestRunner::class)
class Game9Test : SdkTestBase() {

    @Before
    fun game9() {
        setMetaData("soraPlatform", "Game9")
    }

    @After
    fun unpaid() {
        UCGameSdk.paid = false
    }

    /**
     * initSdk returns the init outcome: "ok" on success, otherwise an error message.
     */
    private fun startGame9() = initSdk { SoraSdk.getInstance().life().onCreate(game) }

    private fun login() {
        SoraSdk.getInstance().user().login(game)
        // Both are awaited because the later steps read the callback data and
        // RuntimeConfig.loginUser.
        waitUntil { logins.isNotEmpty() && RuntimeConfig.loginUser.userId.isNotEmpty() }
    }

    @Test
    fun initChainEndsInTheUcInit() {
        assertEquals("ok", startGame9())
        assertTrue(RuntimeConfig.initSuccess)
        assertTrue(SoraSdk.getInstance().user().has3PartyExit())
    }

    @Test
    fun initWithOaidRunsAgainAfterAFailedRequest() {
        setMetaData("soraUseOaId", 1)
        RuntimeConfig.initSuccess = false // a fresh process
        // A server stopped right after starting gives a URL with nothing listening, so the OAID
        // init request fails. Pointing back at the live server then shows that a failed init can
        // run again and succeed.
        System.setProperty(SoraServer.URL_PROPERTY, SoraServer.start(0).apply { stop() }.url())
        assertNotEquals("ok", startGame9())
        assertFalse(RuntimeConfig.initSuccess)
        System.setProperty(SoraServer.URL_PROPERTY, server.url())
        assertEquals("ok", startGame9())
    }

    @Test
    fun initFailsWithoutTheGameId() {
        setMetaData("sora9GameId", null)
        // A missing sora9GameId makes init fail with this message.
        assertEquals("platform 9game gameId is empty", startGame9())
    }

    @Test
    fun loginThroughUc() {
        startGame9()
        login()
        val data = logins.single()
        // The UC account id is the Sora user id prefixed with "p", and platformParams serialises
        // it as JSON.
        assertEquals("p${data.userId}", Game9Helper.getInstance().accountId)
        assertEquals(data.token, RuntimeConfig.loginUser.token)
        assertEquals("{\"accountId\":\"p${data.userId}\"}", Game9Helper.getInstance().platformParams())
    }

    /**
     * A price of 1287 minor units must appear as amount=12.87 in the UC pay call.
     */
    private fun order(id: String) = CreateDevOrder(
        productName = "Gems", productId = "gems_100", price = 1287, currency = "CNY",
        gateUserId = "gate-1", developerUserId = "dev-1", developerOrderId = id, serverId = "s1"
    )

    @Test
    fun payThroughUcIsUnpaidAndReported() {
        startGame9()
        login()
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.GERMANY) // the amount keeps its decimal point in any locale
        // printed captures what the block writes to stdout. The finally restores the default
        // locale even if waitUntil fails, so the German locale cannot leak into later tests.
        val out = try {
            printed {
                SoraSdk.getInstance().user().pay(game, order("g9-1"))
                waitUntil { payResults.isNotEmpty() }
            }
        } finally {
            Locale.setDefault(locale)
        }
        // An unpaid UC answer reaches the game as code -1 with UC's cancel message.
        assertEquals(listOf("-1 支付取消"), payResults)
        // Under the German locale the amount must still use a decimal point. The call must also
        // carry the p-prefixed account id and MD5 signing.
        assertTrue(out, out.contains("amount=12.87,") && out.contains("accountId=p") && out.contains("signType=MD5"))
        waitUntil { AppLog.EVENTS.any { it.startsWith("purchase ") && it.contains("\"payment_channel\":\"Game9\"") && it.contains("\"is_success\":false") } }
    }

    @Test
    fun paidThroughUc() {
        UCGameSdk.paid = true
        startGame9()
        login()
        SoraSdk.getInstance().user().pay(game, order("g9-2"))
        waitUntil { payResults.isNotEmpty() }
        assertEquals(listOf("success"), payResults)
    }

    @Test
    fun logoutExitAndRoleReports() {
        startGame9()
        login()
        val role = SoraGameRole(roleId = "r9", roleName = "Mage", serverId = "z1", serverName = "Zone 1", level = 3)
        val out = printed {
            SoraSdk.getInstance().game().loginServer(game, role)
            SoraSdk.getInstance().game().createRole(game, role)
            SoraSdk.getInstance().game().levelUp(game, role)
        }
        // Each of the three role calls prints one UC submitRoleData line carrying roleId r9, so
        // there are exactly 3 matches.
        assertEquals(3, Regex("UC submitRoleData \\{.*roleId=r9").findAll(out).count())
        SoraSdk.getInstance().user().logout(game)
        waitUntil { logouts == 1 }
        var exits = 0
        // Exit answers through the callback, counted here to check that it fires once.
        SoraSdk.getInstance().user().exit(game, object : ISdkExitCallback {
            override fun onExit() {
                exits++
            }
        })
        waitUntil { exits == 1 }
    }
}
