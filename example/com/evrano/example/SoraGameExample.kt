package com.evrano.example

import android.os.Looper
import android.widget.TextView
import com.evrano.frame.view.activity.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start: the app made from the manifest under Robolectric, launched through SplashActivity.
 * Run with `mvn -q test -Dtest=SoraGameExample`; it prints what each step shows.
 */
@RunWith(RobolectricTestRunner::class)
class SoraGameExample {

    @Test
    fun play() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        fun view(name: String) = splash.findViewById<TextView>(splash.resources.getIdentifier(name, "id", splash.packageName))!!
        println("[splash] ${view("agreementFgAgreement").text}")
        println("[splash] buttons: ${view("agreementFgExit").text} | ${view("agreementFgAgree").text}")
        view("agreementFgAgree").performClick()
        println("[splash] agreed; logo shown")
        val deadline = System.currentTimeMillis() + 10_000
        var game = shadowOf(splash).nextStartedActivity
        while (game == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            game = shadowOf(splash).nextStartedActivity
        }
        println("[splash] game activity started: ${game?.component?.className}")
    }
}
