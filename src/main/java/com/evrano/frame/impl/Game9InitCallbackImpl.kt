/*
 * Performs platform initialisation by handing the config and the caller's callback unchanged to
 * the Game9Helper instance.
 */
package com.evrano.frame.impl

import com.evrano.frame.model.InitConfig
import com.evrano.platform.Game9Helper
import com.evrano.sdk.inf.ISdkInitCallback
import com.evrano.sdk.platform.PlatformInitCallbackImpl

class Game9InitCallbackImpl : PlatformInitCallbackImpl() {
    override fun platformInit(config: InitConfig, callback: ISdkInitCallback) {
        Game9Helper.getInstance().init(config, callback)
    }
}
