/*
 * Acts as a single entry point that forwards every SDK call to one of four delegates: init,
 * lifecycle, user actions and game events. The fields start as the built-in Sora implementations,
 * so calls made before init reach those defaults. init reads a platform name for the game activity
 * through SoraMetaUtils. When a platform name is found, init replaces all four delegates with ones
 * from PlatformUtils before running the init delegate. Every forwarded call uses a safe call, so
 * it does nothing when its delegate is null, and Boolean queries then return false.
 */
package com.evrano.frame

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.res.Configuration

import com.evrano.common.utils.SoraMetaUtils
import com.evrano.common.utils.SoraTextUtil
import com.evrano.frame.impl.SoraGameEventImpl
import com.evrano.frame.impl.SoraInitCallbackImpl
import com.evrano.frame.impl.SoraSdkLifeImpl
import com.evrano.frame.impl.SoraUserActionsImpl
import com.evrano.frame.inf.IGameEvent
import com.evrano.frame.inf.IInitCallback
import com.evrano.frame.inf.ISdkLife
import com.evrano.frame.inf.IUserActions
import com.evrano.frame.model.CreateDevOrder
import com.evrano.frame.model.InitConfig
import com.evrano.frame.model.SoraGameRole
import com.evrano.pay.plugin.IPayCallback
import com.evrano.sdk.inf.ILoginCallback
import com.evrano.sdk.inf.ISdkExitCallback
import com.evrano.sdk.inf.ISdkInitCallback
import com.evrano.sdk.utils.PlatformUtils

class SoraSdkProxy : ISdkLife, IUserActions, IInitCallback, IGameEvent {

    companion object {
        /**
         * Key passed to SoraMetaUtils on the game activity to pick the platform whose delegates
         * are loaded.
         */
        const val SORA_PLATFORM_KEY = "soraPlatform"
    }

    /**
     * Typed nullable so any factory result can be stored; each use goes through ?., so a null
     * delegate makes its calls silently do nothing.
     */
    private var init: IInitCallback? = SoraInitCallbackImpl()

    private var life: ISdkLife? = SoraSdkLifeImpl()

    private var userActions: IUserActions? = SoraUserActionsImpl()

    private var gameEvent: IGameEvent? = SoraGameEventImpl()

    override fun init(config: InitConfig, callback: ISdkInitCallback) {
        // gameActivity must be set, or the !! throws; a missing value becomes an empty string, so
        // the blank check below covers both null and blank.
        val platform =
            SoraMetaUtils.getMetaDataValueString(config.gameActivity!!, SORA_PLATFORM_KEY)
                ?: ""
        // With no platform, fresh default instances are created, which also replaces any platform
        // delegates chosen by an earlier init call.
        if (SoraTextUtil.isNullOrBlank(platform)) {
            init = SoraInitCallbackImpl()
            life = SoraSdkLifeImpl()
            userActions = SoraUserActionsImpl()
            gameEvent = SoraGameEventImpl()
        } else {
            // All four delegates are replaced together from the same platform string, so the proxy
            // never keeps a default delegate alongside platform ones.
            init = PlatformUtils.createInitCallbackImpl(platform)
            life = PlatformUtils.createSdkLifeImpl(platform)
            userActions = PlatformUtils.createUserActionsImpl(platform)
            gameEvent = PlatformUtils.createGameEventImpl(platform)
        }
        // Init runs only after the delegates are swapped, so any call back into this proxy during
        // init reaches the newly selected delegates.
        init?.init(config, callback)
    }

    override fun setUserListener(listener: ILoginCallback) {
        userActions?.setUserListener(listener)
    }

    override fun setPayListener(listener: IPayCallback) {
        userActions?.setPayListener(listener)
    }

    override fun login(activity: Activity) {
        userActions?.login(activity)
    }

    override fun logout(activity: Activity) {
        userActions?.logout(activity)
    }

    override fun supportSwitchAccount(activity: Activity): Boolean {
        // Falls back to false when no user-actions delegate is set; hasUserCenter and
        // has3PartyExit behave the same way.
        return userActions?.supportSwitchAccount(activity) ?: false
    }

    override fun switchAccount(activity: Activity) {
        userActions?.switchAccount(activity)
    }

    override fun hasUserCenter(activity: Activity): Boolean {
        return userActions?.hasUserCenter(activity) ?: false
    }

    override fun showUserCenter(activity: Activity) {
        userActions?.showUserCenter(activity)
    }

    override fun hideUserCenter(activity: Activity) {
        userActions?.hideUserCenter(activity)
    }

    override fun pay(activity: Activity, params: CreateDevOrder) {
        userActions?.pay(activity, params)
    }

    override fun has3PartyExit(): Boolean {
        return userActions?.has3PartyExit() ?: false
    }

    override fun exit(activity: Activity, callback: ISdkExitCallback) {
        // If userActions is null, the exit callback is never invoked, so the caller gets no
        // response.
        userActions?.exit(activity, callback)
    }

    override fun loginServer(activity: Activity, gameRole: SoraGameRole) {
        gameEvent?.loginServer(activity, gameRole)
    }

    override fun logoutServer(activity: Activity, gameRole: SoraGameRole) {
        gameEvent?.logoutServer(activity, gameRole)
    }

    override fun createRole(activity: Activity, gameRole: SoraGameRole) {
        gameEvent?.createRole(activity, gameRole)
    }

    override fun levelUp(activity: Activity, gameRole: SoraGameRole) {
        gameEvent?.levelUp(activity, gameRole)
    }

    override fun applicationInit(application: Application) {
        // Goes to whichever lifecycle delegate is current; if this runs before init, the default
        // Sora lifecycle implementation receives it.
        life?.applicationInit(application)
    }

    override fun applicationDestroy(application: Application) {
        life?.applicationDestroy(application)
    }

    override fun onCreate(activity: Activity) {
        life?.onCreate(activity)
    }

    override fun onStart(activity: Activity) {
        life?.onStart(activity)
    }

    override fun onStop(activity: Activity) {
        life?.onStop(activity)
    }

    override fun onResume(activity: Activity) {
        life?.onResume(activity)
    }

    override fun onPause(activity: Activity) {
        life?.onPause(activity)
    }

    override fun onRestart(activity: Activity) {
        life?.onRestart(activity)
    }

    override fun onDestroy(activity: Activity) {
        life?.onDestroy(activity)
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        life?.onActivityResult(activity, requestCode, resultCode, data)
    }

    override fun onNewIntent(activity: Activity, intent: Intent?) {
        life?.onNewIntent(activity, intent)
    }

    override fun onConfigurationChanged(paramActivity: Activity?, newConfig: Configuration) {
        // The only hook here whose activity may be null; it is passed through unchanged.
        life?.onConfigurationChanged(paramActivity, newConfig)
    }

    override fun onRequestPermissionsResult(
        activity: Activity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Permission results are forwarded unchanged; nothing happens when no lifecycle delegate
        // is set.
        life?.onRequestPermissionsResult(activity, requestCode, permissions, grantResults)
    }

}
