package com.lannenex.qitiansdk_core

import android.provider.Settings
import com.evrano.SdkTestBase
import com.evrano.waitUntil
import com.lannenex.qitiansdk_baibao.BaiBaoLoginImpl
import com.lannenex.qitiansdk_baibao.BaiBaoPaymentImpl
import com.lannenex.qitiansdk_baibao.BaiBaoPushImpl
import com.lannenex.qitiansdk_core.managers.SdkFactory
import com.lannenex.qitiansdk_core.managers.SdkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.evrano.plugin.SoraUnityPluginActivity

/**
 * The qitian reporting core over the BaiBao vendor stand-ins and the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class SdkManagerTest : SdkTestBase() {

    @Test
    fun initializeThenManagersOaidOrderIdsActivityResultsAndReports() {
        assertThrows(IllegalStateException::class.java) { SdkManager.getLoginManager() }
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4")
        val activity = Robolectric.buildActivity(SoraUnityPluginActivity::class.java).setup().get()
        val answers = mutableListOf<String>()
        SdkManager.initialize(activity, SdkFactory.Vendor.BAIBAO, "", object : OaidCallback {
            override fun onOaidAvailable(oaid: String) {
                answers.add(oaid)
            }

            override fun onOaidError(e: Exception) {
                answers.add("error")
            }
        })
        // The callback has already run once when initialize returns, and it gave a 36-character
        // OAID rather than an error.
        assertEquals(1, answers.size)
        assertEquals(36, answers[0].length)
        assertEquals(answers[0], SdkManager.getOaid())
        assertTrue(SdkManager.getLoginManager() is BaiBaoLoginImpl)
        assertTrue(SdkManager.getPaymentManager() is BaiBaoPaymentImpl)
        assertTrue(SdkManager.getPushManager() is BaiBaoPushImpl)
        assertNull(SdkManager.getAdManager())

        // An order id is 14 digits, an underscore, then 1 to 6 digits.
        assertTrue(SdkManager.generateOrderId().matches(Regex("\\d{14}_\\d{1,6}")))
        SdkManager.handleActivityResult(3, -1, null)
        assertTrue(out.text.contains("BaiBao login activity result 3 -1"))

        SdkManager.initGameinfo(activity, "3001", "7")
        SdkManager.upGameinfo(activity, "s1", "Server 1", "r1", "9", "0", "", "3001", "7", "open-1")
        // Both reports are sent asynchronously, so the test waits until exactly two server logs
        // exist.
        waitUntil { server.logs().size == 2 }
        val init = server.logs().first { it.startsWith("/game/game_init ") }
        assertTrue(init, init.contains("\"game_id\":\"3001\"") && init.contains("\"channel_id\":\"7\"") &&
            init.contains("\"oaid\":\"${answers[0]}\"") && init.contains("\"game_package\":\"com.evrano.sdk\""))
        val log = server.logs().first { it.startsWith("/game/game_log ") }
        // The role fields appear with escaped quotes, so the upuser payload travels as a JSON
        // string nested inside the log body.
        assertTrue(log, log.contains("\"type\":\"upuser\"") && log.contains("\\\"gameRoleId\\\":\\\"r1\\\"") &&
            log.contains("\\\"openId\\\":\\\"open-1\\\""))
        assertTrue(SharedPreferencesManager.getInstance().getString("headers", "").contains("\"androidId\":\"a1b2c3d4\""))
    }
}
