/*
 * Drives AdvChannel through init, load and play of a reward video and checks the JSON body each
 * step sends to Unity. Every test initialises the SDK, then AdvChannel, and waits for exactly one
 * advInit answer. The failure tests first edit app 1001's ad channel table on the server, so init
 * ends with code 10002, 10003 or 10005. The reward test depends on call order: a play before any
 * load is refused, and a second play after the ad closes is reported as a skip with no second
 * reward.
 */
package com.evrano.adv

import com.evrano.SdkTestBase
import com.evrano.plugin.AdvChannel
import com.evrano.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Ads (soraAdvPlatform=Game9) through the Unity bridge: channels and params from the server's pay
 * paths, the NGA ad SDK stand-in, answers to Unity.
 */
@RunWith(RobolectricTestRunner::class)
class AdvTest : SdkTestBase() {
    /**
     * Returns the single advInit answer. waitUntil lets background work finish before the read,
     * and single() fails the test if init answered more than once.
     */
    private fun advInit(): String {
        initSdk()
        AdvChannel.init(false)
        waitUntil { out.sentToUnity("advInit").isNotEmpty() }
        return out.sentToUnity("advInit").single()
    }

    @Test
    fun initLoadAndPlayARewardVideo() {
        assertEquals("{\"success\":true,\"message\":\"\",\"data\":{\"code\":-1,\"platform\":\"Game9\"}}", advInit())
        // Playing before any load must be refused with success false and type reward.
        AdvChannel.playRewardAdv()
        assertEquals(listOf("{\"success\":false,\"message\":\"广告还未就绪\",\"data\":{\"code\":-1,\"type\":\"reward\"}}"), out.sentToUnity("advOnPlay"))
        AdvChannel.setPlatformUserId("10001")
        AdvChannel.loadRewardAdv("", 1)
        assertEquals(listOf("{\"success\":true,\"message\":\"\",\"data\":{\"code\":-1,\"type\":\"reward\"}}"), out.sentToUnity("advOnLoad"))
        AdvChannel.playRewardAdv()
        assertEquals("{\"success\":true,\"message\":\"\",\"data\":{\"code\":-1,\"type\":\"reward\"}}", out.sentToUnity("advOnPlay").last())
        for (event in listOf("advOnClick", "advOnComplete", "advOnClose")) {
            assertEquals(event, listOf("{\"success\":true,\"message\":\"\",\"data\":\"reward\"}"), out.sentToUnity(event))
        }
        assertEquals(listOf("{\"success\":true,\"message\":\"\",\"data\":{\"type\":\"reward\",\"isRewardValid\":true,\"rewardData\":\"\"}}"),
            out.sentToUnity("advOnReward"))
        // A second play after the close is reported as advOnSkip. The reward count staying at 1
        // shows that no second reward is granted.
        AdvChannel.playRewardAdv()
        assertEquals(listOf("{\"success\":true,\"message\":\"\",\"data\":\"reward\"}"), out.sentToUnity("advOnSkip"))
        assertEquals(1, out.sentToUnity("advOnReward").size)
    }

    @Test
    fun emptyChannelListFails10002() {
        server.app("1001").adChannels.clear()
        assertEquals("{\"success\":false,\"message\":\"广告平台列表为空\",\"data\":{\"code\":10002,\"platform\":\"Game9\"}}", advInit())
    }

    @Test
    fun noMatchingChannelFails10003() {
        // Replacing entry 1 with platform Other leaves init without a Game9 match, so init fails
        // with 10003.
        server.app("1001").adChannels[1] = arrayOf("Other", "Other ads", "{}")
        assertEquals("{\"success\":false,\"message\":\"未匹配到广告渠道:Game9\",\"data\":{\"code\":10003,\"platform\":\"Game9\"}}", advInit())
    }

    @Test
    fun paramsWithoutIdsFail10005() {
        // The Game9 entry's params carry only app_id, so the check that needs both appId and
        // rewardAdId fails with 10005.
        server.app("1001").adChannels[1] = arrayOf("Game9", "9Game NGA", "{\"app_id\":\"nga-1001\"}")
        assertEquals(
            "{\"success\":false,\"message\":\"adv platform init failed, appId and rewardAdId can not be empty\",\"data\":{\"code\":10005,\"platform\":\"Game9\"}}",
            advInit()
        )
    }
}
