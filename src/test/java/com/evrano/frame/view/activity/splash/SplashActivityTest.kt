/*
 * Drives SplashActivity under Robolectric through the first-launch agreement screen, its two
 * policy links, the logo step and the hand-off to SoraUnityPluginActivity. The agreement is shown
 * only while the "sora_agree_agreement" preference is not true, so tests that set that flag
 * beforehand go straight to the logo. Without logo meta-data the game starts at once and
 * nextStartedActivity can be read directly. With a logo the start comes after a delayed step on
 * the main thread, so it is polled with waitUntil.
 */
package com.evrano.frame.view.activity.splash

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import com.evrano.click
import com.evrano.frame.weight.dialog.WebDialog
import com.evrano.plugin.SoraUnityPluginActivity
import com.evrano.resId
import com.evrano.setMetaData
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
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun agreementThenLogoThenGameActivity() {
        // setup() runs create, start and resume, so the agreement views exist before findViewById
        // is called.
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val text = activity.findViewById<TextView>(activity.resId("agreementFgAgreement", "id"))!!.text.toString()
        // The expected text is the format string filled with the two link names in order, user
        // agreement first. toString() drops the spans, so only the characters are compared.
        val expected = activity.getString(
            activity.resId("sora_splash_agreement_content_format", "string"),
            activity.getString(activity.resId("sora_user_agreement_name", "string")),
            activity.getString(activity.resId("sora_privacy_policy_name", "string"))
        )
        assertEquals(expected, text)

        activity.findViewById<TextView>(activity.resId("agreementFgAgree", "id"))!!.performClick()
        // Agreeing stores the same flag that laterLaunchSkipsTheAgreement sets directly.
        assertTrue(SpUtils.getBoolean(activity, "sora_agree_agreement"))
        var started: android.content.Intent? = null
        // nextStartedActivity consumes the intent it returns, so the predicate keeps it in started
        // for the assertion below.
        waitUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(SoraUnityPluginActivity::class.java.name, started!!.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun agreementWithoutLogoGoesStraightToTheGame() {
        // Null meta-data for the logo resource name removes the logo step, so the start is read at
        // once without waiting.
        setMetaData("soraSplashScreenResName", null)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        activity.click("agreementFgAgree")
        assertEquals(SoraUnityPluginActivity::class.java.name, shadowOf(activity).nextStartedActivity!!.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val content = activity.findViewById<TextView>(activity.resId("agreementFgAgreement", "id"))!!
        val links = (content.text as Spanned).getSpans(0, content.text.length, ClickableSpan::class.java)
        // zip pairs the spans in text order with the URL keys, so the first span must be the user
        // agreement link.
        assertEquals(2, links.size)
        for ((link, url) in links.zip(listOf("sora_user_agreement_url", "sora_privacy_policy_url"))) {
            link.onClick(content)
            // Each click opens a new WebDialog, and getLatestDialog returns the one just opened.
            val dialog = ShadowDialog.getLatestDialog() as WebDialog
            val page = dialog.findViewById<WebView>(activity.resId("webDlgWebView", "id"))!!
            assertEquals(activity.getString(activity.resId(url, "string")), shadowOf(page).lastLoadedUrl)
        }
    }

    @Test
    fun laterLaunchSkipsTheAgreement() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        SpUtils.putBoolean(context, "sora_agree_agreement", true)
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With the flag already set, the agreement view is never inflated.
        assertNull(activity.findViewById<TextView>(activity.resId("agreementFgAgreement", "id")))
        waitUntil { shadowOf(activity).nextStartedActivity != null }
    }

    @Test
    fun splashDestroyedDuringTheLogoStartsNothing() {
        SpUtils.putBoolean(org.robolectric.RuntimeEnvironment.getApplication(), "sora_agree_agreement", true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        Thread.sleep(2000) // the logo's delayed step is now waiting on the main thread
        splash.pause().stop().destroy()
        // Idling runs the pending logo step after destroy; the assertion requires that this step
        // starts nothing once the splash is gone.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(splash.get()).nextStartedActivity)
    }
}
