package com.evrano.example

import android.app.Activity
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrano.frame.model.CreateDevOrder
import com.evrano.frame.model.InitConfig
import com.evrano.frame.model.LoginData
import com.evrano.frame.view.activity.splash.SplashActivity
import com.evrano.pay.plugin.IPayCallback
import com.evrano.plugin.AdvChannel
import com.evrano.plugin.GameChannel
import com.evrano.plugin.ReportChannel
import com.evrano.sdk.SoraSdk
import com.evrano.sdk.inf.ILoginCallback
import com.evrano.sdk.inf.ISdkInitCallback
import com.evrano.standin.SoraServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start: the Unity game's part. The app made from the manifest under Robolectric is launched
 * through SplashActivity into SoraUnityPluginActivity; the game then inits the SDK, logs in, pays,
 * sends role events, plays an ad and reports through the bridge, and presses Back. The stand-in
 * server starts with it. Run with `mvn -q test -Dtest=SoraGameExample`; lines of the game start
 * with [game].
 */
@RunWith(RobolectricTestRunner::class)
class SoraGameExample {

    private fun say(text: String) = println("[game] $text")

    /** Lets the main looper run until the condition holds (the SDK also works on other threads). */
    private fun until(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
    }

    /** Lets the SDK work for a while. */
    private fun settle(millis: Long) {
        val end = System.currentTimeMillis() + millis
        until { System.currentTimeMillis() > end }
    }

    /** The activity that the last startActivity of the given one opened, as Android would start it. */
    private fun startedBy(from: Activity): Activity {
        val intent = shadowOf(from).nextStartedActivity
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun <T : View> Activity.find(name: String): T? = findViewById(resources.getIdentifier(name, "id", packageName))

    private fun Activity.text(name: String) = find<TextView>(name)?.text.toString()

    @Test
    fun play() {
        val server = SoraServer.start(0)
        System.setProperty(SoraServer.URL_PROPERTY, server.url())

        // Launch: the agreement, then the logo, then the game activity.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        say("splash: ${splash.text("agreementFgAgreement")}")
        say("splash buttons: ${splash.text("agreementFgExit")} | ${splash.text("agreementFgAgree")}")
        splash.find<View>("agreementFgAgree")!!.performClick()
        say("agreed; logo shown: ${splash.find<View>("soraLogoFgIcon") != null}")
        until { shadowOf(splash).peekNextStartedActivity() != null }
        val game = startedBy(splash)
        say("game activity started: ${game.javaClass.name}")

        // Init.
        var init: String? = null
        SoraSdk.getInstance().init(InitConfig(game), object : ISdkInitCallback {
            override fun onInitSuccess() {
                init = "onInitSuccess"
            }

            override fun onInitFailed(msg: String) {
                init = "onInitFailed $msg"
            }
        })
        until { init != null }
        say("init: $init")

        // Login: the login screen, as a visitor.
        var login: String? = null
        var userId = ""
        SoraSdk.getInstance().user().setUserListener(object : ILoginCallback {
            override fun login(loginData: LoginData) {
                login = "login $loginData"
                userId = loginData.userId
            }

            override fun loginFailed(code: Int, msg: String) {
                login = "loginFailed $code $msg"
            }

            override fun switchAccount(loginData: LoginData) {}
            override fun switchAccountFailed(code: Int, msg: String) {}
            override fun logout() {}
            override fun logoutFailed(code: Int, msg: String) {}
        })
        SoraSdk.getInstance().user().login(game)
        val loginScreen = startedBy(game)
        loginScreen.find<View>("phoneFgAgreementLayout")!!.performClick()
        val channels = loginScreen.find<RecyclerView>("phoneFgLoginChannelView")!!
        until { channels.findViewHolderForAdapterPosition(0) != null }
        channels.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        until { login != null && loginScreen.isFinishing }
        say("login: $login")

        // Pay: the order screen, then the first pay method.
        var pay: String? = null
        SoraSdk.getInstance().user().setPayListener(object : IPayCallback {
            override fun onPaySuccess() {
                pay = "onPaySuccess"
            }

            override fun onPayFail(code: Int, msg: String) {
                pay = "onPayFail $code $msg"
            }
        })
        SoraSdk.getInstance().user().pay(game, CreateDevOrder(
            productName = "100 Gems", productId = "gems_100", price = 1999, currency = "CNY",
            gateUserId = "gate-1", developerUserId = "dev-1", developerOrderId = "dev-order-1", serverId = "s1"
        ))
        val payScreen = startedBy(game)
        val methods = payScreen.find<RecyclerView>("payFgPaymentMethodListView")!!
        until { methods.findViewHolderForAdapterPosition(0) != null }
        say("pay screen: ${payScreen.text("payFgGoodsName")} / ${payScreen.text("payFgGoodsDesc")} / " +
            "${payScreen.text("payFgGoodsPrice")} / order ${payScreen.text("payFgGoodsOrderId")} / ${payScreen.text("payFgGoodsTime")}")
        payScreen.find<View>("payFgPaymentBtn")!!.performClick()
        until { pay != null }
        say("pay: $pay")

        // Role events through GameChannel.
        val role = "{\"roleId\":\"r1\",\"roleName\":\"Hero\",\"serverId\":\"s1\",\"serverName\":\"Server 1\",\"level\":2,\"oldLevel\":1}"
        GameChannel.createRole(role)
        GameChannel.loginServer(role)
        GameChannel.levelUp(role)
        say("role events sent: $role")

        // Ads through AdvChannel: init, then a reward video.
        settle(500)
        AdvChannel.init(false)
        settle(1000)
        AdvChannel.setPlatformUserId(userId)
        AdvChannel.loadRewardAdv("", 1)
        AdvChannel.playRewardAdv()
        say("ads: init, load and play answered Unity (the UnitySendMessage lines)")

        // A report through ReportChannel.
        ReportChannel.reportEvent("first_battle", "{\"result\":\"win\"}")
        settle(500)
        say("report sent; the server keeps ${server.logs().size} reports")

        // Back: the SDK is asked to exit.
        game.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        say("back pressed; game activity finishing: ${game.isFinishing}")
        server.stop()
    }
}
