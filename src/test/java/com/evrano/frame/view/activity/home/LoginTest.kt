/*
 * Drives HomeActivity's login screens with helpers that click and type by resource id name. Each
 * path should end with the activity finishing and RuntimeConfig's user matching the last login
 * handed to the game. The covered paths are phone code, visitor, account register and login,
 * password change by old password or by email code, third-party channels, real-name checks,
 * saved-token auto-login and logout. Failure paths expect a toast and no login. Steps that depend
 * on a server reply are followed by waitUntil on a toast, a shown view or the activity finishing,
 * because replies arrive from background threads.
 */
package com.evrano.frame.view.activity.home

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evrano.SdkTestBase
import com.evrano.click
import com.evrano.latestToast
import com.evrano.resId
import com.evrano.sdk.SoraSdk
import com.evrano.sdk.config.RuntimeConfig
import com.evrano.sdk.utils.SpUtils
import com.evrano.setMetaData
import com.evrano.shows
import com.evrano.str
import com.evrano.type
import com.evrano.view
import com.evrano.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlin.concurrent.thread

/**
 * The login jobs, from user().login(activity) through HomeActivity and its fragments to the
 * game's ILoginCallback, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest : SdkTestBase() {

    private fun HomeActivity.phoneLogin(phone: String) {
        // The agreement is ticked first because pressing login without it only gives the
        // agree-protocol toast. The code is read from the server once the server has recorded it.
        click("phoneFgAgreementLayout")
        type("phoneFgPhoneInput", phone)
        click("phoneFgGetCode")
        waitUntil { server.lastCode(phone) != null }
        type("phoneFgPasswordInput", server.lastCode(phone))
        click("phoneFgLoginBtn")
    }

    /** From the phone screen through the account screen to the register screen, filled in. */
    private fun HomeActivity.fillRegister(account: String, password: String) {
        click("phoneFgAgreementLayout")
        chooseChannel("account")
        click("loginFgRegister")
        type("registerFgAccountInput", account)
        type("registerFgPasswordInput", password)
    }

    /** Registers an account and is back on the account screen. */
    private fun HomeActivity.registerAccount(account: String, password: String) {
        fillRegister(account, password)
        click("registerFgRegisterBtn")
        // Waiting for the success toast means the next step starts only after the server has
        // answered.
        waitUntil { latestToast() == str("sora_register_success") }
    }

    private fun HomeActivity.accountLogin(account: String, password: String) {
        type("loginFgEmailInput", account)
        type("loginFgPasswordInput", password)
        click("loginFgLoginBtn")
    }

    private fun assertLoggedIn(home: HomeActivity) {
        // A login counts as done once HomeActivity finishes. The last login passed to the game
        // must then match RuntimeConfig's user and the token saved under sora_login_token.
        waitUntil { home.isFinishing }
        val data = logins.last()
        assertEquals(data.userId, RuntimeConfig.loginUser.userId)
        assertEquals(data.token, RuntimeConfig.loginUser.token)
        assertEquals(data.token, SpUtils.getString(game, "sora_login_token"))
    }

    @Test
    fun phoneCodeAndPhoneLogin() {
        assertEquals("ok", initSdk())
        val home = openLogin()
        home.phoneLogin("13800138000")
        assertLoggedIn(home)
        // One phone login must give exactly one login callback.
        assertEquals(1, logins.size)
    }

    @Test
    fun phoneLoginChecksAgreementPhoneAndCode() {
        initSdk()
        val home = openLogin()
        home.click("phoneFgLoginBtn")
        waitUntil { latestToast() == home.str("sora_please_agree_protocol") }
        home.click("phoneFgPrivacyPolicy")
        val dialog = ShadowDialog.getLatestDialog()
        // The privacy policy opens a dialog whose OK button reads the sora_agree string. Clicking
        // that button closes the dialog.
        assertEquals(home.str("sora_agree"), dialog.findViewById<TextView>(home.resId("webDlgOkBtn", "id"))!!.text.toString())
        dialog.findViewById<TextView>(home.resId("webDlgOkBtn", "id"))!!.performClick()
        assertFalse(dialog.isShowing)
        // Get code with an empty phone field gives the correct-phone toast.
        home.click("phoneFgGetCode")
        waitUntil { latestToast() == home.str("sora_please_input_correct_tel") }
        home.type("phoneFgPhoneInput", "13800138000")
        // No code was requested for this phone, so the server's wrong-code toast appears and the
        // screen stays open.
        home.type("phoneFgPasswordInput", "000000")
        home.click("phoneFgLoginBtn")
        waitUntil { latestToast() == "wrong or expired code" }
        assertFalse(home.isFinishing)
        assertTrue(logins.isEmpty())
    }

    @Test
    fun visitorLogin() {
        initSdk()
        val home = loginAsVisitor()
        assertLoggedIn(home)
        // A visitor login sets isVisitor to 1.
        assertEquals(1, RuntimeConfig.loginUser.isVisitor)
    }

    @Test
    fun registerThenAccountLogin() {
        initSdk()
        val home = openLogin()
        home.registerAccount("player1", "secret1")
        home.accountLogin("player1", "wrong1")
        waitUntil { latestToast() == "wrong account or password" }
        assertTrue(logins.isEmpty())
        // A two-letter password gives the password-rule toast instead of a server error.
        home.accountLogin("player1", "ab")
        waitUntil { latestToast() == home.str("sora_account_pwd_rule") }
        home.accountLogin("player1", "secret1")
        assertLoggedIn(home)
    }

    @Test
    fun registerAndLogin() {
        initSdk()
        val home = openLogin()
        home.fillRegister("player2", "secret2")
        // The combined register-and-login button logs straight in without a separate account
        // login.
        home.click("registerFgRegAndLoginBtn")
        assertLoggedIn(home)
    }

    @Test
    fun changePassword() {
        initSdk()
        val home = openLogin()
        home.registerAccount("player3", "secret3")
        // The password is changed using the old one, and the login that follows must succeed with
        // the new one.
        home.click("loginFgModifyPwd")
        home.type("modifyPwdFgAccount", "player3")
        home.type("modifyPwdFgOldPwd", "secret3")
        home.type("modifyPwdFgNewPwd", "better3")
        home.click("modifyPwdFgConfirmBtn")
        waitUntil { latestToast() == home.str("sora_modify_pwd_success") }
        home.accountLogin("player3", "better3")
        assertLoggedIn(home)
    }

    @Test
    fun emailCodeAndPasswordReset() {
        initSdk()
        val home = openLogin()
        home.registerAccount("player4@example.com", "secret4")
        home.click("loginFgModifyPwd")
        home.click("modifyPwdFgEmailModify")
        home.type("emailModifyPwdFgEmailInput", "player4@example.com")
        home.click("emailModifyPwdFgGetCode")
        waitUntil { latestToast() == home.str("sora_get_code_success") }
        home.type("emailModifyPwdFgCodeInput", server.lastCode("player4@example.com"))
        home.type("emailModifyPwdFgNewPwdInput", "better4")
        home.click("emailModifyPwdFgConfirmBtn")
        waitUntil { latestToast() == home.str("sora_modify_pwd_success") }
        // Back leads from the email reset screen to the account login screen, which is recognised
        // by loginFgLoginBtn being shown.
        home.onBackPressed()
        waitUntil { home.shows("loginFgLoginBtn") }
        home.accountLogin("player4@example.com", "better4")
        assertLoggedIn(home)
    }

    @Test
    fun realNameCheckWhenTheServerAsks() {
        // With realNameRequired set on app 1001, the real-name screen follows the phone login.
        server.app("1001").realNameRequired = true
        initSdk()
        val home = openLogin()
        home.phoneLogin("13900139000")
        waitUntil { home.shows("realNameAuthFgSubmit") }
        // Back on the real-name screen neither finishes the activity nor reports a login.
        home.onBackPressed()
        assertFalse(home.isFinishing)
        assertTrue(logins.isEmpty())
        home.type("realNameAuthFgNameInput", "Zhang San")
        home.type("realNameAuthFgIdCardInput", "110105194912310021")
        home.click("realNameAuthFgSubmit")
        waitUntil { latestToast() == "ID card number check failed" }
        // This number differs from the refused one only in its last character, X instead of 1, and
        // is accepted.
        home.type("realNameAuthFgIdCardInput", "11010519491231002X")
        home.click("realNameAuthFgSubmit")
        assertLoggedIn(home)
        assertTrue(logins.single().realName)
    }

    @Test
    fun realNameScreenSurvivesARestore() {
        server.app("1001").realNameRequired = true
        initSdk()
        SoraSdk.getInstance().user().login(game)
        // Builds HomeActivity from the intent that login started on the game activity, so its
        // controller can recreate it later.
        val screen = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(game).nextStartedActivity).setup()
        screen.get().phoneLogin("13900139000")
        waitUntil { screen.get().shows("realNameAuthFgSubmit") }
        // recreate destroys and rebuilds the activity with its saved state, as a configuration
        // change would.
        screen.recreate()
        val home = screen.get()
        // The restored screen opens the login screen again on top; Back returns to real-name.
        home.onBackPressed()
        waitUntil { home.shows("realNameAuthFgSubmit") }
        home.type("realNameAuthFgNameInput", "Zhang San")
        home.type("realNameAuthFgIdCardInput", "11010519491231002X")
        home.click("realNameAuthFgSubmit")
        assertLoggedIn(home)
        assertTrue(logins.single().realName)
    }

    @Test
    fun loadingShownAndHiddenFromAnotherThreadEndsHidden() {
        initSdk()
        val home = openLogin()
        home.showLoading() // the dialog is made on the main thread, then reused
        home.hideLoading()
        // The second show and hide run on another thread. After the main looper is idled, the
        // dialog must end up hidden.
        thread { home.showLoading(); home.hideLoading() }.join()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun thirdPartyChannels() {
        initSdk()
        val users = mutableSetOf<String>()
        for (channel in listOf("google", "facebook", "taptap")) {
            // Removing the saved token each round stops the login screen from logging in
            // automatically with the previous channel's user.
            SpUtils.remove(game, "sora_login_token")
            val home = openLogin()
            home.click("phoneFgAgreementLayout")
            home.chooseChannel(channel)
            assertLoggedIn(home)
            users.add(logins.last().userId)
        }
        // Three distinct user ids show that each channel gave its own user.
        assertEquals(3, users.size)
    }

    @Test
    fun automaticLoginWithTheSavedToken() {
        initSdk()
        assertLoggedIn(loginAsVisitor())
        val second = openLogin()
        // With the token saved by the visitor login, the second screen finishes by itself. The
        // game then gets a second login with the same user and token.
        waitUntil { second.isFinishing }
        assertEquals(2, logins.size)
        assertEquals(logins[0].userId, logins[1].userId)
        assertEquals(logins[0].token, logins[1].token)
    }

    @Test
    fun unknownSavedTokenFallsBackToTheLoginScreen() {
        initSdk()
        // The server doesn't know this saved token, so the phone login screen stays up and no
        // login is reported.
        SpUtils.putString(game, "sora_login_token", "expired-token")
        val home = openLogin()
        waitUntil { home.shows("phoneFgLoginBtn") }
        assertFalse(home.isFinishing)
        assertTrue(logins.isEmpty())
    }

    @Test
    fun logoutClearsUserRoleAndToken() {
        initSdk()
        assertLoggedIn(loginAsVisitor())
        // A role id is set here so that logout can be seen clearing it.
        RuntimeConfig.gameRole.roleId = "r1"
        SoraSdk.getInstance().user().logout(game)
        assertEquals(1, logouts)
        assertEquals("", RuntimeConfig.loginUser.token)
        assertEquals("", RuntimeConfig.loginUser.userId)
        assertEquals("", RuntimeConfig.gameRole.roleId)
        assertFalse(RuntimeConfig.isLogin)
        assertEquals("", SpUtils.getString(game, "sora_login_token"))
    }

    @Test
    fun initFailsWithoutAppIdOrSecret() {
        setMetaData("sora_sdk_app_id", null)
        // Without the app id, initSdk returns the error text, and a later login only shows the
        // please-init toast.
        assertEquals("AppId and secretId can not empty", initSdk())
        SoraSdk.getInstance().user().login(game)
        waitUntil { latestToast() == game.str("sora_please_sdk_init_complete") }
        // Restores the app id and removes the secret instead, and the same error comes back.
        setMetaData("sora_sdk_app_id", 1001)
        setMetaData("sora_sdk_secret_id", null)
        assertEquals("AppId and secretId can not empty", initSdk())
    }

    @Test
    fun serverRefusesAWrongSignature() {
        setMetaData("sora_sdk_secret_id", "not-the-secret")
        // A wrong secret still lets init return ok. The server then answers with signature
        // mismatch, and the login channel list stays empty.
        assertEquals("ok", initSdk())
        val home = openLogin()
        waitUntil { latestToast() == "signature mismatch" }
        assertEquals(0, home.view<RecyclerView>("phoneFgLoginChannelView").adapter!!.itemCount)
    }
}
