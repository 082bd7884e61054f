package com.evrano.frame.view.activity.splash

import android.widget.TextView
import com.evrano.plugin.SoraUnityPluginActivity
import com.evrano.resId
import com.evrano.sdk.utils.SpUtils
import com.evrano.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun agreementThenLogoThenGameActivity() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val text = activity.findViewById<TextView>(activity.resId("agreementFgAgreement", "id"))!!.text.toString()
        val expected = activity.getString(
            activity.resId("sora_splash_agreement_content_format", "string"),
            activity.getString(activity.resId("sora_user_agreement_name", "string")),
            activity.getString(activity.resId("sora_privacy_policy_name", "string"))
        )
        assertEquals(expected, text)

        activity.findViewById<TextView>(activity.resId("agreementFgAgree", "id"))!!.performClick()
        assertTrue(SpUtils.getBoolean(activity, "sora_agree_agreement"))
        var started: android.content.Intent? = null
        waitUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(SoraUnityPluginActivity::class.java.name, started!!.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun laterLaunchSkipsTheAgreement() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        SpUtils.putBoolean(context, "sora_agree_agreement", true)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(activity.findViewById<TextView>(activity.resId("agreementFgAgreement", "id")))
        waitUntil { shadowOf(activity).nextStartedActivity != null }
    }
}
