package com.evrano

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.evrano.frame.model.InitConfig
import com.evrano.frame.model.LoginData
import com.evrano.frame.view.activity.home.HomeActivity
import com.evrano.pay.plugin.IPayCallback
import com.evrano.plugin.SoraUnityPluginActivity
import com.evrano.sdk.SoraSdk
import com.evrano.sdk.inf.ILoginCallback
import com.evrano.sdk.inf.ISdkInitCallback
import com.evrano.standin.SoraServer
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A stand-in server of its own for each test, and the SDK as a game joins it.
 */
abstract class SdkTestBase {
    lateinit var server: SoraServer
    /** Standard output during the test. */
    lateinit var out: Printed
    lateinit var game: SoraUnityPluginActivity
    val logins = mutableListOf<LoginData>()
    val loginFailures = mutableListOf<String>()
    var logouts = 0
    /** What the game's IPayCallback heard: "success" or "code message". */
    val payResults = mutableListOf<String>()

    @Before
    fun startServer() {
        out = Printed()
        server = SoraServer.start(0)
        server.app("1001").realNameRequired = false
        System.setProperty(SoraServer.URL_PROPERTY, server.url())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(SoraServer.URL_PROPERTY)
        out.close()
    }

    /** Waits until ReportUtils.init has initialised every reporter (and run what they posted). */
    fun reportersReady(inits: Int = 1) {
        waitUntil { out.text.split("上报初始化完成").size > inits }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Starts the game activity and inits the SDK, then runs what the game does next in the same
     * onCreate; the init's answer: "ok" or its message.
     */
    fun initSdk(then: () -> Unit = {}): String {
        game = Robolectric.buildActivity(SoraUnityPluginActivity::class.java).setup().get()
        var result: String? = null
        SoraSdk.getInstance().init(InitConfig(game), object : ISdkInitCallback {
            override fun onInitSuccess() {
                result = "ok"
            }

            override fun onInitFailed(msg: String) {
                result = msg
            }
        })
        then()
        waitUntil { result != null }
        SoraSdk.getInstance().user().setUserListener(object : ILoginCallback {
            override fun login(loginData: LoginData) {
                logins.add(loginData)
            }

            override fun loginFailed(code: Int, msg: String) {
                loginFailures.add("$code $msg")
            }

            override fun switchAccount(loginData: LoginData) {}
            override fun switchAccountFailed(code: Int, msg: String) {}
            override fun logout() {
                logouts++
            }

            override fun logoutFailed(code: Int, msg: String) {}
        })
        SoraSdk.getInstance().user().setPayListener(object : IPayCallback {
            override fun onPaySuccess() {
                payResults.add("success")
            }

            override fun onPayFail(code: Int, msg: String) {
                payResults.add("$code $msg")
            }
        })
        return result!!
    }

    /** The screen that the last startActivity of the activity opened. */
    inline fun <reified T : Activity> started(from: Activity): T {
        val intent = shadowOf(from).nextStartedActivity!!
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** user().login(game): the login screen. */
    internal fun openLogin(): HomeActivity {
        SoraSdk.getInstance().user().login(game)
        return started(game)
    }

    private val channels = listOf("visitor", "account", "google", "facebook", "taptap")

    /** Taps a login channel of the phone screen, as the server listed them. */
    internal fun HomeActivity.chooseChannel(otype: String) {
        val list = view<RecyclerView>("phoneFgLoginChannelView")
        waitUntil { (list.adapter?.itemCount ?: 0) == channels.size }
        list.clickRow(channels.indexOf(otype))
    }

    /** Logs in as a visitor through the login screen; the screen, once it has closed. */
    internal fun loginAsVisitor(): HomeActivity {
        val home = openLogin()
        home.click("phoneFgAgreementLayout")
        home.chooseChannel("visitor")
        waitUntil { home.isFinishing }
        return home
    }
}
