/*
 * Sends login, payment, logout and exit to Game9Helper. Order parameters come from Game9Helper
 * too. The class declares no user center and no account switching, so those hooks do nothing.
 */
package com.evrano.frame.impl

import android.app.Activity
import com.evrano.frame.model.CreateDevOrder
import com.evrano.frame.model.PlatformOrder
import com.evrano.platform.Game9Helper
import com.evrano.sdk.inf.ISdkExitCallback
import com.evrano.sdk.platform.PlatformUserActionsImpl

class Game9UserActionsImpl : PlatformUserActionsImpl() {
    override fun login(activity: Activity) {
        Game9Helper.getInstance().login(activity)
    }

    override fun platformPay(activity: Activity, platformOrder: PlatformOrder) {
        Game9Helper.getInstance().pay(activity, platformOrder)
    }

    /**
     * The order argument is ignored, so every order gets whatever Game9Helper.platformParams
     * returns.
     */
    override fun platformCreateOrderParams(order: CreateDevOrder): String {
        return Game9Helper.getInstance().platformParams()
    }

    override fun logout(activity: Activity) {
        Game9Helper.getInstance().logout(activity)
    }

    /**
     * Returns true, while SoraUserActionsImpl returns false. The exit method below goes through
     * Game9Helper and does not call onExit directly.
     */
    override fun has3PartyExit(): Boolean {
        return true
    }

    override fun exit(activity: Activity, callback: ISdkExitCallback) {
        Game9Helper.getInstance().exit(activity, callback)
    }

    override fun hasUserCenter(activity: Activity): Boolean {
        return false
    }

    override fun showUserCenter(activity: Activity) {
    }

    override fun hideUserCenter(activity: Activity) {
    }

    override fun switchAccount(activity: Activity) {
    }

    override fun supportSwitchAccount(activity: Activity): Boolean {
        return false
    }
}
