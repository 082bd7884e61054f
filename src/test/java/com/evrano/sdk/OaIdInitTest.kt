package com.evrano.sdk

import com.evrano.SdkTestBase
import com.evrano.sdk.config.RuntimeConfig
import com.evrano.sdk.utils.OaIdUtils
import com.evrano.setMetaData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/**
 * With soraUseOaId=1 the init waits for the OAID SDK's answer, here its error for a missing
 * certificate, and still completes.
 */
@RunWith(RobolectricTestRunner::class)
class OaIdInitTest : SdkTestBase() {

    @Test
    fun initWaitsForTheOaidAnswerAndCompletes() {
        setMetaData("soraUseOaId", 1)
        assertEquals("ok", initSdk())
        assertTrue(RuntimeConfig.initSuccess)
        assertEquals("", OaIdUtils.oaId)
        val messages = ShadowLog.getLogsForTag("com.evrano.logger").map { it.msg }
        assertTrue(messages.toString(), messages.containsAll(listOf("OaId: cert init failed", "OaId: cert not init or check not pass")))
    }
}
